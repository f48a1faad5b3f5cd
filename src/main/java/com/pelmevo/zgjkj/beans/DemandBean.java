package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

public class DemandBean implements Serializable {

    private List<String> desc;
    private List<String> imgs;
    private String cat_name;
    private String content;
    private String img;
    private String reson;
    private String summary;
    private String title;
    private String url;
    private int cat_id;
    private int id;
    private int state;
    private long publishedTime;

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getReson() {
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(long publishedTime) {
        this.publishedTime = publishedTime;
    }

    /** The pictures joined by "|", null when there are none. */
    public String getImgsString() {
        if (imgs == null || imgs.isEmpty()) {
            return null;
        }
        return android.text.TextUtils.join("|", imgs);
    }
    
    /** Position of the picture url among the pictures, -1 when it is not one of them. */
    public int getImgIndex(String url) {
        return imgs == null ? -1 : imgs.indexOf(url);
    }
}
