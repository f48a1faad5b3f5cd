package com.pelmevo.zgjkj.beans;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An article of a list or a recommendation: ids, texts, type (newsType 2 gallery, 3 video, 4 audio,
 * 7/8 links ...), counts and times (ms). jsonToBean reads it from the server's keys.
 */
public class ArticleBean implements Serializable {

    private int newsId;
    private String memcard;
    private String title;
    private String summary;
    private String imgUrl;
    private int newsType;
    private int readTimes;
    private int postnum;
    private long shoucTime;
    private int sharecount;
    private String newsourse;
    private String column;
    private long publishedTime;
    private String url;
    private String label;

    /** The article in one object of a list reply; keys that are absent give 0 or "". */
    public static ArticleBean jsonToBean(JSONObject object) {
        ArticleBean bean = new ArticleBean();
        bean.newsId = object.optInt("newsid");
        bean.memcard = object.optString("memcard", "");
        bean.title = object.optString("title", "");
        bean.summary = object.optString("summary", "");
        bean.imgUrl = object.optString("imgurl", "");
        bean.newsType = object.optInt("news_type", 0);
        bean.readTimes = object.optInt("readtimes", 0);
        bean.postnum = object.optInt("postnum", 0);
        bean.shoucTime = object.optLong("collecttime", 0);
        bean.sharecount = object.optInt("sharecount", 0);
        bean.newsourse = object.optString("newsourse", "");
        bean.column = object.optString("column", "");
        bean.publishedTime = object.optLong("publishedtime", 0);
        bean.url = object.optString("url", "");
        bean.label = object.optString("label", "");
        return bean;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getReadTimes() {
        return readTimes;
    }

    public void setReadTimes(int readTimes) {
        this.readTimes = readTimes;
    }

    public int getPostnum() {
        return postnum;
    }

    public void setPostnum(int postnum) {
        this.postnum = postnum;
    }

    public long getShoucTime() {
        return shoucTime;
    }

    public void setShoucTime(long shoucTime) {
        this.shoucTime = shoucTime;
    }

    public int getSharecount() {
        return sharecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public String getNewsourse() {
        return newsourse;
    }

    public void setNewsourse(String newsourse) {
        this.newsourse = newsourse;
    }

    public String getColumn() {
        return column;
    }

    public long getPublishedTime() {
        return publishedTime;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }
}
