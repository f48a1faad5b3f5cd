package com.pelmevo.zgjkj.beans.wenda;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传一轮答题（请求体）：这一轮的 onlykey、类型、计时方式、用时、得分和每道题的作答。
 */
public class DatiUploadAnswerBean {
    private String onlykey;
    private int type;
    private int answerTotalTime;
    private int answerTimeType;
    private int answerConsumeTime;
    private int score;
    private List<AnswerListBean> question = new ArrayList<>();

    public String getOnlykey() {
        return onlykey;
    }

    public void setOnlykey(String onlykey) {
        this.onlykey = onlykey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAnswerTotalTime() {
        return answerTotalTime;
    }

    public void setAnswerTotalTime(int answerTotalTime) {
        this.answerTotalTime = answerTotalTime;
    }

    public int getAnswerTimeType() {
        return answerTimeType;
    }

    public void setAnswerTimeType(int answerTimeType) {
        this.answerTimeType = answerTimeType;
    }

    public int getAnswerConsumeTime() {
        return answerConsumeTime;
    }

    public void setAnswerConsumeTime(int answerConsumeTime) {
        this.answerConsumeTime = answerConsumeTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<AnswerListBean> getQuestion() {
        return question;
    }

    /**
     * 一道题的作答：题目 id、选的选项（-1 为超时未答）和用时。
     */
    public static class AnswerListBean {
        private int id;
        private int answer;
        private int answerTime;

        public AnswerListBean(int id, int answer, int answerTime) {
            this.id = id;
            this.answer = answer;
            this.answerTime = answerTime;
        }

        public int getId() {
            return id;
        }

        public int getAnswer() {
            return answer;
        }

        public int getAnswerTime() {
            return answerTime;
        }
    }
}
