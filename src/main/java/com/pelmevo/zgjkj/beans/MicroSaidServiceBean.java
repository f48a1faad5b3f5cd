/*
 * Carries four values between callers; being Serializable, it can be passed as one serialized
 * object.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * desc   : 微语数据传递
 */
public class MicroSaidServiceBean implements Serializable {

    /**
     * These initializers give 0 and an empty string when the no-argument constructor is used, so
     * getTopicContent returns an empty string rather than null in that case.
     */
    private int classifyId = 0;// 分类ID
    private int topicId = 0;
    private int anonymousId = 0;// 匿名
    private String topicContent = "";// 结果

    public MicroSaidServiceBean() {
    }

    /**
     * Overwrites all four defaults. Passing null for topicContent stores null, so the empty-string
     * default no longer applies.
     */
    public MicroSaidServiceBean(int classifyId, int topicId, int anonymousId, String topicContent) {
        this.classifyId = classifyId;
        this.topicId = topicId;
        this.anonymousId = anonymousId;
        this.topicContent = topicContent;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getAnonymousId() {
        return anonymousId;
    }

    public void setAnonymousId(int anonymousId) {
        this.anonymousId = anonymousId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

}
