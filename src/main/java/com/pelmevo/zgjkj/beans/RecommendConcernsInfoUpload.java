package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

public class RecommendConcernsInfoUpload implements Serializable {

    private int flag;
    private List<String> followids;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<String> getFollowids() {
        return followids;
    }

    public void setFollowids(List<String> followids) {
        this.followids = followids;
    }
}
