/*
 * Pairs a VIP code with a pay type, both set only by the constructor, with no getters or setters.
 */
package com.pelmevo.zgjkj.beans.usercenter5000;

public class VipPayCreateOrder {
    private String vipCode;
    private String paytype;

    public VipPayCreateOrder(String vipCode, String paytype) {
        this.vipCode = vipCode;
        this.paytype = paytype;
    }
}
