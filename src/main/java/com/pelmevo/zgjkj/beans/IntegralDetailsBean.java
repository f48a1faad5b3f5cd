package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细页：头部的积分汇总和明细的分类。
 */
public class IntegralDetailsBean {
    private IntegralDetailsHeaderBean header;
    private List<IntegralDetailsDataBean> datas;

    public IntegralDetailsHeaderBean getHeader() {
        return header;
    }

    public List<IntegralDetailsDataBean> getDatas() {
        return datas;
    }

    public static class IntegralDetailsHeaderBean implements Serializable {
        private int score;
        private int subScore;
        private String title;
        private String subTitle;
        private String unit;

        public int getScore() {
            return score;
        }

        public int getSubScore() {
            return subScore;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class IntegralDetailsDataBean implements Serializable {
        private String title;
        private int type;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
