// Plain stand-in for the JiGuang JVerification SDK (not served): one-tap login result callback.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
