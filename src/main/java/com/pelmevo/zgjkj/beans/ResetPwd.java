package com.pelmevo.zgjkj.beans;

/** Body of the password reset: the phone, its SMS code, the new password and the area code. */
public class ResetPwd {
    private String mobile;
    private String smsno;
    private String password;
    private String areaCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsno(String smsno) {
        this.smsno = smsno;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
