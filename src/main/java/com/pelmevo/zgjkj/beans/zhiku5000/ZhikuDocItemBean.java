package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;

/** Document items of the library. */
public class ZhikuDocItemBean {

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
