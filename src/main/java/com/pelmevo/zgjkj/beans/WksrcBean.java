/*
 * Serializable record of boxed id, type, readtimes and jifen values, an isShouc flag, title,
 * imgurl and uploader strings, a primitive price and two price text strings, each with a plain
 * getter and setter.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class WksrcBean implements Serializable {
    /**
     * The boxed Integer and Boolean fields stay null until set, so assigning getId, getType,
     * getReadtimes, getJifen or getIsShouc to a primitive throws NullPointerException when the
     * field is unset.
     */
    private Integer id;
    private String title;
    private Integer type;
    private Integer readtimes;
    private Integer jifen;
    private Boolean isShouc;
    private String imgurl;
    private String uploader;
    /**
     * price is a primitive int, so it reads 0 when never set, unlike the boxed fields above.
     */
    private int      price;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceTextVip() {
        return priceTextVip;
    }

    public void setPriceTextVip(String priceTextVip) {
        this.priceTextVip = priceTextVip;
    }

    /**
     * priceTextVip and priceText are strings kept beside the int price, and nothing here derives
     * one from the other.
     */
    private String priceTextVip;
    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    private String priceText;
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getReadtimes() {
        return readtimes;
    }

    public void setReadtimes(Integer readtimes) {
        this.readtimes = readtimes;
    }

    public Integer getJifen() {
        return jifen;
    }

    public void setJifen(Integer jifen) {
        this.jifen = jifen;
    }

    /**
     * Returns a Boolean that may be null, so a plain if test on the result fails with
     * NullPointerException when it is unset.
     */
    public Boolean getIsShouc() {
        return isShouc;
    }

    public void setIsShouc(Boolean isShouc) {
        this.isShouc = isShouc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }
}
