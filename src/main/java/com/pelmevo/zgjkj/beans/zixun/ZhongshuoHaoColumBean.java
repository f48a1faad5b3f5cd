package com.pelmevo.zgjkj.beans.zixun;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ZhongshuoHaoColumBean extends BaseBean {

    private int firstPosition;
    private int secPostion;
    private List<DatasBean> datas;
    private List<ConnerDatasBean> connerDatas;

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public int getSecPostion() {
        return secPostion;
    }

    public void setSecPostion(int secPostion) {
        this.secPostion = secPostion;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public List<ConnerDatasBean> getConnerDatas() {
        return connerDatas;
    }

    public void setConnerDatas(List<ConnerDatasBean> connerDatas) {
        this.connerDatas = connerDatas;
    }

    public static class DatasBean implements Serializable {
        @SerializedName("id")
        private int idX;
        private String name;
        private boolean select;
        private List<DatasSecondBean> secLevelCates;

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<DatasSecondBean> getSecLevelCates() {
            return secLevelCates;
        }

        public void setSecLevelCates(List<DatasSecondBean> secLevelCates) {
            this.secLevelCates = secLevelCates;
        }

        public static class DatasSecondBean implements Serializable {
            private int id;
            private String name;
            private boolean select;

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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

        }

    }

    public static class ConnerDatasBean implements Serializable {
        private String buttomTitle;
        private int topPage;
        private int activitiesFlag;
        private int hospitalId;

        public String getButtomTitle() {
            return buttomTitle;
        }

        public void setButtomTitle(String buttomTitle) {
            this.buttomTitle = buttomTitle;
        }

        public int getTopPage() {
            return topPage;
        }

        public void setTopPage(int topPage) {
            this.topPage = topPage;
        }

        public int getActivitiesFlag() {
            return activitiesFlag;
        }

        public void setActivitiesFlag(int activitiesFlag) {
            this.activitiesFlag = activitiesFlag;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

    }
}
