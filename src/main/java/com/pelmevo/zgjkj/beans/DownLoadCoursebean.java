/*
 * Room entity for table_downloadcourse describing one cached course, with its name, image, lesson
 * counts, cache time and course details. content and contentInfo are kept in step: setContent
 * parses the JSON text into contentInfo through GsonUtils, and setContentInfo serializes the
 * object back into content, so the setter called last decides both. Only content is stored, since
 * contentInfo and lessonList are marked @Ignore. When Room fills a loaded row through setContent,
 * contentInfo is rebuilt from it.
 */
package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.arialyy.aria.core.download.DownloadEntity;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.GsonUtils;

import java.util.List;

@Entity(tableName = "table_downloadcourse")
public class DownLoadCoursebean {
    /**
     * Left null on a new bean so that Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)private Integer _id;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    /**
     * Not persisted, so the lesson downloads must be attached again after each load.
     */
    @Ignore
    private List<DownloadEntity> lessonList;

    public List<DownloadEntity> getLessonList() {
        return lessonList;
    }

    public void setLessonList(List<DownloadEntity> lessonList) {
        this.lessonList = lessonList;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    /**
     * Starts at -1 until a real course id is set.
     */
    private Integer courseId=-1;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    private String courseName;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    private String imgurl;

    private String lessonTextSum;//一共几课

    public String getLessonTextSum() {
        return lessonTextSum;
    }

    public void setLessonTextSum(String lessonTextSum) {
        this.lessonTextSum = lessonTextSum;
    }

    public String getLessonHaveDown() {
        return lessonHaveDown;
    }

    public void setLessonHaveDown(String lessonHaveDown) {
        this.lessonHaveDown = lessonHaveDown;
    }

    private String lessonHaveDown;//已缓存几课

    private String memcard;

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }
    private String content;
    @Ignore private CollegeCurriculumDetailsBean.DatasBean contentInfo;//用来保存课程数据

    public String getContent() {
        return content;
    }

    public CollegeCurriculumDetailsBean.DatasBean getContentInfo() {
        return contentInfo;
    }

    public void setContent(String content) {
        this.content = content;
        // Reparses on every call, so contentInfo reflects the latest JSON text.
        contentInfo= GsonUtils.fromJson(content,CollegeCurriculumDetailsBean.DatasBean.class);
    }

    public void setContentInfo(CollegeCurriculumDetailsBean.DatasBean contentInfo) {
        this.contentInfo = contentInfo;
        // Writes the object back as JSON so that the persisted content matches it.
        this.content=GsonUtils.toJson(contentInfo);
    }
    private String downLoadnTime;//缓存时间

    public String getDownLoadnTime() {
        return downLoadnTime;
    }

    public void setDownLoadnTime(String downLoadnTime) {
        this.downLoadnTime = downLoadnTime;
    }
}
