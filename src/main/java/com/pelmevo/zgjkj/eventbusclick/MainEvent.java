/*
 * Carries a flag and a code fixed at construction plus a mutable string mag. The one-argument
 * constructor leaves code at 0, and mag stays null until setMag is called.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class MainEvent {

    private int flag;
    private int code;

    public MainEvent(int flag, int code) {
        this.flag = flag;
        this.code = code;
    }

    public int getFlag() {
        return flag;
    }

    public int getCode() {
        return code;
    }


    private String mag;

    public String getMag() {
        return mag;
    }

    public void setMag(String mag) {
        this.mag = mag;
    }

    public MainEvent(int flag) {
        this.flag = flag;
    }
}
