package com.pelmevo.zgjkj.beans.userinfopakage;

/** One banner of the "my" page's ad list: its picture and the link it opens. */
public class MyFragmentBannerBean {
    private String imgsurl;
    private String url;

    public String getImgsurl() {
        return imgsurl;
    }

    public void setImgsurl(String imgsurl) {
        this.imgsurl = imgsurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
