package com.pelmevo.zgjkj.beans.wenda;

import java.util.List;

/**
 * 答题页：type 为 1 时带回这一轮的题目（datas）和答题信息（info），否则 result 为提示。
 */
public class DatiMainBean {
    private int type;
    private int dailyType;
    private InfoBean info;
    private List<DatiSubjectBean> datas;
    private DatiMainTipsBean result;

    public int getType() {
        return type;
    }

    public int getDailyType() {
        return dailyType;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<DatiSubjectBean> getDatas() {
        return datas;
    }

    public DatiMainTipsBean getResult() {
        return result;
    }

    public static class InfoBean {
        private String key;
        private int type;
        private int answerTotalTime;
        private int answerTimeType;
        private int wait;
        private String shareTitle;
        private String shareDesc;
        private String shareUrl;
        private String shareImg;

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

        public int getAnswerTotalTime() {
            return answerTotalTime;
        }

        public int getAnswerTimeType() {
            return answerTimeType;
        }

        public int getWait() {
            return wait;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareImg() {
            return shareImg;
        }
    }
}
