/*
 * Holds one comment-page response: status fields (code, errorMsg, cache, gettime), the item being
 * commented on, and the comments as a list of lists of DatasBean. The item can arrive as a
 * FlashArticleBean in news or as an ArticleBean in article. Both of those fields may be set or
 * null at once, and nothing here chooses between them. The class only stores values through
 * getters and setters. Each comment's like state is kept in two fields of DatasBean, and separate
 * accessor pairs update them, so the pair a caller uses changes what the other pair returns.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;


public class NewCommentBean implements Serializable {
    private static final long serialVersionUID = -590024993186569750L;
    /**
     * Starts as a fixed non-empty literal rather than null, so getTitle returns that text until
     * setTitle or a deserializer replaces it.
     */
    private String title = "院长要培养自己医院管理的绝活";
    /**
     * Also preset, to a fixed epoch-millisecond literal, so a fresh instance never reports 0 here.
     */
    private long pushtime = 1527668508000l;
    private FlashArticleBean news;
    private ArticleBean article;
    private String errorMsg;
    private int cache;
    private int code;
    private long gettime;

    public FlashArticleBean getNews() {
        return news;
    }

    public void setNews(FlashArticleBean news) {
        this.news = news;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPushtime() {
        return pushtime;
    }

    public void setPushtime(long pushtime) {
        this.pushtime = pushtime;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    /**
     * This and getSerialversionuid return the same constant and read no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    /**
     * Item shape stored in article; its publish time comes only as a preformatted string, with no
     * numeric timestamp beside it.
     */
    public static class ArticleBean {


        private boolean commable;
        private String publishedtimestr;
        private String id;
        private String shareImg;
        private String shareUrl;
        private String title;

        public boolean isCommable() {
            return commable;
        }

        public void setCommable(boolean commable) {
            this.commable = commable;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Item shape stored in news: it carries both a String id and an int newsid, plus share title,
     * share description and routerUrl fields that ArticleBean lacks.
     */
    public static class FlashArticleBean{


        private boolean islike;
        private String id;
        private String shareImg;
        private String shareUrl;
        private String title;
        private String publishedtimestr;
        private int newsid;
        private String shareTitle;
        private String shareDesc;
        private String routerUrl;

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public int getNewsid() {
            return newsid;
        }

        public void setNewsid(int newsid) {
            this.newsid = newsid;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }
    }


    /**
     * Comments arrive nested: each inner list is one group of DatasBean entries, and the outer
     * list orders the groups. The field stays null until setDatas is called, and nothing here
     * limits group size or rejects empty groups.
     */
    private List<List<DatasBean>> datas;

    public List<List<DatasBean>> getDatas() {
        return datas;
    }

    public void setDatas(List<List<DatasBean>> datas) {
        this.datas = datas;
    }

    /**
     * One comment entry; its like state lives in both isZan (a Boolean) and islike (a primitive),
     * which separate accessor pairs read and write.
     */
    public static class DatasBean {

        /**
         * Boxed and preset to false, so getZan returns false rather than null unless setZan(null)
         * is called.
         */
        private Boolean isZan = false;
        private boolean islike = false;
        private String atNickname;
        private String content;
        private int dashang;
        private String headimg;
        private int id;
        private String memcard;
        private String nickname;
        private int position;
        private int sourcetype;
        private int status;
        private int support;
        private int vip;
        private int position2;
        private int position3;
        private String vipIcon;
        private String publishedtimestr;
        /**
         * Raw creation time kept alongside the preformatted publishedtimestr; the two are set
         * separately and nothing here keeps them consistent.
         */
        private long ctime;
        private String property;
        private String authIcon;
        private String reviewer;

        /**
         * Reads isCheck, which is declared further down; it starts false and changes only through
         * setCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        private boolean isCheck = false;

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public int getPosition3() {
            return position3;
        }

        public void setPosition3(int position3) {
            this.position3 = position3;
        }

        public int getPosition2() {
            return position2;
        }

        public void setPosition2(int position2) {
            this.position2 = position2;
        }

        public String getVipIcon() {
            return vipIcon;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        /**
         * Reads isZan only; setZan and setIsZan change it, but setIslike does not.
         */
        public Boolean getZan() {
            return isZan;
        }

        public String getReviewer() {
            return reviewer;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public void setZan(Boolean zan) {
            this.isZan = zan;
        }

        /**
         * Despite its name this returns islike, not isZan: after setZan(true) alone, getZan is
         * true while getIsZan still returns false. Only setIsZan and setIslike change what this
         * returns.
         */
        public Boolean getIsZan() {
            return islike;
        }

        /**
         * Writes one value into both like fields so getZan, getIsZan and isIslike agree
         * afterwards. A null argument is stored in isZan first, and unboxing it for islike then
         * throws NullPointerException, which leaves the two fields out of step.
         */
        public void setIsZan(Boolean zan) {
            this.isZan = zan;
            this.islike = zan;
        }


        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getAtNickname() {
            return atNickname;
        }

        public void setAtNickname(String atNickname) {
            this.atNickname = atNickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getDashang() {
            return dashang;
        }

        public void setDashang(int dashang) {
            this.dashang = dashang;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }

    }
}
