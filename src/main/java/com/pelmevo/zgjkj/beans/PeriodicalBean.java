/*
 * Response listing periodical issues on top of BaseBean: datas holds one DatasBean per issue,
 * years holds a list of Integer values, and cache, erorMsg and gettime carry response metadata.
 * The class only stores values; no method here filters datas by years or sorts anything.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;


public class PeriodicalBean extends BaseBean {


    private int cache;
    /**
     * The field and both accessors use the spelling erorMsg, unlike errorMsg in other beans, so
     * renaming any one of them changes the property name.
     */
    private String erorMsg;
    private long gettime;
    private List<DatasBean> datas;
    /**
     * Elements are boxed Integer values, so the list can hold nulls; nothing here checks them.
     */
    private List<Integer> years;

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public String getErorMsg() {
        return erorMsg;
    }

    public void setErorMsg(String erorMsg) {
        this.erorMsg = erorMsg;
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

    public List<Integer> getYears() {
        return years;
    }

    public void setYears(List<Integer> years) {
        this.years = years;
    }

    /**
     * One issue: purchase and collection state as two booleans, a cover image string, ids and
     * counters as ints, and publishtime as a raw long.
     */
    public static class DatasBean {

        private boolean hascollection;
        private boolean haspay;
        private String image;
        private int periodicalid;
        private int readcount;
        private String title;
        /**
         * serialnumber and serialnumberinyear are set independently; nothing here derives one from
         * the other.
         */
        private int serialnumber;
        private int serialnumberinyear;
        private long publishtime;

        public int getSerialnumber() {
            return serialnumber;
        }

        public void setSerialnumber(int serialnumber) {
            this.serialnumber = serialnumber;
        }

        public int getSerialnumberinyear() {
            return serialnumberinyear;
        }

        public void setSerialnumberinyear(int serialnumberinyear) {
            this.serialnumberinyear = serialnumberinyear;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getPeriodicalid() {
            return periodicalid;
        }

        public void setPeriodicalid(int periodicalid) {
            this.periodicalid = periodicalid;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(long publishtime) {
            this.publishtime = publishtime;
        }
    }
}
