package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CollegeOtherBean extends BaseBean {

    private List<DatasBean> datas;
    private Teacher teacher;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Teacher teacher) {
        this.teacher = teacher;
    }

    public static class DatasBean implements Serializable {
        private int courseId;
        private String courseName;
        private String courseType;
        private int countyFlag;
        private String imgurl;
        private int learningProgress;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public int getCountyFlag() {
            return countyFlag;
        }

        public void setCountyFlag(int countyFlag) {
            this.countyFlag = countyFlag;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public int getLearningProgress() {
            return learningProgress;
        }

        public void setLearningProgress(int learningProgress) {
            this.learningProgress = learningProgress;
        }

    }

    public static class Teacher implements Serializable {
        private String name;
        private String photo;
        private String imgurl;
        private String summary;
        private int courseCount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

    }
}
