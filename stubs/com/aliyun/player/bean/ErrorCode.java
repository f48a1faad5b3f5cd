// Plain stand-in for the Aliyun Player 5.x SDK (not served): error codes (values as this stand-in numbers them).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(0x20000000),
    ERROR_DATASOURCE_EMPTYURL(0x20030001),
    ERROR_SERVER_VOD_UNKNOWN(0x20010001),
    ERROR_NETWORK_UNKNOWN(0x20020001),
    ERROR_LOADING_TIMEOUT(0x20020003);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
