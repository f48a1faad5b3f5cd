/*
 * Wraps the TopicBean list read from the JSON key zhutiList. When that key is absent, Gson leaves
 * the list null.
 */
package com.pelmevo.zgjkj.beans;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;

import java.util.List;

/**
 * 关注话题response
 */

public class FollowTopicResponse {

    @SerializedName("zhutiList")
    private List<TopicBean> zhutiList;

    public List<TopicBean> getZhutiList() {
        return zhutiList;
    }

    public void setZhutiList(List<TopicBean> zhutiList) {
        this.zhutiList = zhutiList;
    }
}
