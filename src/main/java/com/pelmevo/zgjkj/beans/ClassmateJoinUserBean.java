package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * The form for joining a class: the class name shown in the title, and the user's name, unit, job
 * title and phone, prefilled from the course data and sent when the user applies.
 */
public class ClassmateJoinUserBean implements Serializable {
    private String className;
    private String username;
    private String unit;
    private String job_title;
    private String phone;

    public String getClassName() {
        return className;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
