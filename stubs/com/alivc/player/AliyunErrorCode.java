// Plain stand-in for the old Aliyun VOD player SDK (com.alivc.player, not served): error codes (values as this stand-in numbers them).
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_SUCCESS(0, "success"),
    ALIVC_ERROR_UNKNOWN(4000, "unknown error"),
    ALIVC_ERROR_NO_INPUTFILE(4003, "no input file"),
    ALIVC_ERROR_LOADING_TIMEOUT(4008, "loading timeout");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        return description;
    }
}
