// Plain stand-in for the Baidu OCR SDK (not served): an OCR failure with its code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int SERVICE_NOT_AVAILABLE = 283505;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
