// Plain stand-in for the Aliyun Player 5.x SDK (not served): codes of onInfo.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown(-1),
    LoopingStart(0),
    BufferedPosition(1),
    CurrentPosition(2),
    AutoPlayStart(3),
    SwitchToSoftwareVideoDecoder(100),
    NetworkRetry(108),
    CacheSuccess(109),
    CacheError(110),
    NetworkRetrySuccess(113);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
