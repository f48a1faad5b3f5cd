package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class RecommendConcernsInfoUpload implements Serializable {

    private int flag;
    private String followids;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getFollowids() {
        return followids;
    }

    public void setFollowids(String followids) {
        this.followids = followids;
    }
}
