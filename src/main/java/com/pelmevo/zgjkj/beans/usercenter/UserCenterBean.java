/*
 * Holds the parsed user-centre profile response. The outer bean adds one nested DatasBean payload
 * and an int cache field to whatever BaseBean carries. The nested bean holds profile strings,
 * image and link values, counters, flags, label lists and recommended users. The Gson import shows
 * the JSON is mapped straight onto fields. With Gson's default naming, unannotated fields take
 * their key from the field name, while five fields near the end are bound by explicit annotations,
 * four of them to keys that differ from the field name. Each accessor only reads or writes one
 * field, so callers must handle nulls and missing values themselves.
 */
package com.pelmevo.zgjkj.beans.usercenter;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import com.pelmevo.common.common.bean.user.UserLabelBean;

import java.util.List;

/**
 * Response wrapper whose datas is a single object rather than a list, unlike UserCenterVideoBean,
 * so one response carries one DatasBean.
 */
public class UserCenterBean extends BaseBean {

    /**
     * Null until assigned or filled by the parser, and getDatas does no null check, so callers
     * must test it before reading profile fields.
     */
    private DatasBean datas;

    /**
     * Defaults to 0 when nothing assigns it, for instance when the key is absent from the JSON.
     */
    private int cache;


    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    /**
     * Profile payload. With Gson the field name, or the annotation value where one is present,
     * must match the JSON key. Renaming an unannotated field silently stops it being filled.
     */
    public static class DatasBean {

        /**
         * vipIcon and the other string fields without an initializer stay null when no value is
         * set, unlike job and unit.
         */
        private String vipIcon;
        /**
         * job and unit start as empty strings, so they read as "" rather than null when the
         * payload omits them. An explicit JSON null would still overwrite them with null.
         */
        private String job = "";
        private String memcard;
        private String photo;
        private String summary;
        private String nickname;
        private String mybg;
        private String unit = "";
        private String property;
        /**
         * labels is a single String kept apart from the structured tags and rankTags lists;
         * nothing here derives one from the other.
         */
        private String labels;
        /**
         * Both label lists default to null rather than empty, so a caller iterating them must
         * check first. They use the same UserLabelBean type as UserLabelManagerBean.
         */
        private List<UserLabelBean> tags;
        private List<UserLabelBean> rankTags;
        private String vipApplyUrl;
        private String vipNoteUrl;
        /**
         * Stored as a raw int, so values other than 0 and 1 pass through unchecked.
         */
        private int vip;   //0 非vip  1vip
        private int follows; //关注多少人;

        /**
         * Kept as an int rather than a boolean, so code testing it must compare it numerically
         * instead of calling an is-getter.
         */
        private int isfollow; //是否关注;
        private int funs; //被关注数;

        private int weishuos;
        private String qrcode;
        /**
         * The only boolean in the payload, so its getter is isUnitoffset rather than
         * getUnitoffset; it defaults to false.
         */
        private boolean unitoffset;

        /**
         * The four share strings are independent fields with no defaults. Nothing here builds a
         * share link or title from other fields.
         */
        private String shareTitle;
        private String shareDesc;
        private String shareUrl;
        private String shareImg;

        /**
         * The counters are ints with Java's default of 0, so a missing key and a real zero look
         * the same to callers.
         */
        private int videonum; //视频数量
        private int articlenum;//文章数量
        private int docnum;//文档数量
        private int weishuonum; //微说数量;
        private int praisenum; //点赞数量
        /**
         * vipType is a separate field from vip, and the class does not tie them together, so each
         * is read on its own.
         */
        private int vipType;   //个人中心页面显示标签  0不显示     1显示Vip相关标签
        private int memtype;   //权限登记
        /**
         * A double, unlike the int counters, so a fractional value from the JSON is kept.
         */
        private double professionalValue;  //专业值
        private String professionalValueUrl;  //专业值地址
        /**
         * The explicit 0 here and on collegenum matches Java's default for int, so it changes
         * nothing at runtime.
         */
        private int livenum = 0;    //直播数量
        private int collegenum = 0;    //课程数量

        private int compilationNum = 0;
        private int shortVideoNum = 0;
        private int classmateNum = 0;
        private String authIcon;

        /**
         * Reuses the follow-recommendation type nested in NewTopBean4001, so a change to that
         * class also changes how this list is parsed. The list is null when absent.
         */
        private List<NewTopBean4001.DatasBean.FollowRecommendBean> users;  //推荐关注

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public int getFuns() {
            return funs;
        }

        public void setFuns(int funs) {
            this.funs = funs;
        }

        public int getClassmateNum() {
            return classmateNum;
        }

        public void setClassmateNum(int classmateNum) {
            this.classmateNum = classmateNum;
        }

        public int getCompilationNum() {
            return compilationNum;
        }

        public void setCompilationNum(int compilationNum) {
            this.compilationNum = compilationNum;
        }

        public int getShortVideoNum() {
            return shortVideoNum;
        }

        public void setShortVideoNum(int shortVideoNum) {
            this.shortVideoNum = shortVideoNum;
        }

        public List<NewTopBean4001.DatasBean.FollowRecommendBean> getUsers() {
            return users;
        }

        public void setUsers(List<NewTopBean4001.DatasBean.FollowRecommendBean> users) {
            this.users = users;
        }

        public int getLivenum() {
            return livenum;
        }

        public void setLivenum(int livenum) {
            this.livenum = livenum;
        }

        public int getCollegenum() {
            return collegenum;
        }

        public void setCollegenum(int collegenum) {
            this.collegenum = collegenum;
        }

        public String getProfessionalValueUrl() {
            return professionalValueUrl;
        }

        public void setProfessionalValueUrl(String professionalValueUrl) {
            this.professionalValueUrl = professionalValueUrl;
        }

        public double getProfessionalValue() {
            return professionalValue;
        }

        public void setProfessionalValue(double professionalValue) {
            this.professionalValue = professionalValue;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getMemtype() {
            return memtype;
        }

        public void setMemtype(int memtype) {
            this.memtype = memtype;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }

        public int getWeishuonum() {
            return weishuonum;
        }

        public void setWeishuonum(int weishuonum) {
            this.weishuonum = weishuonum;
        }

        public int getVideonum() {
            return videonum;
        }

        public void setVideonum(int videonum) {
            this.videonum = videonum;
        }

        public int getDocnum() {
            return docnum;
        }

        public void setDocnum(int docnum) {
            this.docnum = docnum;
        }

        public int getArticlenum() {
            return articlenum;
        }

        public void setArticlenum(int articlenum) {
            this.articlenum = articlenum;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public List<UserLabelBean> getTags() {
            return tags;
        }

        public void setTags(List<UserLabelBean> tags) {
            this.tags = tags;
        }

        public int getWeishuos() {
            return weishuos;
        }

        public void setWeishuos(int weishuos) {
            this.weishuos = weishuos;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public boolean isUnitoffset() {
            return unitoffset;
        }

        public void setUnitoffset(boolean unitoffset) {
            this.unitoffset = unitoffset;
        }

        public String getMybg() {
            return mybg;
        }

        public void setMybg(String mybg) {
            this.mybg = mybg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getVipIcon() {
            return vipIcon;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getVipNoteUrl() {
            return vipNoteUrl;
        }

        public void setVipNoteUrl(String vipNoteUrl) {
            this.vipNoteUrl = vipNoteUrl;
        }

        public String getVipApplyUrl() {
            return vipApplyUrl;
        }

        public void setVipApplyUrl(String vipApplyUrl) {
            this.vipApplyUrl = vipApplyUrl;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public List<UserLabelBean> getRankTags() {
            return rankTags;
        }

        public void setRankTags(List<UserLabelBean> rankTags) {
            this.rankTags = rankTags;
        }

        /**
         * These accessors for chartsUrl, synopsisUrl and personUrl come before the fields they
         * use; Java allows this because a method can reach any field of its class wherever it is
         * declared.
         */
        public String getChartsUrl() {
            return chartsUrl;
        }

        public void setChartsUrl(String chartsUrl) {
            this.chartsUrl = chartsUrl;
        }

        public String getSynopsisUrl() {
            return synopsisUrl;
        }

        public void setSynopsisUrl(String synopsisUrl) {
            this.synopsisUrl = synopsisUrl;
        }

        public String getPersonUrl() {
            return personUrl;
        }

        public void setPersonUrl(String personUrl) {
            this.personUrl = personUrl;
        }

        /**
         * The key is named explicitly even though it matches the field name, so renaming this
         * field keeps parsing intact.
         */
        @SerializedName("personUrl")
        private String personUrl; //我的人脉

        /**
         * Filled from the honorUrl key, not a chartsUrl key. Changing the annotation value, not
         * the field name, changes which JSON value it reads.
         */
        @SerializedName("honorUrl")
        private String chartsUrl; //我的荣誉
        /**
         * Filled from the infoUrl key, so a JSON key named synopsisUrl would be ignored.
         */
        @SerializedName("infoUrl")
        private String synopsisUrl; //我的简介

        /**
         * The two share-title strings are bound to the keys in their annotations and have no
         * default. Each is null when its key is absent.
         */
        @SerializedName("shareFudanRank")
        private String shareRank; //复旦榜单-分享标题（累计榜）
        @SerializedName("shareFudanRankYear")
        private String shareRankYear; //复旦榜单-分享标题（年度榜）


        public String getShareRank() {
            return shareRank;
        }

        public void setShareRank(String shareRank) {
            this.shareRank = shareRank;
        }

        public String getShareRankYear() {
            return shareRankYear;
        }

        public void setShareRankYear(String shareRankYear) {
            this.shareRankYear = shareRankYear;
        }
    }
}
