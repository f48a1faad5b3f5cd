/*
 * Holds the data for one video item as plain private fields, each with a getter and setter and no
 * logic of its own. Every accessor reads or writes its field directly, so values stay exactly as
 * set: objects start null and numbers start at zero until something sets them. Several quantities
 * appear twice, once as a number and once as text, such as pv with pvString and videoTime with
 * videoTimeText, and the bean keeps each pair independent. Because it implements Serializable with
 * no explicit serialVersionUID, Java computes the version from the class shape, so adding or
 * removing fields changes it.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * desc   :首页视频bean
 */
public class HomeVideoBean implements Serializable {
    /**
     * pic, picGif and picXuebi are three separate string fields; setting one leaves the others
     * unchanged.
     */
    private String pic;
    private String title;
    private String path;
    private String url;
    private String picGif;
    private String picXuebi;
    /**
     * fileid and id are separate long values with their own accessors, so setting one never
     * updates the other.
     */
    private long fileid;
    private long videoTime;
    private long id;
    /**
     * Kept as an int rather than a boolean, so any integer the caller sets is stored as is; it
     * defaults to 0.
     */
    private int privateFlag; // 是否私密视频
    private long likeCounts;  // 喜欢
    private long collectCounts; //收藏
    private long createTime;    // 发布时间
    /**
     * Like privateFlag, this is an int flag that defaults to 0, and its setter does no range
     * check.
     */
    private int isliked; // 是否喜欢
    private long shareNum; // 分享
    private long postNum;  // 评论
    /**
     * pv holds the raw count and pvString holds its text form. setPv does not refresh pvString, so
     * a caller that changes the count and wants the two to agree has to set both.
     */
    private long pv; // 播放量
    private String pvString; // 播放量
    private long uv;
    private String filename;
    /**
     * size is kept as a string rather than a number, so this bean imposes no unit or format on it.
     */
    private String size;
    /**
     * Text counterpart of videoTime; like pvString, it is set on its own and never computed from
     * the number.
     */
    private String videoTimeText;
    private String videoType;
    private long deleted;
    private long pubTime;
    private long daoqiTime;
    private String auditUserId;
    private String md5;
    /**
     * Width and height are plain ints that default to 0. A caller that divides one by the other,
     * for example to get an aspect ratio, must check for a zero height first, since an unset bean
     * gives 0.
     */
    private int videoWidth;
    private int videoHeight;
    private long status;
    private long videoStatus;
    private String memCard;
    /**
     * Another int flag that defaults to 0; its setter stores any value without checking it.
     */
    private int topFlag;
    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public int getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(int privateFlag) {
        this.privateFlag = privateFlag;
    }

    public int getIsliked() {
        return isliked;
    }

    public void setIsliked(int isliked) {
        this.isliked = isliked;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMemCard() {
        return memCard;
    }

    public void setMemCard(String memCard) {
        this.memCard = memCard;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileid() {
        return fileid;
    }

    public void setFileid(long fileid) {
        this.fileid = fileid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(long videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicGif() {
        return picGif;
    }

    public void setPicGif(String picGif) {
        this.picGif = picGif;
    }

    public String getPicXuebi() {
        return picXuebi;
    }

    public void setPicXuebi(String picXuebi) {
        this.picXuebi = picXuebi;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoTimeText() {
        return videoTimeText;
    }

    public void setVideoTimeText(String videoTimeText) {
        this.videoTimeText = videoTimeText;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public long getDeleted() {
        return deleted;
    }

    public void setDeleted(long deleted) {
        this.deleted = deleted;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDaoqiTime() {
        return daoqiTime;
    }

    public void setDaoqiTime(long daoqiTime) {
        this.daoqiTime = daoqiTime;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public long getPostNum() {
        return postNum;
    }

    public void setPostNum(long postNum) {
        this.postNum = postNum;
    }

    public long getLikeCounts() {
        return likeCounts;
    }

    public void setLikeCounts(long likeCounts) {
        this.likeCounts = likeCounts;
    }

    public long getCollectCounts() {
        return collectCounts;
    }

    public void setCollectCounts(long collectCounts) {
        this.collectCounts = collectCounts;
    }

    public long getShareNum() {
        return shareNum;
    }

    public void setShareNum(long shareNum) {
        this.shareNum = shareNum;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public long getUv() {
        return uv;
    }

    public String getPvString() {
        return pvString;
    }

    public void setPvString(String pvString) {
        this.pvString = pvString;
    }

    public void setUv(long uv) {
        this.uv = uv;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }


    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
