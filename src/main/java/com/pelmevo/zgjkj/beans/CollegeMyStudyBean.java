/*
 * Room entity for course-level study records in table_collegestudy, one row per courseId. Besides
 * the course name and image it keeps lesson and rate values both as display strings and as Integer
 * numbers, a member card, a creation time string and a lessonId; toString prints all eleven
 * fields.
 */
package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.Nullable;

@Entity(tableName = "table_collegestudy")
public class CollegeMyStudyBean {

    /**
     * courseId is the primary key, so courseId alone identifies a row; two records for the same
     * course share one key.
     */
    @PrimaryKey
    @Nullable
    private Integer courseId;
    private String courseName;
    private String imgurl;
    private String lessonText;

    /**
     * Rates come in pairs of a text and an Integer; the Integers are boxed, so an unset value
     * stays null and unboxing it into an int throws a NullPointerException.
     */
    private String leaningRateText;
    private String lessonTextSum;
    private Integer leaningRate;
    private Integer leaningRateSum;

    private String memcard;
    /**
     * ctime is stored as a String, not a number, so ordering by it in SQL compares text.
     */
    private String ctime;

    /**
     * lessonId is a boxed Integer here, while CollegeMyStudyLessonBean uses a primitive int key of
     * the same name.
     */
    private Integer lessonId;

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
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

    public String getLessonText() {
        return lessonText;
    }

    public void setLessonText(String lessonText) {
        this.lessonText = lessonText;
    }

    public String getLeaningRateText() {
        return leaningRateText;
    }

    public void setLeaningRateText(String leaningRateText) {
        this.leaningRateText = leaningRateText;
    }

    public String getLessonTextSum() {
        return lessonTextSum;
    }

    public void setLessonTextSum(String lessonTextSum) {
        this.lessonTextSum = lessonTextSum;
    }

    public Integer getLeaningRate() {
        return leaningRate;
    }

    public void setLeaningRate(Integer leaningRate) {
        this.leaningRate = leaningRate;
    }

    public Integer getLeaningRateSum() {
        return leaningRateSum;
    }

    public void setLeaningRateSum(Integer leaningRateSum) {
        this.leaningRateSum = leaningRateSum;
    }

    @Override
    public String toString() {
        return "CollegeMyStudyBean{" +
                "courseId=" + courseId +
                ", courseName='" + courseName + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", lessonText='" + lessonText + '\'' +
                ", leaningRateText='" + leaningRateText + '\'' +
                ", lessonTextSum='" + lessonTextSum + '\'' +
                ", leaningRate=" + leaningRate +
                ", leaningRateSum=" + leaningRateSum +
                ", memcard='" + memcard + '\'' +
                ", ctime='" + ctime + '\'' +
                ", lessonId=" + lessonId +
                '}';
    }
}
