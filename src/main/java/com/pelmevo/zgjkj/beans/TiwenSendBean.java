package com.pelmevo.zgjkj.beans;

/** Body of a question asked in a live lesson. */
public class TiwenSendBean {
    private int lessonId;
    private String content;

    public TiwenSendBean(int lessonId, String content) {
        this.lessonId = lessonId;
        this.content = content;
    }
}
