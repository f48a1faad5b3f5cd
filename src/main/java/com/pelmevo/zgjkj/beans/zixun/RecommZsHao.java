/*
 * Models a list result in which count, gettime, cache and finishtask sit beside datas, a list of
 * DatasBean rows. Each row carries content fields such as name, desc, readCount, docformat and
 * docLabels alongside member fields with mem_ prefixes, vip_level, follow_stutus, and VIP-only
 * marking through onlyvip and onlyvipIcon. All members are plain getters and setters; nothing here
 * validates, converts or relates the fields to one another.
 */
package com.pelmevo.zgjkj.beans.zixun;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;

import java.util.List;

public class RecommZsHao extends BaseBean {

    /**
     * count is stored as given; nothing ties it to the size of datas, so the two can differ.
     */
    private int count;
    private long gettime;
    private int cache;
    private List<DatasBean> datas;
    /**
     * finishtask is a String with no parsing here, so any flag or number it carries must be
     * interpreted by the caller.
     */
    private String finishtask;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    public String getFinishtask() {
        return finishtask;
    }

    public void setFinishtask(String finishtask) {
        this.finishtask = finishtask;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Rows do not extend BaseBean; only the outer result does.
     */
    public static class DatasBean {

        private String name;
        private String desc;
        /**
         * readCount is a String, not a number, so sorting or summing needs parsing first, and a
         * null or non-numeric value must be handled.
         */
        private String readCount;
        private String docformat;
        private String imageUrl;
        private int id;
        private String action;
        /**
         * The explicit 0 equals the int default, so a row whose data never sets onlyvip reads as
         * 0.
         */
        private int onlyvip = 0;//是否VIP专享
        private String onlyvipIcon;
        /**
         * recommentType is a free String; this class defines no set of allowed values.
         */
        private String recommentType;

        /**
         * These member fields keep snake_case names, unlike the camelCase fields above, and
         * accessor names such as getMem_card follow them exactly, so renaming a field means
         * renaming its pair of accessors too.
         */
        private String mem_card;
        private String mem_type;
        private String recent_title;
        /**
         * date is kept as a String; no parsing or format check happens here.
         */
        private String date;

        private int vip_level;
        /**
         * follow_stutus is an int whose values are not interpreted anywhere in this class.
         */
        private int follow_stutus;

        private String mem_nickname;
        private String mem_head_img;
        private String authIcon;
        /**
         * Labels reuse ZhikuDocItemBean.LabelBean; the list is null until setDocLabels is called.
         */
        private List<ZhikuDocItemBean.LabelBean> docLabels;

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getRecent_title() {
            return recent_title;
        }

        public void setRecent_title(String recent_title) {
            this.recent_title = recent_title;
        }

        public String getMem_type() {
            return mem_type;
        }

        public void setMem_type(String mem_type) {
            this.mem_type = mem_type;
        }

        public String getMem_card() {
            return mem_card;
        }

        public void setMem_card(String mem_card) {
            this.mem_card = mem_card;
        }

        public String getMem_head_img() {
            return mem_head_img;
        }

        public void setMem_head_img(String mem_head_img) {
            this.mem_head_img = mem_head_img;
        }

        public String getMem_nickname() {
            return mem_nickname;
        }

        public void setMem_nickname(String mem_nickname) {
            this.mem_nickname = mem_nickname;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getFollow_stutus() {
            return follow_stutus;
        }

        public void setFollow_stutus(int follow_stutus) {
            this.follow_stutus = follow_stutus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getDocformat() {
            return docformat;
        }

        public void setDocformat(String docformat) {
            this.docformat = docformat;
        }


        public int getOnlyvip() {
            return onlyvip;
        }

        public void setOnlyvip(int onlyvip) {
            this.onlyvip = onlyvip;
        }

        public String getOnlyvipIcon() {
            return onlyvipIcon;
        }

        public void setOnlyvipIcon(String onlyvipIcon) {
            this.onlyvipIcon = onlyvipIcon;
        }


        public String getRecommentType() {
            return recommentType;
        }

        public void setRecommentType(String recommentType) {
            this.recommentType = recommentType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<ZhikuDocItemBean.LabelBean> getDocLabels() {
            return docLabels;
        }

        public void setDocLabels(List<ZhikuDocItemBean.LabelBean> docLabels) {
            this.docLabels = docLabels;
        }
    }
}
