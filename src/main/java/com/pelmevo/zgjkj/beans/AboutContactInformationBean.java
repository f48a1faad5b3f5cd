package com.pelmevo.zgjkj.beans;

import java.util.List;

/**
 * 关于我们：联系方式分组，每组一个标题、链接和若干联系方式。
 */
public class AboutContactInformationBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String title;
        private String url;
        private List<String> contactInformation;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public List<String> getContactInformation() {
            return contactInformation;
        }
    }
}
