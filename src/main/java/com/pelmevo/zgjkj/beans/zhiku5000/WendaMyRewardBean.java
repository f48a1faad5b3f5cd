package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;

/**
 * A reward of the Q&A: title, picture, its link and when it was given.
 */
public class WendaMyRewardBean implements Serializable {
    private String title;
    private String imgUrl;
    private String redirectUrl;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
