/*
 * Carries a single phone number string through one getter and setter pair.
 */
package com.pelmevo.zgjkj.beans.usercenter;

public class JPushCertPhoneBean {
    String phoneNumber; //手机号

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
