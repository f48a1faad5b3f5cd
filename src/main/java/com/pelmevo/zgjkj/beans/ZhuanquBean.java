package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/** A special area (zhuanqu) entry: its name, image and the link it opens. */
public class ZhuanquBean implements Serializable {
    private int id;
    private String imgurl;
    private String name;
    private String url;
    private int flag;

    public void setId(int id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
