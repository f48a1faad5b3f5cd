/*
 * Adds a list of member entries to BaseBean; each entry, the nested ChangeBean, carries a member's
 * type, card, head image, nickname, VIP level, follow status and recent title.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class ChangeOneChangeBean extends BaseBean {

    /**
     * Stays null until setDatas is called, so code that iterates it needs a null check when no
     * list was assigned.
     */
    private List<ChangeBean> datas;

    public List<ChangeBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ChangeBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested class, so entries can be created without an outer ChangeOneChangeBean
     * instance.
     */
    public static class ChangeBean {

        private String mem_type;
        private String mem_card;
        private String mem_head_img;
        private String mem_nickname;
        /**
         * vip_level and follow_stutus are primitive ints, so an entry never given them reads 0,
         * not null.
         */
        private int vip_level;
        private int follow_stutus;
        private String recent_title;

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

        public String getRecent_title() {
            return recent_title;
        }

        public void setRecent_title(String recent_title) {
            this.recent_title = recent_title;
        }
    }
}
