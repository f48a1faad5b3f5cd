/*
 * Extends BaseBean with picUrl and routerUrl strings given to the constructor, plus a nested
 * VerifyCode that holds a memcard and a token in datas.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

public class VerifyCodeBean extends BaseBean {

    private String picUrl;
    private String routerUrl;

    /**
     * Only this two-argument constructor is declared, so each instance starts with both strings
     * set and with datas null until setDatas runs.
     */
    public VerifyCodeBean(String picUrl, String routerUrl) {
        this.picUrl = picUrl;
        this.routerUrl = routerUrl;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public VerifyCode getDatas() {
        return datas;
    }

    public void setDatas(VerifyCode datas) {
        this.datas = datas;
    }

    private VerifyCode datas;

    /**
     * Static nested class, so a VerifyCode can be created without an outer VerifyCodeBean
     * instance.
     */
    public static class VerifyCode {

        private String memcard;
        private String token;

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
