package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/** A link the app opened (a router or web address), reported to the server. */
public class RouterReportBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
