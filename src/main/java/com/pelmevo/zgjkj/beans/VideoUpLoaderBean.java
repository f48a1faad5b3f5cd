/*
 * Serializable holder of memcard, nickname, headerimage, labels, orgPropty, vipIcon and authIcon
 * strings and usertype, uploadvideocount and vip ints. Each field has a plain getter and setter,
 * and toString prints only some of them.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class VideoUpLoaderBean  implements Serializable {
    /**
     * A fixed serialVersionUID keeps saved instances readable after fields are added, provided
     * this value stays unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String memcard  ;
    private String nickname  ;
    private String headerimage  ;
    /**
     * The three int fields default to 0, while every string field starts as null.
     */
    private int usertype  ;
    private int uploadvideocount  ;
    private String labels   ;
    /**
     * vip is set independently of vipIcon; changing one leaves the other as it was.
     */
    private int vip;
    private String orgPropty;
    private String vipIcon;
    private String authIcon;

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getOrgPropty() {
        return orgPropty;
    }

    public void setOrgPropty(String orgPropty) {
        this.orgPropty = orgPropty;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public String getHeaderimage() {
        return headerimage;
    }

    public void setHeaderimage(String headerimage) {
        this.headerimage = headerimage;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getUploadvideocount() {
        return uploadvideocount;
    }

    public void setUploadvideocount(int uploadvideocount) {
        this.uploadvideocount = uploadvideocount;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * Prints only memcard, headerimage, usertype, uploadvideocount and labels, so nickname, vip,
     * orgPropty, vipIcon and authIcon are missing from any log line built from it. For example,
     * memcard "a", headerimage null, usertype 2, uploadvideocount 5 and labels null give
     * VideoUpLoaderBean [memcard=a, headerimage=null, usertype=2, uploadvideocount=5,
     * labels=null], because string concatenation writes null as the text null.
     */
    @Override
    public String toString() {
        return "VideoUpLoaderBean [memcard=" + memcard + ", headerimage=" + headerimage + ", usertype=" + usertype
                + ", uploadvideocount=" + uploadvideocount + ", labels=" + labels + "]";
    }
}
