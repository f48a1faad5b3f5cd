package com.pelmevo.zgjkj.eventbusclick;

/** Posted when the health-number (zhongshuohao) lists should refresh; flag tells why. */
public class ZhongshuohaoEvent {
    private final int flag;

    public ZhongshuohaoEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
