// Plain stand-in for the Baidu OCR SDK (not served): the capture screen. There is no camera here: it returns
// no capture (RESULT_CANCELED) unless a picture is already at KEY_OUTPUT_FILE_PATH (a test put it there), which it
// then returns as taken, with the content type asked for.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";

    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String path = in.getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (path != null && new File(path).length() > 0) {
            Intent out = new Intent();
            out.putExtra(KEY_CONTENT_TYPE, in.getStringExtra(KEY_CONTENT_TYPE));
            setResult(RESULT_OK, out);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
