package com.pelmevo.zgjkj.beans;

/** A video in a video page's lists (related, other): cover, title, length, views and prices. */
public class VideoInfoBean {
    private String bgimage;
    private String title;
    private long length;
    private int viewtimes;
    private String priceText;
    private double price;
    private String priceTextVip;

    public String getBgimage() {
        return bgimage;
    }

    public String getTitle() {
        return title;
    }

    public long getLength() {
        return length;
    }

    public int getViewtimes() {
        return viewtimes;
    }

    public String getPriceText() {
        return priceText;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceTextVip() {
        return priceTextVip;
    }
}
