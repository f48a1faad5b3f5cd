package com.pelmevo.zgjkj.eventbusclick;

/**
 * The outcome of a payment: flag says which kind of payment (500, 600, 700, 800 ...), code the
 * result (1 paid, -1 failed, -2 cancelled by the user).
 */
public class WhatPayEvent {
    private final int flag;
    private final int code;

    public WhatPayEvent(int flag, int code) {
        this.flag = flag;
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public int getCode() {
        return code;
    }
}
