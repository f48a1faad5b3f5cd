package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * A class of the institution: id, name, description, the member count as shown, and the contact phone.
 */
public class ClassesListBean implements Serializable {
    private int id;
    private String className;
    private String classDes;
    private String numberText;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassDes() {
        return classDes;
    }

    public void setClassDes(String classDes) {
        this.classDes = classDes;
    }

    public String getNumberText() {
        return numberText;
    }

    public void setNumberText(String numberText) {
        this.numberText = numberText;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
