package com.pelmevo.zgjkj.beans;

/** Body of an answer to a live lesson's question; pid is the question answered. */
public class TiwenSendAnswerBean {
    private int lessonId;
    private String content;
    private int pid;

    public TiwenSendAnswerBean(int lessonId, String content, int pid) {
        this.lessonId = lessonId;
        this.content = content;
        this.pid = pid;
    }
}
