/*
 * Carries a list of video entries plus an int cache field and a server time in gettime, on top of
 * what BaseBean holds. Each entry is a DatasBean of display strings and numeric fields. The
 * accessors only read or write single fields and do no conversion, so formatting times, lengths
 * and prices is left to callers.
 */
package com.pelmevo.zgjkj.beans.usercenter;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class UserCenterVideoBean extends BaseBean {

    private int cache;
    /**
     * A long, so values past the int limit of 2147483647 are kept without overflow.
     */
    private long gettime;   //服务器当前时间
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
     * Declared after the accessors above it. It is null rather than empty when absent, so callers
     * must check it before iterating.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One video entry. Most strings start as "", so display code gets an empty string when a key
     * is missing, but date has no initializer and can be null.
     */
    public static class DatasBean {
        private int id;
        private String title = "";
        private String bgimage = "";
        /**
         * An int whose unit is not fixed here; nothing converts it.
         */
        private int length;
        private long publishedtime;
        /**
         * Held as a String, not a number, so it is shown as received and must be parsed before any
         * arithmetic.
         */
        private String viewtimes = ""; //课程观看次数，比如说课，本次直播内容等列表页
        private String uploaderimage = ""; //上传者头像 ，直播列表页
        private String uploadernickname = ""; //上传者昵称，直播列表页
        private String uploadermemcard = ""; //上传者会员卡号，直播列表页
        private int likecount; //点赞数量
        private String date;
        /**
         * Stored next to two ready-made text forms. The class keeps the three separate and never
         * derives priceText or priceTextVip from price.
         */
        private int price;
        private String priceTextVip = "";
        private String priceText = "";

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getViewtimes() {
            return viewtimes;
        }

        public void setViewtimes(String viewtimes) {
            this.viewtimes = viewtimes;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPriceTextVip() {
            return priceTextVip;
        }

        public void setPriceTextVip(String priceTextVip) {
            this.priceTextVip = priceTextVip;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBgimage() {
            return bgimage;
        }

        public void setBgimage(String bgimage) {
            this.bgimage = bgimage;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public long getPublishedtime() {
            return publishedtime;
        }

        public void setPublishedtime(long publishedtime) {
            this.publishedtime = publishedtime;
        }

        public String getUploaderimage() {
            return uploaderimage;
        }

        public void setUploaderimage(String uploaderimage) {
            this.uploaderimage = uploaderimage;
        }

        public String getUploadernickname() {
            return uploadernickname;
        }

        public void setUploadernickname(String uploadernickname) {
            this.uploadernickname = uploadernickname;
        }

        public String getUploadermemcard() {
            return uploadermemcard;
        }

        public void setUploadermemcard(String uploadermemcard) {
            this.uploadermemcard = uploadermemcard;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }
    }
}
