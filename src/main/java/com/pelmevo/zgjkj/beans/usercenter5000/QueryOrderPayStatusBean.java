package com.pelmevo.zgjkj.beans.usercenter5000;

/** A paid order's status: the membership's new expiry date. */
public class QueryOrderPayStatusBean {
    private String expireTime;

    public String getExpireTime() {
        return expireTime;
    }
}
