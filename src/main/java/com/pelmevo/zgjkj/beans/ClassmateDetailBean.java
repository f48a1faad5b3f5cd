/*
 * Serializable holder for a class's detail data: the class id and name, a student count, the pugc
 * card, image, nickname and phone, a summary, state and study flag, the joined user's data, share
 * values and an image URL, plus a nested ZhikuHomeBaseBean of ZhikuSecondListBean items. Every
 * member is a plain getter or setter, so values pass through unchanged.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only when the objects held in userData and data are
 * serializable as well; otherwise writing it throws NotSerializableException.
 */
public class ClassmateDetailBean implements Serializable {
    private String classId;

    private String circleName;
    /**
     * The student count is kept as a String, so it is shown as received and needs parsing before
     * any arithmetic.
     */
    private String studentsNums;
    private String pugcCard;
    private String pugcImg;
    private String pugcNickname;
    private String pugcPhone;
    private String summary;
    private String classState;
    /**
     * Primitive boolean, so it reads false until setStudy(true) is called.
     */
    private boolean study;
    private String desc;
    private ClassmateJoinUserBean userData;
    /**
     * The four share fields start as "" rather than null, so a share built from a fresh instance
     * gets empty strings; a setter given null still replaces that default with null.
     */
    private String shareImg = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareDesc = "";
    private String imgUrl;

    /**
     * The generic type is fixed to ZhikuSecondListBean, so only that item type can be held here.
     */
    private ZhikuHomeBaseBean<ZhikuSecondListBean> data;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPugcPhone() {
        return pugcPhone;
    }

    public void setPugcPhone(String pugcPhone) {
        this.pugcPhone = pugcPhone;
    }

    public ClassmateJoinUserBean getUserData() {
        return userData;
    }

    public void setUserData(ClassmateJoinUserBean userData) {
        this.userData = userData;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getStudentsNums() {
        return studentsNums;
    }

    public void setStudentsNums(String studentsNums) {
        this.studentsNums = studentsNums;
    }

    public String getPugcCard() {
        return pugcCard;
    }

    public void setPugcCard(String pugcCard) {
        this.pugcCard = pugcCard;
    }

    public String getPugcImg() {
        return pugcImg;
    }

    public void setPugcImg(String pugcImg) {
        this.pugcImg = pugcImg;
    }

    public String getPugcNickname() {
        return pugcNickname;
    }

    public void setPugcNickname(String pugcNickname) {
        this.pugcNickname = pugcNickname;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getClassState() {
        return classState;
    }

    public void setClassState(String classState) {
        this.classState = classState;
    }

    public boolean isStudy() {
        return study;
    }

    public void setStudy(boolean study) {
        this.study = study;
    }

    public ZhikuHomeBaseBean<ZhikuSecondListBean> getData() {
        return data;
    }

    public void setData(ZhikuHomeBaseBean<ZhikuSecondListBean> data) {
        this.data = data;
    }
}
