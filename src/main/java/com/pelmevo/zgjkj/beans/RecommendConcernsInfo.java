/*
 * Wraps a list of DatasBean entries, each describing one member (nickname, head image, member
 * card, type, VIP level, recent title) with a follow status. The selected state is derived from
 * follow_stutus rather than stored on its own: setSelected writes the status and isSelected reads
 * it.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;


public class RecommendConcernsInfo extends BaseBean {


    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String authIcon;
        private String mem_type;
        private String recent_title;
        private String mem_nickname;
        private String mem_head_img;
        private String mem_card;
        private int vip_level;
        private int follow_stutus;
        private boolean selected;

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getMem_type() {
            return mem_type;
        }

        public void setMem_type(String mem_type) {
            this.mem_type = mem_type;
        }

        public String getRecent_title() {
            return recent_title;
        }

        public void setRecent_title(String recent_title) {
            this.recent_title = recent_title;
        }

        public String getMem_nickname() {
            return mem_nickname;
        }

        public void setMem_nickname(String mem_nickname) {
            this.mem_nickname = mem_nickname;
        }

        public String getMem_head_img() {
            return mem_head_img;
        }

        public void setMem_head_img(String mem_head_img) {
            this.mem_head_img = mem_head_img;
        }

        public String getMem_card() {
            return mem_card;
        }

        public void setMem_card(String mem_card) {
            this.mem_card = mem_card;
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

        /**
         * Stores the status and sets the selected field true only for exactly 1, but isSelected
         * does not read that field.
         */
        public void setFollow_stutus(int follow_stutus) {
            this.follow_stutus = follow_stutus;
            if(follow_stutus == 1){
                selected = true;
            }else {
                selected = false;
            }
        }

        /**
         * Computed from follow_stutus, so any nonzero status counts: after setFollow_stutus(2),
         * this returns true even though the selected field was set false.
         */
        public boolean isSelected() {
            return follow_stutus != 0;
        }

        /**
         * Maps true to 1 and false to 0, so an earlier status such as 2 is replaced.
         */
        public void setSelected(boolean selected) {
            this.follow_stutus = selected ? 1 : 0;
        }


    }
}
