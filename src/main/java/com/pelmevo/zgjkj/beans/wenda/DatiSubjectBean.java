package com.pelmevo.zgjkj.beans.wenda;

import java.util.List;

/**
 * 一道题：题目、四个选项、限时和答案的签名。
 */
public class DatiSubjectBean {
    private int id;
    private String title;
    private String desc;
    private String rightKeys;
    private String imageUrl;
    private List<String> selects;
    private int time;
    private int answerTime;
    private String answer;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getRightKeys() {
        return rightKeys;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getSelects() {
        return selects;
    }

    public int getTime() {
        return time;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public String getAnswer() {
        return answer;
    }
}
