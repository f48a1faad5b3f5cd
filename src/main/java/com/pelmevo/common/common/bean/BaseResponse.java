/*
 * Holds one decoded server response as a flat Gson model. Each field binds to the JSON key named
 * in its @SerializedName, so a Java name can change freely, but the annotation value must match
 * the server key exactly, case included, as with "UIType" and "notifiFlag". The class does no
 * parsing or checking of its own, and every getter returns whatever Gson wrote. A key missing from
 * the payload leaves its field at the Java default of null, 0 or false. DataBeanEx extends it, so
 * these fields form the envelope around each typed payload.
 */
package com.pelmevo.common.common.bean;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.common.common.bean.news.ArticleBean;
import com.pelmevo.common.common.bean.user.ProjectBean;
import com.pelmevo.common.common.bean.user.UserBean;

import java.util.List;

/**
 * 接口返回基本类
 */
public class BaseResponse {
    @SerializedName("fromName")
    private String fromName;


    /**
     * The JSON key is all lower case ("columnids"), unlike the field, and Gson ignores keys that
     * match nothing, so a wrong annotation value leaves this null without any error.
     */
    @SerializedName("columnids")
    private String columnIds;
    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test a flag;
     * the same holds for refresh.
     */
    @SerializedName("loadMore")
    private String loadMore;
    @SerializedName("article")
    private ArticleBean article;
    @SerializedName("errorMsg")
    private String errorMsg;
    @SerializedName("UIType")
    private int UIType;
    /**
     * Stored as a long so values beyond int range decode without overflow; the getter reads
     * getGetTime only because the field itself is named getTime.
     */
    @SerializedName("gettime")
    private long getTime;
    @SerializedName("count")
    private int count;

    @SerializedName("lastitem")
    private long lastItem;
    /**
     * Decodes to 0 when the key is missing, so a caller cannot tell an absent code from a literal
     * 0.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("cache")
    private int cache;
    @SerializedName("orderinfo")
    private String orderInfo;
    @SerializedName("nextUser")
    private UserBean nextUser;
    /**
     * Uses the same ArticleBean type as article but reads the separate "news" key; the two are
     * filled independently and either may be null.
     */
    @SerializedName("news")
    private ArticleBean news;
    /**
     * Gson builds this list from the "recommendatas" array; it is null, not an empty list, when
     * the key is absent.
     */
    @SerializedName("recommendatas")
    private List<ProjectBean> recommendDataList;
    @SerializedName("refresh")
    private String refresh;
    @SerializedName("invitationCount")
    private int invitationCount;
    @SerializedName("scoreChange")
    private String scoreChange;
    @SerializedName("scoreTitle")
    private String scoreTitle;
    /**
     * Binds to the key spelled "notifiFlag"; a missing key yields false.
     */
    @SerializedName("notifiFlag")
    private boolean notifyFlag;


    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public boolean isNotifyFlag() {
        return notifyFlag;
    }

    public void setNotifyFlag(boolean notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public ArticleBean getArticle() {
        return this.article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public String getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(String loadMore) {
        this.loadMore = loadMore;
    }

    public String getColumnIds() {
        return columnIds;
    }

    public void setColumnIds(String columnIds) {
        this.columnIds = columnIds;
    }


    public String getErrorMsg() {
        return errorMsg;
    }

    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getUIType() {
        return UIType;
    }

    public void setUIType(int UIType) {
        this.UIType = UIType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastItem() {
        return lastItem;
    }

    public void setLastItem(long lastItem) {
        this.lastItem = lastItem;
    }


    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public UserBean getNextUser() {
        return nextUser;
    }

    public void setNextUser(UserBean nextUser) {
        this.nextUser = nextUser;
    }

    public ArticleBean getNews() {
        return news;
    }

    public void setNews(ArticleBean news) {
        this.news = news;
    }

    public List<ProjectBean> getRecommendDataList() {
        return recommendDataList;
    }

    public void setRecommendDataList(List<ProjectBean> recommendDataList) {
        this.recommendDataList = recommendDataList;
    }

    public String getScoreChange() {
        return scoreChange;
    }

    public void setScoreChange(String scoreChange) {
        this.scoreChange = scoreChange;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
