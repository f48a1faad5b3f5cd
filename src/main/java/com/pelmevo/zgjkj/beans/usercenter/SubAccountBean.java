/*
 * Describes one sub-account: identity, contact and avatar fields, membership and activity
 * counters, display strings, role flags, a selection flag and a class id. It implements
 * Serializable so instances can be written with Java serialization, and clone gives a
 * field-by-field copy. Every field is a String, int or boolean, so the copy shares nothing mutable
 * with the source.
 */
package com.pelmevo.zgjkj.beans.usercenter;

import java.io.Serializable;

public class SubAccountBean implements Serializable, Cloneable {
    private String userName;
    private String phoneNumber;
    private String headImgUrl;
    private String memcard;
    private int vip;
    private int rankIndex;
    private int loginCount;
    private int onlineTime;
    /**
     * The id is a String, so comparing two accounts by id needs equals rather than ==.
     */
    private String id;

    private String realName;
    private String addAccountType;
    private String messageText;
    private String phoneNumberBlueText;
    /**
     * A bare int with no named values here; it reads 0 when never set.
     */
    private int processingType;
    private boolean areHeaderTeacher;
    private boolean areAdmin;
    /**
     * A per-object boolean kept beside the data fields; clone copies it, so a cloned entry starts
     * with the same checked state.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    /**
     * Declared away from the other fields, but clone copies it and serialization writes it just
     * like them.
     */
    private String classId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAreHeaderTeacher() {
        return areHeaderTeacher;
    }

    public void setAreHeaderTeacher(boolean areHeaderTeacher) {
        this.areHeaderTeacher = areHeaderTeacher;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getProcessingType() {
        return processingType;
    }

    public void setProcessingType(int processingType) {
        this.processingType = processingType;
    }

    public boolean isAreAdmin() {
        return areAdmin;
    }

    public void setAreAdmin(boolean areAdmin) {
        this.areAdmin = areAdmin;
    }

    public String getPhoneNumberBlueText() {
        return phoneNumberBlueText;
    }

    public void setPhoneNumberBlueText(String phoneNumberBlueText) {
        this.phoneNumberBlueText = phoneNumberBlueText;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getAddAccountType() {
        return addAccountType;
    }

    public void setAddAccountType(String addAccountType) {
        this.addAccountType = addAccountType;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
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

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }


    /**
     * Returns a copy through Object.clone, which the Cloneable marker allows, and narrows the
     * return type to SubAccountBean.
     */
    @Override
    public SubAccountBean clone() {
        SubAccountBean sub = null;
        try {
            // Object.clone copies each field value; since the fields are only Strings, ints and
            // booleans, changing the copy through its setters never touches the original.
            sub = (SubAccountBean) super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return sub;
    }
}
