package com.pelmevo.zgjkj.beans;

/**
 * 机构用户发送的通知（请求体）。
 */
public class JigouNoticeBean {
    private String content;

    public JigouNoticeBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
