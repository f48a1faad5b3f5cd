package com.pelmevo.zgjkj.eventbusclick;

/**
 * Asks the screen named by flag to offer calling phone.
 */
public class CallPhone {
    private final String flag;
    private final String phone;

    public CallPhone(String flag, String phone) {
        this.flag = flag;
        this.phone = phone;
    }

    public String getFlag() {
        return flag;
    }

    public String getPhone() {
        return phone;
    }
}
