package com.pelmevo.zgjkj.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A private message, or a conversation in the message list: who it is from (fromCard, fromName,
 * headimg), the text, when it was sent (ctime, ms; finalTime as text for the list), how many are
 * unread and the message type. For a lesson-status reply only lessonId and status are set.
 */
public class MsgInfo implements Serializable {
    private int id;
    private String content;
    private long ctime;
    private String fromCard;
    private String fromName;
    private String headimg;
    @SerializedName("noreaded")
    private int noReadCount;
    private int msgtype;
    private String finalTime;
    private String lessonId;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getFromCard() {
        return fromCard;
    }

    public void setFromCard(String fromCard) {
        this.fromCard = fromCard;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getFinalTime() {
        return finalTime;
    }

    public void setFinalTime(String finalTime) {
        this.finalTime = finalTime;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
