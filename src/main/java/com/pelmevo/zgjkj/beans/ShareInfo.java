package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private String title;
    private String sumy;
    private String url;
    private String imageurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSumy() {
        return sumy;
    }

    public void setSumy(String sumy) {
        this.sumy = sumy;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
