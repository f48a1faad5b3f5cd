// Stand-in for the QQ Connect SDK's UI listener (renamed qqsdk in this project).
package qqsdk;

public interface QQUiListener {
    void onComplete(Object response);

    void onError(QQUiError error);

    void onCancel();

    void onWarning(int code);
}
