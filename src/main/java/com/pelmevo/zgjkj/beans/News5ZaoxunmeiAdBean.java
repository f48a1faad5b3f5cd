package com.pelmevo.zgjkj.beans;

/** The morning-news card pulled down over the news list: the news it opens and its texts. */
public class News5ZaoxunmeiAdBean {
    private int newsid;
    private String title;
    private String desc;
    private String date;
    private String routerUrl;
    private String columnType;

    public int getNewsid() {
        return newsid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public String getColumnType() {
        return columnType;
    }
}
