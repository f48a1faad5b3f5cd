package com.pelmevo.zgjkj.beans.videoBean;

import java.io.Serializable;

public class TCVideoInfo implements Serializable {

    private int iscollection;

    public int getIscollection() {
        return iscollection;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }
}
