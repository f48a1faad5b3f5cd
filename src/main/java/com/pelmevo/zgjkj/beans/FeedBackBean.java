/*
 * Carries one feedback submission: its text in content and a contact value in qq_phone, both
 * stored as given.
 */
package com.pelmevo.zgjkj.beans;

public class FeedBackBean {

    private String content;
    private String qq_phone;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQq_phone() {
        return qq_phone;
    }

    public void setQq_phone(String qq_phone) {
        this.qq_phone = qq_phone;
    }
}
