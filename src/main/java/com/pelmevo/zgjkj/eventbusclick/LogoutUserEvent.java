/*
 * Carries one flag, isImmediately, which is false when the no-argument constructor is used and can
 * be changed later through the setter.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class LogoutUserEvent {
    boolean isImmediately = false;

    public LogoutUserEvent() {
    }

    public LogoutUserEvent(boolean isImmediately) {

        this.isImmediately = isImmediately;
    }

    public boolean isImmediately() {
        return isImmediately;
    }

    public void setImmediately(boolean immediately) {
        isImmediately = immediately;
    }
}
