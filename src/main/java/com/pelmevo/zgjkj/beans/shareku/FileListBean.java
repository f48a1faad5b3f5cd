/*
 * Holds a list of document entries with a cache value and a fetch time, plus whatever fields
 * BaseBean adds. The outer class wraps a list of nested DatasBean items. Each item describes one
 * entry: its name, cover image, read count, format, price, paid and collected flags, uploader and
 * two display price strings. Every member is a plain field behind a getter and setter, with no
 * checks and no derived values.
 */
package com.pelmevo.zgjkj.beans.shareku;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class FileListBean extends BaseBean {

    private int cache;
    private long gettime;
    /**
     * Null until set; getDatas hands back this same list object, so changes made through it show
     * up in the bean.
     */
    private List<DatasBean> datas;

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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One entry of the list; its primitive fields stay at 0 or false when no value is ever set.
     */
    public static class DatasBean {

        private int id;
        private String name;
        private String imgurl;
        private int readtimes;
        private String docformat;
        private int price;
        private boolean haspay;
        private boolean hascollection;
        private String uploader;

        /**
         * Stored apart from price and never computed from it here, so whoever fills the bean must
         * keep both text prices in step with the number.
         */
        private String priceText;
        private String priceTextVip;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getReadtimes() {
            return readtimes;
        }

        public void setReadtimes(int readtimes) {
            this.readtimes = readtimes;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public boolean isHascollection() {
            return hascollection;
        }

        public void setHascollection(boolean hascollection) {
            this.hascollection = hascollection;
        }

        public boolean isHaspay() {
            return haspay;
        }

        public void setHaspay(boolean haspay) {
            this.haspay = haspay;
        }

        public String getUploader() {
            return uploader;
        }

        public void setUploader(String uploader) {
            this.uploader = uploader;
        }

        public String getDocformat() {
            return docformat;
        }

        public void setDocformat(String docformat) {
            this.docformat = docformat;
        }
    }
}
