/*
 * Holds an int flag and two strings, a picture URL and a routing URL, each with direct accessors.
 */
package com.pelmevo.zgjkj.beans;

public class LoginLiBaoBean {

    private int flag; //1登录 0其它
    private String picUrl;
    /**
     * Both URL strings stay null until set.
     */
    private String routerUrl;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }
}
