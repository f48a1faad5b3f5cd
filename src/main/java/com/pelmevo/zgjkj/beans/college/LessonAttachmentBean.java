/*
 * Carries one lesson attachment's fields through plain getters and setters, with no derived values
 * or checks.
 */
package com.pelmevo.zgjkj.beans.college;

public class LessonAttachmentBean {

    private int coursewarePage;
    /**
     * lessonId is an int here but a String in QuestionscBean.DatasBean, so matching the two needs
     * a conversion such as String.valueOf.
     */
    private int lessonId;
    private String courseware;
    private String lessonName;
    private int indexTag;
    /**
     * A double, unlike the int prices in LecturerHighDetailsBean.CourseDatas. canTry and indexTag
     * are plain ints that read 0 when never set.
     */
    private double price;
    private int canTry;

    public int getCoursewarePage() {
        return coursewarePage;
    }

    public void setCoursewarePage(int coursewarePage) {
        this.coursewarePage = coursewarePage;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getCourseware() {
        return courseware;
    }

    public void setCourseware(String courseware) {
        this.courseware = courseware;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(int indexTag) {
        this.indexTag = indexTag;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCanTry() {
        return canTry;
    }

    public void setCanTry(int canTry) {
        this.canTry = canTry;
    }
}
