// Plain stand-in for the Alipay SDK (not served): no pay service is there, so payV2 answers unpaid
// (resultStatus 6001, cancelled) unless a test's own call to PayTask.answer sets the result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String answerStatus = "6001";
    private static String answerResult = "";
    private static String answerMemo = "用户中途取消";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the next payV2 calls answer with this resultStatus, result and memo. */
    public static void answer(String resultStatus, String result, String memo) {
        answerStatus = resultStatus;
        answerResult = result;
        answerMemo = memo;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> out = new HashMap<>();
        out.put("resultStatus", answerStatus);
        out.put("result", answerResult);
        out.put("memo", answerMemo);
        return out;
    }

    public String getVersion() {
        return "15.8.0";
    }
}
