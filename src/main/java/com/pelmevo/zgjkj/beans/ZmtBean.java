/*
 * Serializable record of many fields with mostly plain accessors. getReadstatus turns null or
 * empty into "" and getUsableScore turns null into 0, so those two getters never return null. vip
 * is a primitive int reached through two setVip overloads, one taking int and one Integer, while
 * getVip returns it boxed. labels and orgType start as "", and the other strings start as null.
 */
package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

public class ZmtBean implements Serializable {

    private Integer id;
    private String zmtId;
    private String name;
    private String summary;
    private String img;
    private Integer fans;
    private Integer focus;
    private Integer articles;
    private Boolean isFocus;
    /**
     * The boxed Integer and Boolean fields declared here stay null until set, so unboxing their
     * getter results needs a null check.
     */
    private Integer status;

    private String mybg;
    private String newsListShareUrl;


    private String  taskrate;
    private String  readstatus;

    private String  expiryDate;
    private  String authIcon;
    /**
     * labels and orgType start as the empty string, so their getters return "" rather than null
     * unless a setter stores null.
     */
    private String labels = "";

    private String p_unit;
    private String p_title;

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public String getP_unit() {
        return p_unit;
    }

    public void setP_unit(String p_unit) {
        this.p_unit = p_unit;
    }

    public String getP_title() {
        return p_title;
    }

    public void setP_title(String p_title) {
        this.p_title = p_title;
    }

    private String vipIcon;

    public String getVipIcon2() {
        return vipIcon2;
    }

    public void setVipIcon2(String vipIcon2) {
        this.vipIcon2 = vipIcon2;
    }

    /**
     * vipIcon and vipIcon2 are separate fields with their own accessors, and setting one leaves
     * the other unchanged.
     */
    private String vipIcon2;

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    /**
     * Primitive int, so it is 0 until set, and getVip boxes it into an Integer.
     */
    private int vip ;
    private String orgType ="";


    /**
     * With the Integer overload also present, a call such as setVip(1) picks this int version, and
     * a call with an Integer variable picks the other.
     */
    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }


    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }



    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }


    public Integer getVip() {
        return vip;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public String getTaskrate() {
        return taskrate;
    }

    public void setTaskrate(String taskrate) {
        this.taskrate = taskrate;
    }

    public String getReadstatus() {
        // "".equals(null) is false, so a null value passes the first test and is caught by the
        // second, which reads it only by reference. For example, null gives "", "" gives "", and
        // "1" gives "1".
        if (!"".equals(readstatus) && readstatus !=null ){
            return readstatus;
        }
        return "";
    }

    public void setReadstatus(String readstatus) {
        this.readstatus = readstatus;
    }

    public String getNewsListShareUrl() {
        return newsListShareUrl;
    }

    public void setNewsListShareUrl(String newsListShareUrl) {
        this.newsListShareUrl = newsListShareUrl;
    }

    /**
     * Writes isFocus, the same field as setIsFocus, while setFocus(Integer) further down writes
     * the separate focus field; the argument type decides which field changes.
     */
    public void setFocus(Boolean isFocus) {
        this.isFocus = isFocus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * balance is a string, so numeric use needs parsing.
     */
    private String  balance;

    public String getMybg() {
        return mybg;
    }

    public void setMybg(String mybg) {
        this.mybg = mybg;
    }

    /**
     * ctime is a boxed Long, so this returns null until setCtime runs.
     */
    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    private Long ctime;


    public Integer getCollect() {
        return collect;
    }
    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    /**
     * collect is a boxed Integer that stays null until setCollect runs.
     */
    private Integer collect;
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getZmtId() {
        return zmtId;
    }

    public void setZmtId(String zmtId) {
        this.zmtId = zmtId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getFans() {
        return fans;
    }

    public void setFans(Integer fans) {
        this.fans = fans;
    }

    public Integer getFocus() {
        return focus;
    }

    public void setFocus(Integer focus) {
        this.focus = focus;
    }

    public Integer getArticles() {
        return articles;
    }

    public void setArticles(Integer articles) {
        this.articles = articles;
    }

    public Boolean getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(Boolean isFocus) {
        this.isFocus = isFocus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * memcard and demands are declared here beside their accessors and start as null.
     */
    private String memcard ;

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    private Integer demands ;

    public Integer getDemands() {
        return demands;
    }

    public void setDemands(Integer demands) {
        this.demands = demands;
    }

    private Integer usableScore ;
    /**
     * Unlike getUsableScore, getDocNum returns the stored value as is, so it can be null.
     */
    private Integer docNum ;

    public Integer getUsableScore() {
        // The null test comes first so that the comparison with 0, which unboxes usableScore,
        // never runs on null. Because a stored 0 also yields 0, the result equals the stored value
        // except that null becomes 0. For example, null gives 0, 0 gives 0 and 15 gives 15.
        if (usableScore!=null && usableScore!=0 ) {
            return usableScore;
        }else {
            return 0;
        }

    }

    public void setUsableScore(Integer usableScore) {
        this.usableScore = usableScore;
    }

    public Integer getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }
}
