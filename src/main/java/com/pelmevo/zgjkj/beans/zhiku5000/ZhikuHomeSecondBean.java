/*
 * Holds the data for one home-page section. It carries a title and title_desc pair, several single
 * values (phone, desc, type, imgUrl, action), and separate lists for each kind of entry. Most of
 * those lists hold ZhikuSecondListBean items; the slide-show and classify lists hold
 * ZhikuWheelAdBean, and the rank list holds ZhikuRankListBean. Every member is a plain field with
 * a getter and setter, with no validation or derived state between them.
 */
package com.pelmevo.zgjkj.beans.zhiku5000;

import com.pelmevo.zgjkj.beans.HorizontalScrollPositionBean;

import java.util.List;

/**
 * Extends HorizontalScrollPositionBean, so each instance also carries whatever that base class
 * holds, next to the fields declared here.
 */
public class ZhikuHomeSecondBean extends HorizontalScrollPositionBean {

    private String title;
    private String title_desc;

    /**
     * Each list field starts as null and stays null until its setter runs. Nothing here
     * substitutes an empty list, so callers must null-check before iterating.
     */
    private List<ZhikuSecondListBean> newsDatas;
    private List<ZhikuSecondListBean> docDatas;
    private List<ZhikuSecondListBean> ebookDatas;
    private List<ZhikuSecondListBean> knowledgeDatas;
    private List<ZhikuSecondListBean> myStudyDatas;
    private String phone;
    private String desc;
    /**
     * This is a primitive int, so an unset type reads as 0 rather than null.
     */
    private int type;
    private String imgUrl;
    private String action;
    /**
     * These two lists use ZhikuWheelAdBean, unlike the neighbouring lists, so their elements
     * cannot be mixed with the ZhikuSecondListBean lists.
     */
    private List<ZhikuWheelAdBean> slideShowDatas;
    private List<ZhikuWheelAdBean> classifyDatas;
    private List<ZhikuSecondListBean> authorDatas;
    private List<ZhikuSecondListBean> topicDatas;

    /**
     * This is the only list here typed to ZhikuRankListBean.
     */
    private List<ZhikuRankListBean> rankListDatas;

    /**
     * Getters hand back the stored list reference itself, so changes a caller makes to the
     * returned list show up in this bean.
     */
    public List<ZhikuSecondListBean> getNewsDatas() {
        return newsDatas;
    }

    public void setNewsDatas(List<ZhikuSecondListBean> newsDatas) {
        this.newsDatas = newsDatas;
    }

    public List<ZhikuSecondListBean> getDocDatas() {
        return docDatas;
    }

    public void setDocDatas(List<ZhikuSecondListBean> docDatas) {
        this.docDatas = docDatas;
    }

    public List<ZhikuSecondListBean> getEbookDatas() {
        return ebookDatas;
    }

    public void setEbookDatas(List<ZhikuSecondListBean> ebookDatas) {
        this.ebookDatas = ebookDatas;
    }

    public List<ZhikuSecondListBean> getKnowledgeDatas() {
        return knowledgeDatas;
    }

    public void setKnowledgeDatas(List<ZhikuSecondListBean> knowledgeDatas) {
        this.knowledgeDatas = knowledgeDatas;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public void setTitle_desc(String title_desc) {
        this.title_desc = title_desc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ZhikuSecondListBean> getMyStudyDatas() {
        return myStudyDatas;
    }

    public void setMyStudyDatas(List<ZhikuSecondListBean> myStudyDatas) {
        this.myStudyDatas = myStudyDatas;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ZhikuWheelAdBean> getSlideShowDatas() {
        return slideShowDatas;
    }

    public void setSlideShowDatas(List<ZhikuWheelAdBean> slideShowDatas) {
        this.slideShowDatas = slideShowDatas;
    }

    public List<ZhikuWheelAdBean> getClassifyDatas() {
        return classifyDatas;
    }

    public void setClassifyDatas(List<ZhikuWheelAdBean> classifyDatas) {
        this.classifyDatas = classifyDatas;
    }

    public List<ZhikuSecondListBean> getAuthorDatas() {
        return authorDatas;
    }

    public void setAuthorDatas(List<ZhikuSecondListBean> authorDatas) {
        this.authorDatas = authorDatas;
    }

    public List<ZhikuSecondListBean> getTopicDatas() {
        return topicDatas;
    }

    public void setTopicDatas(List<ZhikuSecondListBean> topicDatas) {
        this.topicDatas = topicDatas;
    }

    public List<ZhikuRankListBean> getRankListDatas() {
        return rankListDatas;
    }

    public void setRankListDatas(List<ZhikuRankListBean> rankListDatas) {
        this.rankListDatas = rankListDatas;
    }
}
