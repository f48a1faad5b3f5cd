/*
 * Wraps a single list of courses, reusing CollegeMainBean's nested Courses type; the list stays
 * null until setCourses is called.
 */
package com.pelmevo.zgjkj.beans;

import java.util.List;

public class CollegeZhuantiBean {

    private List<CollegeMainBean.CollegeMainListBean.Courses> courses;

    public List<CollegeMainBean.CollegeMainListBean.Courses> getCourses() {
        return courses;
    }

    public void setCourses(List<CollegeMainBean.CollegeMainListBean.Courses> courses) {
        this.courses = courses;
    }

}
