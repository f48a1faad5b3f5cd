package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class TeamStudyBean extends BaseBean {

    private String startTime;
    private String endTime;
    private List<TeamStudy> datas;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<TeamStudy> getDatas() {
        return datas;
    }

    public void setDatas(List<TeamStudy> datas) {
        this.datas = datas;
    }

    public static class TeamStudy implements Serializable {
        private String year;
        private List<TeamDateList> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<TeamDateList> getList() {
            return list;
        }

        public void setList(List<TeamDateList> list) {
            this.list = list;
        }

        public static class TeamDateList implements Serializable {
            private String month;
            private int status;
            private boolean select;
            private List<TeamDateSecondList> list;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<TeamDateSecondList> getList() {
                return list;
            }

            public void setList(List<TeamDateSecondList> list) {
                this.list = list;
            }

            public static class TeamDateSecondList implements Serializable {
                private int id;
                private String name;
                private String url;
                private String time;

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

            }

        }

    }
}
