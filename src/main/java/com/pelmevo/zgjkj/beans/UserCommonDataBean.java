/*
 * Declares many private fields, including strings, ints, longs, a double, a string array and a
 * list of NewSearchBean.Datas.Articles, but no methods. The class itself therefore offers no way
 * to read or write them.
 */
package com.pelmevo.zgjkj.beans;

import java.util.List;

public class UserCommonDataBean {
    private String retType;

    private String pubNewsNum;
    private String fans;
    private int news_type;
    private String courseType;

    private String id;
    private String type;
    private String title;
    private String summary;
    private String image;
    /**
     * publishedtime is a long and publishedtimestr a string, and nothing here keeps the two in
     * step.
     */
    private long publishedtime;
    private String publishedtimestr;
    private String url;
    private long ctime;
    private String priceText;
    private String priceTextVip;

    private int vip;
    private String vipIcon;
    private String authIcon;
    private String desc;
    private double price;

    private String unit;
    private String originPriceText;
    private int courseId;
    private int hasLine;
    private String lessonText;
    private String lessonNumberText;
    private String payNumberText;
    private String stutas;
    private int followStatus;
    private String labels;
    private String backgroundColor;
    private int vipTag;

    private int more;
    private String searchWord;
    /**
     * searchWord and searchWords are separate fields, and nothing here links the single value to
     * the array.
     */
    private String[] searchWords;

    private int searchType;
    private List<NewSearchBean.Datas.Articles> articles;
}
