package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;

/**
 * A banner or section-head entry of the library pages: its image, title, the "more" label, the
 * router link it opens (action) and the ad id reported when it is shown.
 */
public class ZhikuWheelAdBean implements Serializable {
    private String adId;
    private String imgUrl;
    private String title;
    private String moreDesc;
    private String action;

    public String getAdId() {
        return adId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreDesc() {
        return moreDesc;
    }

    public void setMoreDesc(String moreDesc) {
        this.moreDesc = moreDesc;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
