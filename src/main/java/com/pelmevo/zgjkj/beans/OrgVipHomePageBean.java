package com.pelmevo.zgjkj.beans;

/** An organisation's (or class's) member home page: its notice, learning figures and help page. */
public class OrgVipHomePageBean {
    private String title;
    private String notice;
    private String learningRate;
    private String totalTime;
    private String weekTime;
    private String helpPageUrl;

    public String getTitle() {
        return title;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getLearningRate() {
        return learningRate;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public String getHelpPageUrl() {
        return helpPageUrl;
    }
}
