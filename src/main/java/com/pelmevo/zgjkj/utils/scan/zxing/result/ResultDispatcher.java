package com.pelmevo.zgjkj.utils.scan.zxing.result;

import android.app.Activity;
import android.util.Log;

import com.google.zxing.Result;

/**
 * Logs what a scan found (its format and text) before the scan screen acts on it.
 */
public final class ResultDispatcher {
    private static final String TAG = "ScanResult";

    private ResultDispatcher() {
    }

    public static void handle(Activity activity, Result result) {
        if (result == null) {
            return;
        }
        Log.i(TAG, (activity == null ? "" : activity.getClass().getSimpleName() + ": ")
                + result.getBarcodeFormat() + " " + result.getText());
    }
}
