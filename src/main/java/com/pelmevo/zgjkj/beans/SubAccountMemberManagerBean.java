/*
 * Holds one list of generic items in datas, together with two sub-user counts and many display
 * strings for share, tip, header and button text. Every member is a plain getter or setter with no
 * logic, so all strings and the list stay null until set, and the int fields stay 0. The type
 * parameter T only fixes the element type of datas; no other field depends on it.
 */
package com.pelmevo.zgjkj.beans;

import java.util.List;

public class SubAccountMemberManagerBean<T>   {

    /**
     * subUserNowNum and subUserTotalNum are set independently, and nothing here checks that the
     * current count stays at or below the total.
     */
    private int subUserNowNum;
    private int subUserTotalNum;
    /**
     * setDatas stores the list reference itself, so later changes a caller makes to that list are
     * seen through getDatas.
     */
    private List<T> datas;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * shareUrl, shareDesc, shareTitle and shareImg form one group of share strings, each set on
     * its own with no dependency between them.
     */
    private String shareUrl;
    private String shareDesc;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    private String shareTitle;
    private String shareImg;

    public String getMemberNums() {
        return memberNums;
    }

    public void setMemberNums(String memberNums) {
        this.memberNums = memberNums;
    }

    /**
     * memberNums and applyNums are strings, unlike the int sub-user counts, so any arithmetic on
     * them needs parsing first.
     */
    private String memberNums;

    /**
     * headerText and buttonText are separate from buttonLoginText and buttonOnlineText; setting
     * one button string leaves the others unchanged.
     */
    private String headerText;
    private String buttonText;

    public String getApplyNums() {
        return applyNums;
    }

    public void setApplyNums(String applyNums) {
        this.applyNums = applyNums;
    }

    private String applyNums;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * accountType and vip are primitive ints, so they read as 0 when never set.
     */
    private int accountType;

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getButtonLoginText() {
        return buttonLoginText;
    }

    public void setButtonLoginText(String buttonLoginText) {
        this.buttonLoginText = buttonLoginText;
    }

    public String getButtonOnlineText() {
        return buttonOnlineText;
    }

    public void setButtonOnlineText(String buttonOnlineText) {
        this.buttonOnlineText = buttonOnlineText;
    }

    private String buttonLoginText;
    private String buttonOnlineText;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    private int vip;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
    /**
     * tipText, tipImageUrl, tipAction and tipType (declared further down) are independent strings,
     * and none of them is filled from another.
     */
    private String tipText;
    private String tipImageUrl;
    private String tipAction;

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    private String tipType;


    public String getTipImageUrl() {
        return tipImageUrl;
    }

    public void setTipImageUrl(String tipImageUrl) {
        this.tipImageUrl = tipImageUrl;
    }

    public String getTipAction() {
        return tipAction;
    }

    public void setTipAction(String tipAction) {
        this.tipAction = tipAction;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }


    public int getSubUserNowNum() {
        return subUserNowNum;
    }

    public void setSubUserNowNum(int subUserNowNum) {
        this.subUserNowNum = subUserNowNum;
    }

    public int getSubUserTotalNum() {
        return subUserTotalNum;
    }

    public void setSubUserTotalNum(int subUserTotalNum) {
        this.subUserTotalNum = subUserTotalNum;
    }

    /**
     * Returns null when setDatas has not been called, so callers should check before iterating.
     */
    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
