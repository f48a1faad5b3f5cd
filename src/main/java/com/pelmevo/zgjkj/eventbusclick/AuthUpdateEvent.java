/*
 * Holds one mutable int type value, set at construction or later through the setter.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class AuthUpdateEvent {
    private static final int ERROR = -1;
    private int memType;
    /**
     * With no argument the type starts as the ERROR sentinel, -1.
     */
    public AuthUpdateEvent() {
        this.memType = ERROR;
    }

    public AuthUpdateEvent(int memType) {
        this.memType = memType;
    }

    public int getMemType() {
        return memType;
    }

    public void setMemType(int memType) {
        this.memType = memType;
    }
}
