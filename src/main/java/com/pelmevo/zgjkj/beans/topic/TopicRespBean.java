/*
 * Holds one page of TopicBean items, a list of TopicTypeBean types and a loadMore marker. Gson
 * maps each field through an explicit key name.
 */
package com.pelmevo.zgjkj.beans.topic;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;

import java.util.List;

public class TopicRespBean {

    /**
     * Kept as a String rather than a boolean, so callers get its text exactly as set, with no
     * parsing here.
     */
    @SerializedName("loadMore")
    private String loadMore;
    @SerializedName("zhutiList")
    private List<TopicBean> zhutiList;
    @SerializedName("typeList")
    private List<TopicTypeBean> typeList;

    public String getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(String loadMore) {
        this.loadMore = loadMore;
    }

    public List<TopicBean> getZhutiList() {
        return zhutiList;
    }

    public void setZhutiList(List<TopicBean> zhutiList) {
        this.zhutiList = zhutiList;
    }

    public List<TopicTypeBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TopicTypeBean> typeList) {
        this.typeList = typeList;
    }
}
