/*
 * Models one topic item as Gson reads it: title, summary, times, status and type codes, images and
 * share fields, counters, follow flags and a list of TopicModuleBean modules. Each field carries
 * @SerializedName, which pins its JSON key, so renaming a Java field leaves the mapping intact.
 * There is no logic beyond getters and setters, and nothing keeps related fields in step.
 */
package com.pelmevo.zgjkj.beans.usercenter;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.topic.TopicModuleBean;

import java.util.List;

public class TopicBean {

    @SerializedName("title")
    private String title;
    @SerializedName("summary")
    private String summary;
    /**
     * Both timestamps are longs; a missing key leaves them at 0.
     */
    @SerializedName("pubTime")
    private long pubTime;
    @SerializedName("status")
    private int status;
    @SerializedName("id")
    private int id;
    /**
     * A separate number from mokuaiList; it is never computed from the list size here, so the two
     * can disagree.
     */
    @SerializedName("mokuaicount")
    private int mokuaicount;
    @SerializedName("litPic")
    private String litPic;
    /**
     * The share fields (picture, URL and text) are plain strings passed through as received.
     */
    @SerializedName("fenxiangpic")
    private String fenxiangpic;
    @SerializedName("fenxiangUrl")
    private String fenxiangUrl;
    @SerializedName("fenxiangyu")
    private String fenxiangyu;
    @SerializedName("type")
    private int type;
    @SerializedName("createTime")
    private long createTime;
    /**
     * An int code rather than a boolean; no values are defined here.
     */
    @SerializedName("deleted")
    private int deleted;
    /**
     * Named isAttention in Java and in JSON, while the accessors isAttention() and setAttention()
     * drop the prefix, as the bean naming rule does for boolean properties.
     */
    @SerializedName("isAttention")
    private boolean isAttention;

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * Assigns the field directly because the parameter name differs, so no this qualifier is
     * needed.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    @SerializedName("themeLink")
    private String themeLink;
    @SerializedName("themeChartsUrl")
    private String themeChartsUrl;
    /**
     * themeClick is a String while click below is an int; they are separate fields with no
     * conversion between them.
     */
    @SerializedName("themeClick")
    private String themeClick;
    @SerializedName("themeTitle")
    private String themeTitle;
    /**
     * The counters are primitive ints, so a missing key reads as 0, not null.
     */
    @SerializedName("click")
    private int click;
    @SerializedName("likeCounts")
    private int likeCounts;
    @SerializedName("collectCounts")
    private int collectCounts;
    @SerializedName("weight")
    private int weight;
    /**
     * Independent of isAttention; setting one leaves the other unchanged.
     */
    @SerializedName("guanzhu")
    private boolean guanzhu;

    /**
     * Null when the key is absent or never set; the getter returns this same list object.
     */
    @SerializedName("mokuaiList")
    private List<TopicModuleBean> mokuaiList;

    public String getThemeLink() {
        return themeLink;
    }

    public void setThemeLink(String themeLink) {
        this.themeLink = themeLink;
    }

    public String getThemeChartsUrl() {
        return themeChartsUrl;
    }

    public void setThemeChartsUrl(String themeChartsUrl) {
        this.themeChartsUrl = themeChartsUrl;
    }

    public String getThemeClick() {
        return themeClick;
    }

    public void setThemeClick(String themeClick) {
        this.themeClick = themeClick;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getLitPic() {
        return litPic;
    }

    public void setLitPic(String litPic) {
        this.litPic = litPic;
    }

    public String getFenxiangpic() {
        return fenxiangpic;
    }

    public void setFenxiangpic(String fenxiangpic) {
        this.fenxiangpic = fenxiangpic;
    }

    public String getFenxiangyu() {
        return fenxiangyu;
    }

    public void setFenxiangyu(String fenxiangyu) {
        this.fenxiangyu = fenxiangyu;
    }

    public String getFenxiangUrl() {
        return fenxiangUrl;
    }

    public void setFenxiangUrl(String fenxiangUrl) {
        this.fenxiangUrl = fenxiangUrl;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getLikeCounts() {
        return likeCounts;
    }

    public void setLikeCounts(int likeCounts) {
        this.likeCounts = likeCounts;
    }

    public int getCollectCounts() {
        return collectCounts;
    }

    public void setCollectCounts(int collectCounts) {
        this.collectCounts = collectCounts;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getMokuaicount() {
        return mokuaicount;
    }

    public void setMokuaicount(int mokuaicount) {
        this.mokuaicount = mokuaicount;
    }

    public boolean isGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(boolean guanzhu) {
        this.guanzhu = guanzhu;
    }

    public List<TopicModuleBean> getMokuaiList() {
        return mokuaiList;
    }

    public void setMokuaiList(List<TopicModuleBean> mokuaiList) {
        this.mokuaiList = mokuaiList;
    }
}
