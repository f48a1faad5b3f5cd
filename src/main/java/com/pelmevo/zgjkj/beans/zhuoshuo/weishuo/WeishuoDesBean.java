/*
 * Models a weishuo detail payload: one WeishuoBean item plus datas, a list of lists of DatasBean
 * rows, along with cache and gettime numbers. Callers fill it through the setters and read it back
 * through the getters; no method here checks or transforms the values. WeishuoBean reuses every
 * field of MicroSaidBean.DatasBean and adds only isdelete, while DatasBean is a standalone row
 * holding author, content, counter and UI-state fields.
 */
package com.pelmevo.zgjkj.beans.zhuoshuo.weishuo;

import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class WeishuoDesBean extends BaseBean {
    private WeishuoBean weishuo;
    private int cache;
    /**
     * Primitive long, so it reads 0 rather than null when never set, unlike the boxed Long in
     * ZsAuthorBean.
     */
    private long gettime;

    public WeishuoBean getWeishuo() {
        return weishuo;
    }

    public void setWeishuo(WeishuoBean weishuo) {
        this.weishuo = weishuo;
    }

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    /**
     * Nested list where the outer list groups inner lists of rows; it stays null until setDatas is
     * called, so callers iterating it must check both levels.
     */
    private List<List<DatasBean>> datas;

    public List<List<DatasBean>> getDatas() {
        return datas;
    }

    public void setDatas(List<List<DatasBean>> datas) {
        this.datas = datas;
    }

    /**
     * Extends MicroSaidBean.DatasBean, so it can be passed wherever that type is expected while
     * also carrying isdelete.
     */
    public static class WeishuoBean extends MicroSaidBean.DatasBean {
        private int isdelete;


        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }
}

    /**
     * Unlike the outer class it does not extend BaseBean; its getters and setters only store and
     * return fields.
     */
    public static class DatasBean {

        private int id;
        private String nickname;
        private String headimg;
        private String content;
        private int sourcetype;
        private int support;
        private int status;
        private int dashang;
        private String memcard;
        private String reviewer;
        private int vip;
        private String vipIcon;
        private String atMemcard;


        private String property;
        private String publishedtimestr;
        private String authIcon;

        /**
         * isZan and islike are separate flags and nothing in this class keeps them in step, so
         * code that changes one must update the other itself.
         */
        private boolean isZan;
        /**
         * position is only stored here; no code in this class derives it from the row's place in
         * datas.
         */
        private int position;
        /**
         * The explicit false matches Java's default for boolean fields, so rows built by the
         * no-argument constructor start unchecked.
         */
        private boolean isCheck = false;


        private String atNickname;
        private boolean islike;

        /**
         * Here the field's is prefix stays in the getter name, so the bean property is named
         * islike.
         */
        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        /**
         * These accessors drop the field's is prefix (isCheck/setCheck, isZan/setZan), so
         * JavaBeans-style property lookup sees the names check and zan rather than isCheck and
         * isZan.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isZan() {
            return isZan;
        }

        public void setZan(boolean zan) {
            isZan = zan;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getAtMemcard() {
            return atMemcard;
        }

        public void setAtMemcard(String atMemcard) {
            this.atMemcard = atMemcard;
        }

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

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getDashang() {
            return dashang;
        }

        public void setDashang(int dashang) {
            this.dashang = dashang;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public String getReviewer() {
            return reviewer;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getVipIcon() {
            return vipIcon;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }

        public String getAtNickname() {
            return atNickname;
        }

        public void setAtNickname(String atNickname) {
            this.atNickname = atNickname;
        }
    }
}
