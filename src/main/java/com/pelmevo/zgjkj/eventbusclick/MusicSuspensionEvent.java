/*
 * Carries an int flag, set at construction and changeable through the setter, plus a string mag
 * that stays null until setMag is called.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class MusicSuspensionEvent {

    public String getMag() {
        return mag;
    }

    public void setMag(String mag) {
        this.mag = mag;
    }

    private String mag;
    int flag;


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public MusicSuspensionEvent(int flag) {
        this.flag = flag;
    }
}
