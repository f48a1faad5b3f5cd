/*
 * Flat serializable record combining a user's identity fields, an organisation's id and name, a
 * rank index, a numeric learning value and several preformatted text fields. It has no nested
 * types and only stores values; no method computes or formats any of them. Numeric and text
 * versions of related values are set separately, so keeping them consistent is up to whoever fills
 * the object.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;


public class QuestionsDataBean implements Serializable{



    private String title;
    private int orgId;
    /**
     * Stored as given; nothing here checks that it starts at 0 or 1 or that it is unique.
     */
    private int rankIndex;
    private String orgName;
    /**
     * A String, while learningValue below is an int, so the total arrives as text and is never
     * summed from learningValue here.
     */
    private String totalLearningValue;
    /**
     * Display text kept next to the numeric learningValue; the two are set separately and can
     * disagree.
     */
    private String learningValueText;
    private int learningValue;
    private String studyNumText;
    /**
     * buttonText and userAction are plain strings set independently; no method here maps one to
     * the other.
     */
    private String buttonText;
    private String userName;
    private String headImgUrl;
    private String desc;
    private int id;
    private String memcard;
    private int status;
    private String userAction;

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStudyNumText() {
        return studyNumText;
    }

    public void setStudyNumText(String studyNumText) {
        this.studyNumText = studyNumText;
    }

    public int getLearningValue() {
        return learningValue;
    }

    public void setLearningValue(int learningValue) {
        this.learningValue = learningValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTotalLearningValue() {
        return totalLearningValue;
    }

    public void setTotalLearningValue(String totalLearningValue) {
        this.totalLearningValue = totalLearningValue;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public String getLearningValueText() {
        return learningValueText;
    }

    public void setLearningValueText(String learningValueText) {
        this.learningValueText = learningValueText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
