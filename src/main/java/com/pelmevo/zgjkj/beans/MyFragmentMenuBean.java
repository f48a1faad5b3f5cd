/*
 * Holds one menu entry, with an id, name, subtitle, int image value and URLs, plus a group of
 * sign-in day fields under the comment below. An entry can be built empty and filled through
 * setters, or built with the three-argument constructor. That constructor sets only id, name and
 * imageRsources and leaves every other field at its default: null for strings, false for booleans
 * and 0 for ints.
 */
package com.pelmevo.zgjkj.beans;

public class MyFragmentMenuBean {
    private int id;
    private String name;
    private String subTitle;
    /**
     * imageRsources is an int, held apart from the string imageUrl; setting one does not change
     * the other.
     */
    private int imageRsources;
    private String url;
    private String imageUrl;

    //签到
    private String day;
    private boolean alreadySignIn;
    private String integralText;
    /**
     * The field is named isToday, but its accessors are isToday() and setToday(), so
     * JavaBeans-style tools see the property as today.
     */
    private boolean isToday;
    /**
     * num and numText are both ints and are set independently; numText is not derived from num.
     */
    private int num;
    private boolean hasCoupon;
    private int numText;
    /**
     * maxNums is never compared with num here, so num can exceed it if set that way.
     */
    private int maxNums;
    private String actionUrl;


    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public int getNumText() {
        return numText;
    }

    public void setNumText(int numText) {
        this.numText = numText;
    }

    public int getMaxNums() {
        return maxNums;
    }

    public void setMaxNums(int maxNums) {
        this.maxNums = maxNums;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isAlreadySignIn() {
        return alreadySignIn;
    }

    public void setAlreadySignIn(boolean alreadySignIn) {
        this.alreadySignIn = alreadySignIn;
    }

    public String getIntegralText() {
        return integralText;
    }

    public void setIntegralText(String integralText) {
        this.integralText = integralText;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public MyFragmentMenuBean() {
    }

    public MyFragmentMenuBean(int id, String name, int imageRsources) {
        this.id = id;
        this.name = name;
        this.imageRsources = imageRsources;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImageRsources() {
        return imageRsources;
    }

    public void setImageRsources(int imageRsources) {
        this.imageRsources = imageRsources;
    }
}
