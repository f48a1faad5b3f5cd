/*
 * Carries one activity record and doubles as a Room table row, keyed by aid, and as a Serializable
 * object. jsonToBean builds an instance from a JSON object, trimming every string field and
 * handing the list and share image URLs to ImageLoader's load as soon as they are read. The other
 * methods are plain accessors plus a toString that prints all twelve fields.
 */
package com.pelmevo.zgjkj.beans;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.io.Serializable;

import org.json.JSONObject;

@Entity
public class ActivityBean implements Serializable {

    // 活动id
    @PrimaryKey
    @NonNull
    private Integer aid;

    // 活动标题
    private String title;

    // 摘要
    private String summary;

    // 列表图片
    private String listimg;

    // 分享图片
    private String shareimg;

    // 活动类型
    private Integer atype;

    // 创建时间
    private Long ctime;

    // 活动开始时间
    private Long stime;

    // 活动结束时间
    private Long etime;

    // 权重
    private Integer weight;

    // 状态
    private Integer state;

    // 活动地址
    private String url;

    public Integer getAid() {
        return aid;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getListimg() {
        return listimg;
    }

    public void setListimg(String listimg) {
        this.listimg = listimg;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public Integer getAtype() {
        return atype;
    }

    public void setAtype(Integer atype) {
        this.atype = atype;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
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

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the activity id from the key "id", not "aid". Each getInt, getLong and getString call
     * throws a JSONException when its key is absent or cannot be converted, so one bad field
     * aborts the whole bean and the caller must handle the declared Exception.
     */
    public static ActivityBean jsonToBean(JSONObject obj) throws Exception{
        ActivityBean bean = new ActivityBean();
        bean.setAid(obj.getInt("id"));
        bean.setTitle(obj.getString("title").trim());
        bean.setSummary(obj.getString("summary").trim());
        bean.setListimg(obj.getString("listimg").trim());
        // The check runs on the trimmed value, so a URL of "  " becomes "" and no load is started,
        // while " a.jpg " is loaded as "a.jpg".
        if(bean.getListimg()!=null && !"".equals(bean.getListimg())) ImageLoader.getInstance().load(bean.getListimg());
        bean.setShareimg(obj.getString("shareimg").trim());
        if(bean.getShareimg()!=null && !"".equals(bean.getShareimg())) ImageLoader.getInstance().load(bean.getShareimg());
        // atype is the only optional field: a missing or non-numeric value falls back to 1, and a
        // numeric string such as "3" is read as 3.
        bean.setAtype(obj.optInt("atype", 1));
        bean.setCtime(obj.getLong("ctime"));
        bean.setStime(obj.getLong("stime"));
        bean.setEtime(obj.getLong("etime"));
        bean.setWeight(obj.getInt("weight"));
        bean.setState(obj.getInt("state"));
        bean.setUrl(obj.getString("url").trim());
        return bean;
    }

    @Override
    public String toString() {
        return "ActivityBean{" +
                "aid=" + aid +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", listimg='" + listimg + '\'' +
                ", shareimg='" + shareimg + '\'' +
                ", atype=" + atype +
                ", ctime=" + ctime +
                ", stime=" + stime +
                ", etime=" + etime +
                ", weight=" + weight +
                ", state=" + state +
                ", url='" + url + '\'' +
                '}';
    }
}
