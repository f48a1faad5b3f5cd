package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;
import java.util.List;

/** Document items of the library. */
public class ZhikuDocItemBean {
    private String date;
    private String desc;
    private String docId;
    private List<LabelBean> docLabels;
    private String docformat;
    private int hotValue;
    private String imageUrl;
    private String name;
    private int onlyvip;
    private String readCount;
    private String recommentType;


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

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getDocId() {
        return docId;
    }

    public List<LabelBean> getDocLabels() {
        return docLabels;
    }

    public String getDocformat() {
        return docformat;
    }

    public int getHotValue() {
        return hotValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getOnlyvip() {
        return onlyvip;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getRecommentType() {
        return recommentType;
    }
}
