/*
 * Models a study-history response as a list of DatasBean groups, each pairing an hTime string with
 * the ListCourseBean records under it. Every class here implements Serializable, so the whole tree
 * can go through Java serialization, provided the List instances placed in it are serializable
 * too. The nested classes are static, so each can be created without an enclosing instance. The
 * fields are plain storage behind getters and setters.
 */
package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StudyRecordBean extends BaseBean implements Serializable {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One group in the record list; the sample keys in the comment below match the field names
     * hTime and listCourse.
     */
    public static class DatasBean implements Serializable {
        /**
         * hTime : 2017-11-05
         * listCourse : [{"courseId":542149,"courseName":"续前章. 思维与各相关概念","islive":0,"viewtimes":2,"lesson":100}]
         */

        private String hTime;
        /**
         * Null until something assigns it, so callers that iterate the list should check for null
         * first.
         */
        private List<ListCourseBean> listCourse;

        public String getHTime() {
            return hTime;
        }

        public void setHTime(String hTime) {
            this.hTime = hTime;
        }

        public List<ListCourseBean> getListCourse() {
            return listCourse;
        }

        public void setListCourse(List<ListCourseBean> listCourse) {
            this.listCourse = listCourse;
        }

        /**
         * One course entry with no checks or conversions, so an unset field leaves the ints at 0
         * and the strings at null.
         */
        public static class ListCourseBean implements Serializable {
            /**
             * courseId : 542149
             * courseName : 续前章. 思维与各相关概念
             * imgurl :
             * islive : 0
             * viewtimes : 2
             * lesson : 100
             * lessonStep
             */

            private int courseId;
            private String courseName;
            private String imgurl;
            private int islive;
            private int viewtimes;
            private int lesson;
            /**
             * Kept as a String, unlike the int lesson field beside it, so its value is passed
             * through without numeric conversion.
             */
            private String lessonStep;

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

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getIslive() {
                return islive;
            }

            public void setIslive(int islive) {
                this.islive = islive;
            }

            public int getViewtimes() {
                return viewtimes;
            }

            public void setViewtimes(int viewtimes) {
                this.viewtimes = viewtimes;
            }

            public int getLesson() {
                return lesson;
            }

            public void setLesson(int lesson) {
                this.lesson = lesson;
            }

            public String getLessonStep() {
                return lessonStep;
            }

            public void setLessonStep(String lessonStep) {
                this.lessonStep = lessonStep;
            }
        }

    }

}
