package com.pelmevo.zgjkj.beans;

import java.util.List;

/**
 * 新闻列表的曝光上报（请求体）：一次滑动停下时可见的条目。
 */
public class ExposureCountBean {
    private List<ExposureCount> datas;

    public List<ExposureCount> getDatas() {
        return datas;
    }

    public void setDatas(List<ExposureCount> datas) {
        this.datas = datas;
    }

    public static class ExposureCount {
        private String newsId;
        private String type;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
