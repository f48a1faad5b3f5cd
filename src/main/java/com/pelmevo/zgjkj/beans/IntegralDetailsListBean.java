package com.pelmevo.zgjkj.beans;

import java.util.List;

/**
 * 一类积分明细的一页：条目、取下一页用的 lastItem 和无数据时的提示。
 */
public class IntegralDetailsListBean {
    private List<IntegralDetailsListDataBean> datas;
    private long lastItem;
    private String noDataMessage;

    public List<IntegralDetailsListDataBean> getDatas() {
        return datas;
    }

    public long getLastItem() {
        return lastItem;
    }

    public String getNoDataMessage() {
        return noDataMessage;
    }

    public static class IntegralDetailsListDataBean {
        private String buttonTitle;
        private int buttonType;
        private String date;
        private String icon;
        private String scoreChange;
        private String title;
        private int type;
        private String url;

        public String getButtonTitle() {
            return buttonTitle;
        }

        public int getButtonType() {
            return buttonType;
        }

        public String getDate() {
            return date;
        }

        public String getIcon() {
            return icon;
        }

        public String getScoreChange() {
            return scoreChange;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
