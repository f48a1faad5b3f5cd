/*
 * Adds score-popup fields, a flag, a title and a UI type, on top of NetResultBean.
 */
package com.pelmevo.zgjkj.beans;

public class NetResultBeanExtends<T> extends NetResultBean {
    /**
     * Stored as an int that defaults to 0, so values other than the two in the note are kept as
     * set.
     */
    private int iscoreChange;//是否弹出积分模块,1:弹出，0，不弹出
    private String scoreTitle;
    private int UIType;

    public int getIscoreChange() {
        return iscoreChange;
    }

    public void setIscoreChange(int iscoreChange) {
        this.iscoreChange = iscoreChange;
    }

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public int getUIType() {
        return UIType;
    }

    public void setUIType(int uiType) {
        this.UIType = uiType;
    }
}
