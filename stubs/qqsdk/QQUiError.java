// Stand-in for the QQ Connect SDK's error (renamed qqsdk in this project): code, message, detail.
package qqsdk;

public class QQUiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public QQUiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
