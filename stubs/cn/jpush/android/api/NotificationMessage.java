// Plain stand-in for the JPush SDK (not served): a notification as the receiver gets it.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String appId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
    public byte platform;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
