/*
 * Holds one entry of a video list: id, title, background image, view count, length, published
 * time, uploader details, whether it is collected or liked, the like count and price data. Every
 * field is a primitive or a String with a plain getter and setter, so nothing is computed or
 * checked here.
 */
package com.pelmevo.zgjkj.beans;

public class FragmentVideoListBean {

    /**
     * Primitive fields start at 0 or false, so a value that was never set reads the same as a real
     * 0 or false.
     */
    private int id;
    private String bgimage;
    private String title;
    private int viewtimes;
    private int length;
    /**
     * This is the only long field; the int fields hold at most 2147483647.
     */
    private long publishedtime;
    private String uploaderimage;
    private String uploadernickname;
    private String uploadermemcard;
    private boolean hascollection;
    private boolean clicklike;
    private int likecount;
    /**
     * The two price texts and the numeric price are set separately. No setter derives one from
     * another, so a caller that changes price must update the texts itself.
     */
    private String priceTextVip;
    private String priceText;
    private int price;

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

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBgimage() {
        return bgimage;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewtimes() {
        return viewtimes;
    }

    public void setViewtimes(int viewtimes) {
        this.viewtimes = viewtimes;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getPublishedtime() {
        return publishedtime;
    }

    public void setPublishedtime(long publishedtime) {
        this.publishedtime = publishedtime;
    }

    public String getUploaderimage() {
        return uploaderimage;
    }

    public void setUploaderimage(String uploaderimage) {
        this.uploaderimage = uploaderimage;
    }

    public String getUploadernickname() {
        return uploadernickname;
    }

    public void setUploadernickname(String uploadernickname) {
        this.uploadernickname = uploadernickname;
    }

    public String getUploadermemcard() {
        return uploadermemcard;
    }

    public void setUploadermemcard(String uploadermemcard) {
        this.uploadermemcard = uploadermemcard;
    }

    public boolean isHascollection() {
        return hascollection;
    }

    public void setHascollection(boolean hascollection) {
        this.hascollection = hascollection;
    }

    public boolean isClicklike() {
        return clicklike;
    }

    /**
     * Changing clicklike leaves likecount as it was; the two stay in step only if whoever calls
     * these setters keeps them so.
     */
    public void setClicklike(boolean clicklike) {
        this.clicklike = clicklike;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }
}
