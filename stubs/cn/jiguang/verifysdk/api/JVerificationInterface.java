// Plain stand-in for the JiGuang JVerification SDK (not served): no carrier sign-in service is there, so checkVerifyEnable answers
// false and loginAuth answers 6001 (no token), on the main thread, unless a test's own call to answerLoginAuth supplies
// the result (code 6000 with a token, 6002 cancel...).
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static boolean verifyEnable = false;
    private static int answerCode = 6001;
    private static String answerContent = "fetch loginToken failed: one-tap login service not available";
    private static String answerOperator = "";
    private static JVerifyUIConfig uiConfig;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return verifyEnable;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** Test hook: from now on checkVerifyEnable answers enable and loginAuth answers code/content/operator. */
    public static void answerLoginAuth(boolean enable, int code, String content, String operator) {
        verifyEnable = enable;
        answerCode = code;
        answerContent = content;
        answerOperator = operator;
    }

    public static void loginAuth(Context context, final VerifyListener listener) {
        final int code = answerCode;
        final String content = answerContent;
        final String operator = answerOperator;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(code, content, operator);
                }
            }
        });
    }

}
