package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class HistroyPushBean implements Serializable {

    private int type;
    private int courseId;
    private String title;
    private String buttonText;

    public HistroyPushBean() {
    }

    public HistroyPushBean(int type, int courseId, String title, String buttonText) {
        this.type = type;
        this.courseId = courseId;
        this.title = title;
        this.buttonText = buttonText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
