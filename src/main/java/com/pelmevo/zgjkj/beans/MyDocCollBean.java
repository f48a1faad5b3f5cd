package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MyDocCollBean extends BaseBean {

    private long lastitem;
    private List<DatasBean> datas;

    public long getLastitem() {
        return lastitem;
    }

    public void setLastitem(long lastitem) {
        this.lastitem = lastitem;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private int id;
        private String name;
        private String docformat;
        private int readtimes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDocformat() {
            return docformat;
        }

        public void setDocformat(String docformat) {
            this.docformat = docformat;
        }

        public int getReadtimes() {
            return readtimes;
        }

        public void setReadtimes(int readtimes) {
            this.readtimes = readtimes;
        }

    }
}
