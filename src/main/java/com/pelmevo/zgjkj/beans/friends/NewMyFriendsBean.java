/*
 * Describes a newer feed response made of cache and gettime values plus a list of DatasEntity
 * items. Each item holds author and mention fields, counters, a type code and an optional nested
 * WeiShuoNewsBean, plus three ws-prefixed strings declared at the end of the class. Everything is
 * plain storage reached through setters and getters, with the status fields inherited from
 * BaseBean. Each level is Serializable, so the whole response can be passed in one piece.
 */
package com.pelmevo.zgjkj.beans.friends;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NewMyFriendsBean extends BaseBean implements Serializable {


    /**
     * cache : 0.0
     * gettime : 1510551794627
     */

    private int cache;
    /**
     * The thirteen-digit sample value above is larger than the int maximum of 2147483647, which is
     * why this field is a long.
     */
    private long gettime;
    private List<DatasEntity> datas;

    public void setCache(int cache) {
        this.cache = cache;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    public int getCache() {
        return cache;
    }

    public long getGettime() {
        return gettime;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    /**
     * A static nested type that can be created without a NewMyFriendsBean instance. Its first
     * block of fields is in alphabetical order; the three ws fields are declared further down.
     */
    public static class DatasEntity implements Serializable {

        private String atMemcard;
        private String atNickname;
        private String authIcon;
        private String content;
        private long ctime;
        private int dashang;
        private String headimg;
        private int id;
        /**
         * Null when an item carries no nested news object, so check getNews() for null before
         * reading its fields.
         */
        private WeiShuoNewsBean news;
        private String nickname;
        private String reviewer;
        private int sourcetype;
        private int status;
        private int support;
        /**
         * type is separate from sourcetype and status, and this class gives no meaning to any of
         * their values.
         */
        private int type;
        private int vip;
        private String vipIcon;

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public WeiShuoNewsBean getNews() {
            return news;
        }

        public void setNews(WeiShuoNewsBean news) {
            this.news = news;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public void setSupport(int support) {
            this.support = support;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDashang(int dashang) {
            this.dashang = dashang;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }

        public void setAtNickname(String atNickname) {
            this.atNickname = atNickname;
        }

        public void setAtMemcard(String atMemcard) {
            this.atMemcard = atMemcard;
        }

        /**
         * These setters assign wsId, wsImg and wsContent, which are declared near the end of the
         * class. Java lets methods refer to fields declared later, so the order of declarations
         * here does not matter.
         */
        public void setWsId(String wsId) {
            this.wsId = wsId;
        }

        public void setWsImg(String wsImg) {
            this.wsImg = wsImg;
        }

        public void setWsContent(String wsContent) {
            this.wsContent = wsContent;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public long getCtime() {
            return ctime;
        }

        public String getContent() {
            return content;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public int getSupport() {
            return support;
        }

        public int getStatus() {
            return status;
        }

        public int getDashang() {
            return dashang;
        }

        public String getReviewer() {
            return reviewer;
        }

        public int getVip() {
            return vip;
        }

        public String getVipIcon() {
            return vipIcon;
        }

        public String getAtNickname() {
            return atNickname;
        }

        public String getAtMemcard() {
            return atMemcard;
        }

        public String getWsId() {
            return wsId;
        }

        public String getWsImg() {
            return wsImg;
        }

        public String getWsContent() {
            return wsContent;
        }

        /*   Weishuo拓展 */
        private String wsId;
        private String wsImg;
        private String wsContent;

        /**
         * A non-static inner class, so each instance keeps a hidden reference to an enclosing
         * DatasEntity. It can only be created through one (outer.new WeiShuoNewsBean()), and Java
         * serialization writes that enclosing item along with it.
         */
        public class WeiShuoNewsBean implements Serializable {
            /**
             * id : 1524
             * imgurl :
             * newstype : 8
             * label : 电影,音乐
             */
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            private int id;
            private String imgurl;
            private int newstype;
            /**
             * Stored as one string; the sample above shows several values joined in it, and
             * nothing here splits them apart.
             */
            private String label;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getNewstype() {
                return newstype;
            }

            public void setNewstype(int newstype) {
                this.newstype = newstype;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
