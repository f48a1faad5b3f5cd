package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;

/**
 * A banner, category or section-head entry of the library pages: its image, title, the "more"
 * label and the join text, the router link it opens (action) and the ad id reported when it is
 * shown. Without an action a category opens its list by type (classificationType "1" courses, "2"
 * e-books, "3" documents) for catelogId, with source passed on to the e-book list.
 */
public class ZhikuWheelAdBean implements Serializable {
    private String adId;
    private String imgUrl;
    private String title;
    private String moreDesc;
    private String action;
    private int catelogId;
    private String classificationType;
    private int source;
    private String joinStr;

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

    public int getCatelogId() {
        return catelogId;
    }

    public String getClassificationType() {
        return classificationType;
    }

    public int getSource() {
        return source;
    }

    public String getJoinStr() {
        return joinStr;
    }
}
