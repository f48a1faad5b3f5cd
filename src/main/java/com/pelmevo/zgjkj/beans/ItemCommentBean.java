/*
 * Models a response made of status numbers, an error message and one nested DatasBean record. The
 * record has comment-like fields such as content, author names and a timestamp. Both classes are
 * plain holders with direct accessors and no logic. Both implement Serializable, and that matters
 * for the outer bean: the datas field is written along with it, and a non-serializable value there
 * would make serialization fail.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * desc   : 稿件收藏点赞详情
 */
public class ItemCommentBean implements Serializable {

    /**
     * Fixed version number for Java serialization; changing it makes instances written before the
     * change fail to read back.
     */
    private static final long serialVersionUID = 7847745624342525689L;

    private int cache;
    /**
     * code and status are separate ints that both default to 0; the bean does not relate them.
     */
    private int code;
    private int dashang;
    /**
     * Null until setDatas is called, so callers of getDatas must handle null.
     */
    private DatasBean datas;
    private String errorMsg;
    private int isplusscore;
    private int status;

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

    public int getDashang() {
        return dashang;
    }

    public void setDashang(int dashang) {
        this.dashang = dashang;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getIsplusscore() {
        return isplusscore;
    }

    public void setIsplusscore(int isplusscore) {
        this.isplusscore = isplusscore;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so its instances need no enclosing ItemCommentBean and can be created
     * on their own.
     */
    public static class DatasBean implements Serializable {

        private String atNickname;
        private String content;
        /**
         * ctime is a raw long and publishedtimestr holds text; neither is derived from the other
         * here.
         */
        private long ctime;
        private String headimg;
        /**
         * id is an int here, unlike the long id in HomeVideoBean, so values above
         * Integer.MAX_VALUE cannot be held.
         */
        private int id;
        private String nickname;
        private int sourcetype;
        private int support;
        private String property;
        private String publishedtimestr;
        private String reviewer;
        private String memcard;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public String getReviewer() {
            return reviewer;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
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

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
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

        public int getSupport() {
            return support;
        }

        public void setSupport(int support) {
            this.support = support;
        }
    }
}
