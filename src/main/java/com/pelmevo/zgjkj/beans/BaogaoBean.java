/*
 * Serializable data holder for one item with a title, summary, link, thumbnail and share images, a
 * publish time and a share text, filled either field by field through setters or all at once
 * through the eight-argument constructor.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class BaogaoBean implements Serializable {
    private Integer id;
    private String title;
    private String summary;
    private String url;
    private String thumb_img;
    private String share_img;
    /**
     * Boxed Long, so an unset publish time reads as null rather than 0; unboxing it in arithmetic
     * throws a NullPointerException.
     */
    private Long pubtime;
    private String shareString;

    /**
     * Leaves every field null, including pubtime, so values must come from the setters afterwards.
     */
    public BaogaoBean() {
    }

    /**
     * Stores the arguments in declaration order with no checks; nulls are kept as given.
     */
    public BaogaoBean(Integer id, String title, String summary, String url, String thumb_img, String share_img, Long pubtime, String shareString) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.thumb_img = thumb_img;
        this.share_img = share_img;
        this.pubtime = pubtime;
        this.shareString = shareString;
    }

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public Long getPubtime() {
        return pubtime;
    }

    public void setPubtime(Long pubtime) {
        this.pubtime = pubtime;
    }

    public String getShareString() {
        return shareString;
    }

    public void setShareString(String shareString) {
        this.shareString = shareString;
    }
}
