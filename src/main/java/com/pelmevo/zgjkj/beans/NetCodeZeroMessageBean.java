package com.pelmevo.zgjkj.beans;

/** What the server answers to a scanned web-login code: the message to show. */
public class NetCodeZeroMessageBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
