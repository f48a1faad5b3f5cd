// Plain stand-in for the Baidu OCR SDK (not served): no recognition service is there, so initAccessToken and
// recognizeIDCard answer onError (service not available) on the main thread, unless a test's own call to answer
// supplies a token and a result.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;
    private static AccessToken tokenAnswer;
    private static IDCardResult idCardAnswer;

    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Test hook: initAccessToken answers this token and recognizeIDCard this result (null: no service). */
    public static void answer(AccessToken token, IDCardResult idCard) {
        tokenAnswer = token;
        idCardAnswer = idCard;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        answerToken(listener);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        answerToken(listener);
    }

    private void answerToken(final OnResultListener<AccessToken> listener) {
        final AccessToken t = tokenAnswer;
        post(new Runnable() {
            @Override
            public void run() {
                token = t;
                if (t == null) {
                    listener.onError(new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR service not available"));
                } else {
                    listener.onResult(t);
                }
            }
        });
    }

    public AccessToken getAccessToken() {
        return token;
    }

    public String getLicense() {
        return token == null ? null : token.getAccessToken();
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        final IDCardResult r = idCardAnswer;
        post(new Runnable() {
            @Override
            public void run() {
                if (r == null || token == null) {
                    listener.onError(new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR service not available"));
                } else {
                    listener.onResult(r);
                }
            }
        });
    }

    public void release() {
        token = null;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
