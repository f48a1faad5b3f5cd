package com.pelmevo.zgjkj.beans;

/** The price with the user's coupon: type 1 means a coupon applies (originalPrice before, actualPrice after). */
public class YouhuiPriceBean {
    private int type;
    private String originalPrice;
    private String actualPrice;

    public int getType() {
        return type;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }
}
