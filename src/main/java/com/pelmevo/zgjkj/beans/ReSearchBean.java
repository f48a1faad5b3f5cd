package com.pelmevo.zgjkj.beans;

/** A search word offered on the search page. */
public class ReSearchBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
