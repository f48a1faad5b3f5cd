package com.pelmevo.zgjkj.beans.zixun;

import java.io.Serializable;

/**
 * One issue of the daily report: the news it opens, title, description, picture and date.
 */
public class ZixunKanJianRiBaoListBean implements Serializable {
    private String newsId;
    private String title;
    private String desc;
    private String imgUrl;
    private String date;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
