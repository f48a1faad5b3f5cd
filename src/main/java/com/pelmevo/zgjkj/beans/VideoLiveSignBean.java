package com.pelmevo.zgjkj.beans;

/** Body of a live room's sign-in: the course, whether the viewer is a doctor and in which role, or the form's where-from, name, unit, title and department. */
public class VideoLiveSignBean {
    private int courseId;
    private int isDoctor;
    private String doctorRole;
    private String province;
    private String city;
    private String name;
    private String unit;
    private String title;
    private String memOfficeOther;
    private String memJobtitleOther;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getIsDoctor() {
        return isDoctor;
    }

    public void setIsDoctor(int isDoctor) {
        this.isDoctor = isDoctor;
    }

    public String getDoctorRole() {
        return doctorRole;
    }

    public void setDoctorRole(String doctorRole) {
        this.doctorRole = doctorRole;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMemOfficeOther() {
        return memOfficeOther;
    }

    public void setMemOfficeOther(String memOfficeOther) {
        this.memOfficeOther = memOfficeOther;
    }

    public String getMemJobtitleOther() {
        return memJobtitleOther;
    }

    public void setMemJobtitleOther(String memJobtitleOther) {
        this.memJobtitleOther = memJobtitleOther;
    }
}
