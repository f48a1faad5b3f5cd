/*
 * Models a classification page response: it extends BaseBean and adds a task-finished flag, two
 * int settings and a list of ZhikuDocItemBean entries. The static nested DatasBean describes one
 * listed item: jump action, name, image, counts, VIP and recommendation markers, labels typed as
 * ZhikuDocItemBean.LabelBean, and the member's type, level, card, avatar, nickname and follow
 * state. Each class is only fields with getters and setters. Data enters through the setters or a
 * parser that fills fields, and leaves through the getters.
 */
package com.pelmevo.zgjkj.beans.zhiku5000;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class ZhikuClassificationBean extends BaseBean {
    /**
     * finishtask is a String holding "Y" or "N", so a test compares text, e.g.
     * "Y".equals(getFinishtask()), which also returns false when the field is null.
     */
    private String finishtask;// "Y";N
    /**
     * gettime and cache are ints and read 0 until set.
     */
    private int gettime;
    private int cache;
    /**
     * datas is typed as ZhikuDocItemBean, not as the nested DatasBean below, so list items come
     * back as ZhikuDocItemBean objects.
     */
    private List<ZhikuDocItemBean> datas;

    public int getGettime() {
        return gettime;
    }

    public void setGettime(int gettime) {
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


    public List<ZhikuDocItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ZhikuDocItemBean> datas) {
        this.datas = datas;
    }

    /**
     * Being static, DatasBean needs no outer instance and can be built on its own.
     */
    public static class DatasBean {
        private String action;//跳转
        private String name;
        private String desc;
        private String imageUrl;//图片
        private String readCount;//阅读数
        private String docformat;//档案格式
        /**
         * onlyvip starts at 0, so an item without the field shows no VIP icon under the rule in
         * its comment.
         */
        private int onlyvip = 0;//1是VIP，显示VIPIcon
        private String onlyvipIcon;
        private String recommentType; //推荐类型 0 不推荐，1是最新， 2是热门 recent：最新
        private String date;//展示文案
        private List<ZhikuDocItemBean.LabelBean> docLabels;
        private String recent_title;//昵称下面小字

        /**
         * mem_type and mem_card are Strings while vip_level and follow_stutus are ints, so their
         * codes are compared differently: "2".equals(getMem_card()) for the card, getVip_level()
         * == 1 for the level.
         */
        private String mem_type;//会员类型 0个人会员 1机构会员 2.机构管理员会员 32:非VIP 40:VIP
        private int vip_level;//0:非VIP 1:VIP 2:绿色VIP 3:金色VIP 4:黄金VIP 5:超级VIP
        private String mem_card;//会员身份 0:非会员 1:已申请未通过 2:会员, 0、1都显示"加入"2已加入，不显示加入
        private String mem_head_img;//会员头像
        private String mem_nickname;//会员名称
        /**
         * The underscore names, including follow_stutus, appear in the accessors too, as
         * getFollow_stutus, so renaming a field means renaming its pair of accessors.
         */
        private int follow_stutus;//关注状态,0否，1是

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
