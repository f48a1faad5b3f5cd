/*
 * Room entity for lesson-level study records in table_collegelessonstudy, one row per lessonId. It
 * repeats the course fields of CollegeMyStudyBean and adds a lesson URL, a watch time, a progress
 * text, a lesson name and a course type. Fields are declared between accessor groups rather than
 * at the top; their placement has no effect on Java behaviour.
 */
package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "table_collegelessonstudy")
public class CollegeMyStudyLessonBean {

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Primary key as a primitive int, so it can never be null; an instance whose lessonId is never
     * set is keyed 0, and all such instances share that one key.
     */
    @PrimaryKey
    private int lessonId;

    private String url;

    /**
     * watchTime is a boxed Integer; it returns null until set, and unboxing that null into an int
     * throws a NullPointerException.
     */
    public Integer getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(Integer watchTime) {
        this.watchTime = watchTime;
    }

    private Integer watchTime;

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    private String progressText;

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    private String lessonName;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * courseType is a String, unlike the Integer courseId beside it, so any comparison on it is by
     * text.
     */
    private String courseType;
    private Integer courseId;
    private String courseName;
    private String imgurl;
    private String lessonText;

    private String leaningRateText;
    private String lessonTextSum;
    private Integer leaningRate;
    private Integer leaningRateSum;

    private String memcard;
    private String ctime;


    /**
     * Takes and returns a primitive int, so a caller passing an Integer lessonId taken from
     * CollegeMyStudyBean unboxes it here and gets a NullPointerException if it is null.
     */
    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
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

    /**
     * Output starts with the prefix CollegeMyStudyBean, the same as that class's toString, so
     * lesson records are told apart in logs by the trailing lessonName, courseType and
     * progressText entries; url and watchTime are not printed.
     */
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
                ", lessonName='" + lessonName + '\'' +
                ", courseType='" + courseType + '\'' +
                ", progressText='" + progressText + '\'' +
                '}';
    }
}
