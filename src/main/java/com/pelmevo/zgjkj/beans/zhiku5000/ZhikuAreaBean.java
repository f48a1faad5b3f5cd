package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;

/**
 * A topic area of the library: id, title, description, picture and its counts (as shown).
 */
public class ZhikuAreaBean implements Serializable {
    private int areaId;
    private String title;
    private String desc;
    private String imgUrl;
    private String lessionCount;
    private String readCount;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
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

    public String getLessionCount() {
        return lessionCount;
    }

    public void setLessionCount(String lessionCount) {
        this.lessionCount = lessionCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }
}
