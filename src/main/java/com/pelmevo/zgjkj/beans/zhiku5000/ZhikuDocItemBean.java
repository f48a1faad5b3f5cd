package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;
import java.util.List;

/**
 * Document items of the library: name, summary, cover, format, read count, VIP flag (onlyvip),
 * hot value and labels; docId is a numeric string.
 */
public class ZhikuDocItemBean implements Serializable {
    private int onlyvip;
    private String date;
    private String docId;
    private String recommentType;
    private String imageUrl;
    private String name;
    private String docformat;
    private String readCount;
    private String desc;
    private int hotValue;
    private List<LabelBean> docLabels;

    public int getOnlyvip() {
        return onlyvip;
    }

    public void setOnlyvip(int onlyvip) {
        this.onlyvip = onlyvip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getRecommentType() {
        return recommentType;
    }

    public void setRecommentType(String recommentType) {
        this.recommentType = recommentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocformat() {
        return docformat;
    }

    public void setDocformat(String docformat) {
        this.docformat = docformat;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public List<LabelBean> getDocLabels() {
        return docLabels;
    }

    public void setDocLabels(List<LabelBean> docLabels) {
        this.docLabels = docLabels;
    }


    /** A label (category) of documents: its id and title; passed between screens as "LableBean". */
    public static class LabelBean implements Serializable {
        private int cid;
        private String title;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
