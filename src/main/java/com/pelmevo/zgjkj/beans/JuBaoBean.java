package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class JuBaoBean implements Serializable {

    private int objType;
    private String objId;
    private String tipoffs1;
    private String tipoffs2;

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getTipoffs1() {
        return tipoffs1;
    }

    public void setTipoffs1(String tipoffs1) {
        this.tipoffs1 = tipoffs1;
    }

    public String getTipoffs2() {
        return tipoffs2;
    }

    public void setTipoffs2(String tipoffs2) {
        this.tipoffs2 = tipoffs2;
    }
}
