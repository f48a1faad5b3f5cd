// Plain stand-in for the Baidu OCR SDK (not served): the on-device quality model; with no license it reports an error.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (license == null && callback != null) {
            callback.onError(10, new IllegalStateException("no OCR license"));
        }
    }

    public static void release() {
    }
}
