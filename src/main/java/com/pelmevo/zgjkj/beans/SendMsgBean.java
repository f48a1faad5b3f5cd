/*
 * Pairs a tomemcard string with a content string; the constructor sets both at once and the
 * setters can replace either later.
 */
package com.pelmevo.zgjkj.beans;

public class SendMsgBean {
    private String tomemcard;
    private String content;

    /**
     * Neither argument is checked, so null values are stored as given.
     */
    public SendMsgBean(String tomemcard, String content) {
        this.tomemcard = tomemcard;
        this.content = content;
    }

    public String getTomemcard() {
        return tomemcard;
    }

    public void setTomemcard(String tomemcard) {
        this.tomemcard = tomemcard;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
