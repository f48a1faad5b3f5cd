package com.pelmevo.zgjkj.beans;

import java.util.List;

/**
 * 直播间的礼物列表和用户可用的积分。
 */
public class LivePresentListBean {
    private List<LivePresentBean> giftList;
    private int score;

    public List<LivePresentBean> getGiftList() {
        return giftList;
    }

    public int getScore() {
        return score;
    }

    public static class LivePresentBean {
        private String giftName;
        private int id;
        private String imgCode;
        private int score;
        private int status;
        private int weight;
        /**
         * 选中标记，只在界面上用。
         */
        private boolean bg;

        public LivePresentBean(String giftName, int id, String imgCode, int score, int status, int weight, boolean bg) {
            this.giftName = giftName;
            this.id = id;
            this.imgCode = imgCode;
            this.score = score;
            this.status = status;
            this.weight = weight;
            this.bg = bg;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getId() {
            return id;
        }

        public String getImgCode() {
            return imgCode;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isBg() {
            return bg;
        }

        public void setBg(boolean bg) {
            this.bg = bg;
        }
    }
}
