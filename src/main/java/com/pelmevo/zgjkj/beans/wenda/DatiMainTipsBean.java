/*
 * Holds the text and state of the hard-mode answer prompt: dialog title, description and two
 * button labels, plus the session key, completion status, timeout and answer IDs, all through
 * plain getters and setters.
 */
package com.pelmevo.zgjkj.beans.wenda;

/**
 * Describe:困难模式答题提示
 */
public class DatiMainTipsBean {
    private String onlyKey;//onlyKey用于识别是否是同一次答题，多次学霸挑战答动画期间对onlyKey做关注
    private String alertTitle;//"提示"
    private String alertDesc;//"答错后，点击下次答题提示可获提示，下次答对即可正常获得奖励，本次答题无法获得奖励"
    private String topButton;//"暂不答题"
    /**
     * buttomButton keeps this spelling in the field and in both accessors, so a rename has to
     * change all three together.
     */
    private String buttomButton;//"开始答题"
    /**
     * status, timeout and the two answer IDs are ints, so each reads 0 until set; an unset answer
     * ID therefore looks the same as an ID of 0.
     */
    private int status;//提示完成状态,0否，1是
    private int timeout;//秒为单位
    private int selectedAnswer;//点击答案ID
    private int errorAnswerId;//错误答案ID

    public String getOnlyKey() {
        return onlyKey;
    }

    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(int selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public int getErrorAnswerId() {
        return errorAnswerId;
    }

    public void setErrorAnswerId(int errorAnswerId) {
        this.errorAnswerId = errorAnswerId;
    }


    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertDesc() {
        return alertDesc;
    }

    public void setAlertDesc(String alertDesc) {
        this.alertDesc = alertDesc;
    }

    public String getTopButton() {
        return topButton;
    }

    public void setTopButton(String topButton) {
        this.topButton = topButton;
    }

    public String getButtomButton() {
        return buttomButton;
    }

    public void setButtomButton(String buttomButton) {
        this.buttomButton = buttomButton;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
