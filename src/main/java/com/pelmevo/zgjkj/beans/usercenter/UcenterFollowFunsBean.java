package com.pelmevo.zgjkj.beans.usercenter;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class UcenterFollowFunsBean extends BaseBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        @SerializedName("id")
        private String idX;
        private String name;
        private String headimg;
        private String authIcon;
        private int isfollowed;
        private String orgPropty;
        private String p_title;
        private String p_unit;
        private long ctime;

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public int getIsfollowed() {
            return isfollowed;
        }

        public void setIsfollowed(int isfollowed) {
            this.isfollowed = isfollowed;
        }

        public String getOrgPropty() {
            return orgPropty;
        }

        public void setOrgPropty(String orgPropty) {
            this.orgPropty = orgPropty;
        }

        public String getP_title() {
            return p_title;
        }

        public void setP_title(String p_title) {
            this.p_title = p_title;
        }

        public String getP_unit() {
            return p_unit;
        }

        public void setP_unit(String p_unit) {
            this.p_unit = p_unit;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

    }
}
