/*
 * Holds a serializable record of two text fields, a courseId, an integer onoff value and an
 * errorMsg, each read and written through a plain getter and setter with no checks or defaults.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * changing the fields changes that identity.
 */
public class Sch5_zhiboNotiBean implements Serializable {

    private String alertTitle;
    private String alertMsg;
    private int courseId;
    private int onoff;
    private String errorMsg;

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
