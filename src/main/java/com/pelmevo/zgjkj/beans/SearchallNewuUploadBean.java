package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/** The body of the search of every kind: keyword, result type, page (from 1) and pushtime cursor. */
public class SearchallNewuUploadBean implements Serializable {
    private String keyword;
    private int page;
    private long pushtime;
    private int type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getPushtime() {
        return pushtime;
    }

    public void setPushtime(long pushtime) {
        this.pushtime = pushtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
