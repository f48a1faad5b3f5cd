// Plain stand-in for the JPush SDK (not served): a custom (in-app) message as the receiver gets it.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String appId;
    public String title;
    public String message;
    public String contentType;
    public String extra;
    public byte platform;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', contentType='" + contentType + "', extra='" + extra + "'}";
    }
}
