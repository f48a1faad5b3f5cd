/*
 * Holds a score title, a score change and a UI type as private fields with direct accessors.
 */
package com.pelmevo.zgjkj.beans;

/**
 * 任务完成积分
 */

public class IntegralTaskResultBean {

    private String scoreTitle;
    /**
     * Stored as an int with no range check, so negative values are kept as set.
     */
    private int scoreChange;
    private int UIType;

    public String getScoreTitle() {
        return scoreTitle;
    }

    public void setScoreTitle(String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    public int getScoreChange() {
        return scoreChange;
    }

    public void setScoreChange(int scoreChange) {
        this.scoreChange = scoreChange;
    }

    public int getUIType() {
        return UIType;
    }

    public void setUIType(int uiType) {
        this.UIType = uiType;
    }
}
