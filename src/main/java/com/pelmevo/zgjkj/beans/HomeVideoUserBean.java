/*
 * Carries one user entry as private fields with getter and setter pairs, plus a list of video
 * items tied to that user. Several facts are stored twice under different fields, and the bean
 * never links them: nickname with memNickname, photo with memHeadImg, memcard with memCard, and
 * isfollow with follow.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

import java.io.Serializable;
import java.util.List;

/**
 * desc   :首页视频用户bean
 */
public class HomeVideoUserBean implements Serializable {

    private int huatiId;
    private String nickname;
    private String memcard;
    private String photo; //头像
    private String summary;
    /**
     * bofang and fensi are stored as strings, so any number formatting happens outside this bean.
     */
    private String bofang;
    private String memHeadImg; //头像
    private String fensi;
    /**
     * isfollow is an int and follow, declared further down, is a boolean. Updating one leaves the
     * other as it was, so code that reads one does not see changes made through the other.
     */
    private int isfollow;
    private int vip;
    private int vipType;
    /**
     * Serializing this bean also serializes the list held here, which succeeds only if the list
     * and each element are serializable. getVideos returns the stored list itself, so changes made
     * through it show up in the bean.
     */
    private List<ZhikuSecondListBean> videos;
    private String recentTitle;
    private String memNickname; //昵称
    /**
     * Differs from memcard above only in letter case; the two are separate fields with separate
     * accessors.
     */
    private String memCard;

    public int getHuatiId() {
        return huatiId;
    }

    public void setHuatiId(int huatiId) {
        this.huatiId = huatiId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBofang() {
        return bofang;
    }

    public void setBofang(String bofang) {
        this.bofang = bofang;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public List<ZhikuSecondListBean> getVideos() {
        return videos;
    }

    public void setVideos(List<ZhikuSecondListBean> videos) {
        this.videos = videos;
    }

    public String getRecentTitle() {
        return recentTitle;
    }

    public void setRecentTitle(String recentTitle) {
        this.recentTitle = recentTitle;
    }

    public String getMemCard() {
        return memCard;
    }

    public void setMemCard(String memCard) {
        this.memCard = memCard;
    }

    public String getMemHeadImg() {
        return memHeadImg;
    }

    public void setMemHeadImg(String memHeadImg) {
        this.memHeadImg = memHeadImg;
    }

    /**
     * Declared among the methods but still an ordinary instance field, defaulting to false.
     */
    private boolean follow;

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }


    public String getMemNickname() {
        return memNickname;
    }

    public void setMemNickname(String memNickname) {
        this.memNickname = memNickname;
    }

}
