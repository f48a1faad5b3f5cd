package com.pelmevo.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * A lesson's study progress kept on the device (one row per lesson and member card).
 */
@Entity(indexes = {@Index(value = "lessonId DESC, memCard DESC", unique = true)})
public class StudyLessonBean {

    @Id
    private Long id;
    private int lessonId;
    private String lessonName;
    private String url;
    private String imgUrl;
    private String lessonText;
    private String leaningRateText;
    private String lessonTextSum;
    private int leaningRate;
    private int leaningRateSum;
    private String memCard;
    private String cTime;
    private int courseId;
    private String courseName;
    private String courseType;
    private String progressText;
    private int progress;
    private long watchTime;

    public StudyLessonBean() {
    }

    public StudyLessonBean(Long id, int lessonId, String lessonName, String url, String imgUrl, String lessonText, String leaningRateText, String lessonTextSum, int leaningRate, int leaningRateSum, String memCard, String cTime, int courseId, String courseName, String courseType, String progressText, int progress, long watchTime) {
        this.id = id;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.url = url;
        this.imgUrl = imgUrl;
        this.lessonText = lessonText;
        this.leaningRateText = leaningRateText;
        this.lessonTextSum = lessonTextSum;
        this.leaningRate = leaningRate;
        this.leaningRateSum = leaningRateSum;
        this.memCard = memCard;
        this.cTime = cTime;
        this.courseId = courseId;
        this.courseName = courseName;
        this.courseType = courseType;
        this.progressText = progressText;
        this.progress = progress;
        this.watchTime = watchTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public int getLeaningRate() {
        return leaningRate;
    }

    public void setLeaningRate(int leaningRate) {
        this.leaningRate = leaningRate;
    }

    public int getLeaningRateSum() {
        return leaningRateSum;
    }

    public void setLeaningRateSum(int leaningRateSum) {
        this.leaningRateSum = leaningRateSum;
    }

    public String getMemCard() {
        return memCard;
    }

    public void setMemCard(String memCard) {
        this.memCard = memCard;
    }

    public String getCTime() {
        return cTime;
    }

    public void setCTime(String cTime) {
        this.cTime = cTime;
    }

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

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }
}
