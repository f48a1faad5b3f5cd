/*
 * Serializable holder for one item with the fields title, ftstate, summary, the Long values stime
 * and etime, two ZmtBean references jb and zcr, a url, a share title and message, and bgimg. It
 * only stores and returns these values, with no checks or derived values.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class FTBean implements Serializable {
    /**
     * Boxed types let each number stay null when it was never set, unlike a primitive, which would
     * read 0.
     */
    private Integer id;
    private String title;
    private Integer ftstate;
    private String summary;
    private Long stime;
    private Long etime;
    /**
     * Java serialization of an FTBean with jb or zcr set also writes these objects, which requires
     * ZmtBean to be serializable as well.
     */
    private ZmtBean jb;
    private ZmtBean zcr;
    private String url;
    private String sharetitle;
    private String sharemsg;
    private String bgimg;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getFtstate() {
        return ftstate;
    }

    public void setFtstate(Integer ftstate) {
        this.ftstate = ftstate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getStime() {
        return stime;
    }

    public void setStime(Long stime) {
        this.stime = stime;
    }

    public Long getEtime() {
        return etime;
    }

    public void setEtime(Long etime) {
        this.etime = etime;
    }

    public ZmtBean getJb() {
        return jb;
    }

    public void setJb(ZmtBean jb) {
        this.jb = jb;
    }

    public ZmtBean getZcr() {
        return zcr;
    }

    public void setZcr(ZmtBean zcr) {
        this.zcr = zcr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getSharemsg() {
        return sharemsg;
    }

    public void setSharemsg(String sharemsg) {
        this.sharemsg = sharemsg;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }
}
