/*
 * Carries a single isImmediately flag, which is false unless the boolean constructor or
 * setImmediately sets it.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class UserUpdateEvent {
    boolean isImmediately = false;

    public UserUpdateEvent() {
    }

    public UserUpdateEvent(boolean isImmediately) {

        this.isImmediately = isImmediately;
    }

    public boolean isImmediately() {
        return isImmediately;
    }

    public void setImmediately(boolean immediately) {
        isImmediately = immediately;
    }
}
