/*
 * Holds one user's account, profile, membership, organisation and score details as a Room entity
 * in table_userinfo, and is Serializable as a whole. Room maps each field not marked @Ignore to a
 * column. The class-level converter turns the banner list into JSON text. Most members are plain
 * accessors, but a few do more: two getters turn null into 0, and setSummary writes both summary
 * and description, while getDescription reads summary. getJson gathers selected login, profile and
 * score fields into a JSON string and skips any that are empty or zero.
 */
package com.pelmevo.zgjkj.beans.userinfopakage;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "table_userinfo")
@TypeConverters(MyFragmetnAdListConverters.class)
public class UserInfo implements Serializable {

    /**
     * These login and registration fields, together with userid, password, photo, nickname,
     * memcard and summary, are the ones getJson sends, each only when set.
     */
    private String loginType;
    /**
     * An int, so getJson treats 0 as unset and leaves it out.
     */
    private int registerType;
    private String otherId;
    private String platform;
    private String smsnumber;
    private String extra;
    private String registerSource;
    private int membertype;
    private String areaCode;
    private int usablescore;
    private int logined;
    private int isyjh;
    private int iszhuanjia;
    private int iszhongshu;
    private int isplusscore;
    /**
     * A Boolean that stays null until setFollows(Boolean) runs; it is separate from the int
     * follows count, which the Integer overload writes.
     */
    private Boolean isFollows;
    /**
     * Room fills this in on insert; because it is an int primary key, 0 counts as unset, so a new
     * instance with _id 0 is given a fresh id when inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String password;
    private int areMainAccount;
    private String icardurl;
    private String authIcon;
    private String expiryDate;//过期时间
    private String p_unit;
    private String p_title;
    private String shenfenId;
    private String shenfenName;

    /**
     * orgPropty and orgProperty further down are two separate columns with their own accessors;
     * nothing copies one into the other.
     */
    private String orgPropty;
    private String jigoucard;


    public int getCountyFlag() {
        return countyFlag;
    }

    public void setCountyFlag(int countyFlag) {
        this.countyFlag = countyFlag;
    }

    /**
     * Ignored by Room, so an instance read from the table has countyFlag 0 from this initializer
     * until it is set again.
     */
    private @Ignore
    int countyFlag=0;

    public String getDesktopIcon() {
        return desktopIcon;
    }

    public void setDesktopIcon(String desktopIcon) {
        this.desktopIcon = desktopIcon;
    }

    private String desktopIcon;//桌面icon标签

    public int getMemIdStatus() {
        return memIdStatus;
    }

    public void setMemIdStatus(int memIdStatus) {
        this.memIdStatus = memIdStatus;
    }

    private int memIdStatus;



    public String getShenfenId() {
        return shenfenId;
    }

    public void setShenfenId(String shenfenId) {
        this.shenfenId = shenfenId;
    }

    public String getShenfenName() {
        return shenfenName;
    }

    public void setShenfenName(String shenfenName) {
        this.shenfenName = shenfenName;
    }

    public String getVipInfos() {
        return vipInfos;
    }

    public void setVipInfos(String vipInfos) {
        this.vipInfos = vipInfos;
    }

    /**
     * Also ignored by Room; it is null after a database read until setVipInfos is called.
     */
    private @Ignore
    String vipInfos;
    private int areCountyPlanUser;

    public int getAreCountyPlanUser() {
        return areCountyPlanUser;
    }

    public void setAreCountyPlanUser(int areCountyPlanUser) {
        this.areCountyPlanUser = areCountyPlanUser;
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    /**
     * medalCount, medals and medalsCount are three independent fields, and none of their setters
     * touches the others.
     */
    private int medalCount;

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public Integer getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(Integer couponTotal) {
        this.couponTotal = couponTotal;
    }

    /**
     * Unlike informationStatus, these Integer values are returned as is, so getCouponTotal and
     * getMedals can return null and callers must check before unboxing.
     */
    private Integer couponTotal;
    private Integer medals;
    private int medalsCount;

    public Integer getMedals() {
        return medals;
    }

    public void setMedals(Integer medals) {
        this.medals = medals;
    }

    public int getMedalsCount() {
        return medalsCount;
    }

    public void setMedalsCount(int medalsCount) {
        this.medalsCount = medalsCount;
    }

    private boolean manageFlag;

    public boolean isManageFlag() {
        return manageFlag;
    }

    public void setManageFlag(boolean manageFlag) {
        this.manageFlag = manageFlag;
    }


    public String getJigoucard() {
        return jigoucard;
    }

    public void setJigoucard(String jigoucard) {
        this.jigoucard = jigoucard;
    }

    public String getAboutMoney() {
        return aboutMoney;
    }

    public void setAboutMoney(String aboutMoney) {
        this.aboutMoney = aboutMoney;
    }

    public int getAreMainAccount() {
        return areMainAccount;
    }

    public void setAreMainAccount(int areMainAccount) {
        this.areMainAccount = areMainAccount;
    }

    private String aboutMoney;
    /**
     * vipType is separate from vip and membertype; each of the three ints has its own setter, and
     * none is derived from another.
     */
    private int vipType;
    /**
     * These sub-user values are kept as strings, and nothing here parses them into numbers.
     */
    private String subUserNowNum;
    private String subUserTotalNum;
    private String subUserVipRank;
    private String subUserAction;

    public List<MyFragmentBannerBean> getAdList() {
        return adList;
    }

    public void setAdList(List<MyFragmentBannerBean> adList) {
        this.adList = adList;
    }

    /**
     * Stored as a single JSON text column through the class-level converter, not as rows of a
     * separate table.
     */
    private List<MyFragmentBannerBean> adList;
    public String getSubUserNowNum() {
        return subUserNowNum;
    }

    public void setSubUserNowNum(String subUserNowNum) {
        this.subUserNowNum = subUserNowNum;
    }

    public String getSubUserTotalNum() {
        return subUserTotalNum;
    }

    public void setSubUserTotalNum(String subUserTotalNum) {
        this.subUserTotalNum = subUserTotalNum;
    }

    public String getSubUserVipRank() {
        return subUserVipRank;
    }

    public void setSubUserVipRank(String subUserVipRank) {
        this.subUserVipRank = subUserVipRank;
    }

    public String getSubUserAction() {
        return subUserAction;
    }

    public void setSubUserAction(String subUserAction) {
        this.subUserAction = subUserAction;
    }

    /**
     * Reads summary rather than the description field, so it returns the same value as getSummary;
     * text passed only to setDescription is not returned here.
     */
    public String getDescription() {
        return summary;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int get_id() {
        return _id;
    }

    /**
     * _id is the primary key Room matches rows by, so changing it on a stored instance points
     * later updates at a different row.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }



    private int vip = 0;
    private String userid;
    /**
     * Starts as an empty string rather than null, so getJson sends memcard as "" unless it has
     * been set to null.
     */
    private String memcard = "";
    private String nickname;
    /**
     * Written by setSummary; getSummary, getDescription and getJson all read it, and getJson sends
     * it under the key description.
     */
    private String summary;
    private String photo;

    /**
     * Primitive counters default to 0; setDocNum, setDemandNum and setFuns take Integer and unbox
     * it, so a null argument throws NullPointerException.
     */
    private int demandNum;
    private int articleNum;
    private int follows;
    private int collectNum;
    private int docNum;
    private int funs;

    private String sinaid;
    private String qqid;
    private String wxid;
    private String taskrate;
    private String readstatus;
    private int weishuos;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;
    /**
     * A Boolean, so it holds null as well as true and false, and getSex can return null.
     */
    private Boolean sex;
    private String username;
    private String unit;
    private String identity;
    private String organization;
    private String organizationother;
    private String concreteness;
    private String concretenessother;
    private String jobtitle;
    private String jobtitleother;
    private String office;
    private String officeother;
    private String post;
    private String postother;
    private String memProvince;
    private String memCity;
    private String memCountry;
    private String orgType;
    private String orgProperty;
    private String contacts;
    private String orgtel;
    private String contactemail;
    private String contacttelphone;
    private String contactpost;
    private String orgWebSite;
    private String reason;
    /**
     * Starts empty rather than null, so getLabels returns "" on a new instance.
     */
    private String labels = "";

    /**
     * May hold null; getInformationStatus turns null into 0 before returning.
     */
    private Integer informationStatus;
    /**
     * These three flags are true on a new instance and keep that value until a setter or a stored
     * row changes them.
     */
    private boolean identityChangable = true;
    private Integer authInfoVersion;
    private boolean yijianrenshi = true;
    private boolean identityDisplay = true;
    /**
     * Stored in a column named vipIcon1 rather than vipIcon, so any query or migration that
     * touches it must use vipIcon1.
     */
    @ColumnInfo(name = "vipIcon1")
    private String vipIcon;
    private String token;
    private String mybg;
    private String balance;


    private String intrestingTag;
    private boolean unitoffset;
    private String backgroudImage;
    private String newsListShareUrl;

    public String getNewsListShareUrl() {
        return newsListShareUrl;
    }

    public void setNewsListShareUrl(String newsListShareUrl) {
        this.newsListShareUrl = newsListShareUrl;
    }

    public String getBackgroudImage() {
        return backgroudImage;
    }

    public void setBackgroudImage(String backgroudImage) {
        this.backgroudImage = backgroudImage;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }


    public boolean isUnitoffset() {
        return unitoffset;
    }

    public void setUnitoffset(boolean unitoffset) {
        this.unitoffset = unitoffset;
    }


    public String getIntrestingTag() {
        return intrestingTag;
    }

    public void setIntrestingTag(String intrestingTag) {
        this.intrestingTag = intrestingTag;
    }

    public int getWeishuos() {
        return weishuos;
    }

    public void setWeishuos(int weishuos) {
        this.weishuos = weishuos;
    }


    public String getSinaid() {
        return sinaid;
    }

    public void setSinaid(String sinaid) {
        this.sinaid = sinaid;
    }

    public String getQqid() {
        return qqid;
    }

    public void setQqid(String qqid) {
        this.qqid = qqid;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getTaskrate() {
        return taskrate;
    }

    public void setTaskrate(String taskrate) {
        this.taskrate = taskrate;
    }

    public String getReadstatus() {
        return readstatus;
    }

    public void setReadstatus(String readstatus) {
        this.readstatus = readstatus;
    }

    public String getMybg() {
        return mybg;
    }

    public void setMybg(String mybg) {
        this.mybg = mybg;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Writes the int follower count. The Boolean overload further down writes isFollows instead,
     * so the static type of the argument picks the field: setFollows(5) changes follows,
     * setFollows(true) changes isFollows. A bare null literal does not compile because both
     * overloads fit, and a null Integer throws NullPointerException on unboxing.
     */
    public void setFollows(Integer follows) {
        this.follows = follows;
    }

    /**
     * Copies the same text into both description and summary; because the readers all use summary,
     * this is the setter that changes what getSummary, getDescription and getJson see.
     */
    public void setSummary(String description) {
        this.description = description;
        this.summary= description;
    }


    public int getIsyjh() {
        return isyjh;
    }

    public void setIsyjh(int isyjh) {
        this.isyjh = isyjh;
    }

    public int getIszhuanjia() {
        return iszhuanjia;
    }

    public void setIszhuanjia(int iszhuanjia) {
        this.iszhuanjia = iszhuanjia;
    }

    public int getIszhongshu() {
        return iszhongshu;
    }

    public void setIszhongshu(int iszhongshu) {
        this.iszhongshu = iszhongshu;
    }

    public boolean isIdentityDisplay() {
        return identityDisplay;
    }

    public void setIdentityDisplay(boolean identityDisplay) {
        this.identityDisplay = identityDisplay;
    }

    public boolean isYijianrenshi() {
        return yijianrenshi;
    }

    public void setYijianrenshi(boolean yijianrenshi) {
        this.yijianrenshi = yijianrenshi;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public int getLogined() {
        return logined;
    }

    public void setLogined(int isLogin) {
        this.logined = isLogin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Writes the nullable isFollows flag only, which getIsFollows reads back; the follows count is
     * left as it was.
     */
    public void setFollows(Boolean follows) {
        this.isFollows = follows;
    }

    public Boolean getIsFollows() {
        return isFollows;
    }

    public int getIsplusscore() {
        return isplusscore;
    }

    public void setIsplusscore(int isplusscore) {
        this.isplusscore = isplusscore;
    }


    /**
     * Boxes the int field, so the result is never null even though the return type is Integer.
     */
    public Integer getMembertype() {
        return membertype;
    }

    public void setMembertype(int membertype) {
        this.membertype = membertype;
    }

    public int getUsablescore() {
        return usablescore;
    }

    public void setUsablescore(int usablescore) {
        this.usablescore = usablescore;
    }


    public int getDocNum() {
        return docNum;
    }

    public void setDocNum(Integer docNum) {
        this.docNum = docNum;
    }

    public int getArticleNum() {
        return articleNum;
    }

    public void setArticleNum(int articleNum) {
        this.articleNum = articleNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }


    public int getDemandNum() {
        return demandNum;
    }

    public void setDemandNum(Integer demandNum) {
        this.demandNum = demandNum;
    }

    public int getFuns() {
        return funs;
    }

    public void setFuns(Integer funs) {
        this.funs = funs;
    }

    /**
     * Returns the count written by setFollows(Integer); the Boolean follow state is read with
     * getIsFollows.
     */
    public int getFollows() {
        return follows;
    }


    public Boolean getSex() {
        return sex;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public String getIcardurl() {
        return icardurl;
    }

    public void setIcardurl(String icardurl) {
        this.icardurl = icardurl;
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getOrganizationother() {
        return organizationother;
    }

    public void setOrganizationother(String organizationother) {
        this.organizationother = organizationother;
    }

    public String getConcreteness() {
        return concreteness;
    }

    public void setConcreteness(String concreteness) {
        this.concreteness = concreteness;
    }

    public String getConcretenessother() {
        return concretenessother;
    }

    public void setConcretenessother(String concretenessother) {
        this.concretenessother = concretenessother;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getJobtitleother() {
        return jobtitleother;
    }

    public void setJobtitleother(String jobtitleother) {
        this.jobtitleother = jobtitleother;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getOfficeother() {
        return officeother;
    }

    public void setOfficeother(String officeother) {
        this.officeother = officeother;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPostother() {
        return postother;
    }

    public void setPostother(String postother) {
        this.postother = postother;
    }

    public String getMemProvince() {
        return memProvince;
    }

    public void setMemProvince(String memProvince) {
        this.memProvince = memProvince;
    }

    public String getMemCity() {
        return memCity;
    }

    public void setMemCity(String memCity) {
        this.memCity = memCity;
    }

    public String getMemCountry() {
        return memCountry;
    }

    public void setMemCountry(String memCountry) {
        this.memCountry = memCountry;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getOrgProperty() {
        return orgProperty;
    }

    public void setOrgProperty(String orgProperty) {
        this.orgProperty = orgProperty;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getOrgtel() {
        return orgtel;
    }

    public void setOrgtel(String orgtel) {
        this.orgtel = orgtel;
    }

    public String getContactemail() {
        return contactemail;
    }

    public void setContactemail(String contactemail) {
        this.contactemail = contactemail;
    }

    public String getContacttelphone() {
        return contacttelphone;
    }

    public void setContacttelphone(String contacttelphone) {
        this.contacttelphone = contacttelphone;
    }

    public String getContactpost() {
        return contactpost;
    }

    public void setContactpost(String contactpost) {
        this.contactpost = contactpost;
    }

    public String getOrgWebSite() {
        return orgWebSite;
    }

    public void setOrgWebSite(String orgWebSite) {
        this.orgWebSite = orgWebSite;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
    public String getOrgPropty() {
        return orgPropty;
    }

    public void setOrgPropty(String orgPropty) {
        this.orgPropty = orgPropty;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public Integer getInformationStatus() {
        // A status that was never set, or was set to null, reads as 0, so callers can unbox the
        // result without a null check.
        if (informationStatus == null) {
            return 0;
        }
        return informationStatus;
    }

    public void setInformationStatus(Integer informationStatus) {
        this.informationStatus = informationStatus;
    }

    public boolean isIdentityChangable() {
        return identityChangable;
    }

    public void setIdentityChangable(boolean identityChangable) {
        this.identityChangable = identityChangable;
    }

    public Integer getAuthInfoVersion() {
        // Applies the same rule as getInformationStatus: null reads as 0.
        if (authInfoVersion == null) {
            return 0;
        }
        return authInfoVersion;
    }

    public void setAuthInfoVersion(Integer authInfoVersion) {
        this.authInfoVersion = authInfoVersion;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public String getOtherId() {
        return otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSmsnumber() {
        return smsnumber;
    }

    public void setSmsnumber(String smsnumber) {
        this.smsnumber = smsnumber;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRegisterSource() {
        return registerSource;
    }

    public void setRegisterSource(String registerSource) {
        this.registerSource = registerSource;
    }

    /**
     * The invite and score links, along with score, go into getJson only when non-empty or
     * nonzero.
     */
    private String inviteUrl;
    private String scoreCenterUrl;//积分历史连接
    private String scoreRule;//积分规则链接
    private boolean isSignIn;
    private int score;//积分



    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getScoreCenterUrl() {
        return scoreCenterUrl;
    }

    public void setScoreCenterUrl(String scoreCenterUrl) {
        this.scoreCenterUrl = scoreCenterUrl;
    }

    public String getScoreRule() {
        return scoreRule;
    }

    public void setScoreRule(String scoreRule) {
        this.scoreRule = scoreRule;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }


    //专业价值相关
    private String professionalValueUrl;//专业价值界面
    private double professionalValue;//专业价值

    public double getProfessionalValue() {
        return professionalValue;
    }

    public void setProfessionalValue(double professionalValue) {
        this.professionalValue = professionalValue;
    }

    public String getProfessionalValueUrl() {
        return professionalValueUrl;
    }

    public void setProfessionalValueUrl(String professionalValueUrl) {
        this.professionalValueUrl = professionalValueUrl;
    }

    /**
     * Writes description only and leaves summary unchanged, so getDescription and getJson do not
     * return this value.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    private String description;

    /**
     * Builds the JSON by adding each key only when its field has a value: most strings when
     * non-null, several when non-empty, and the ints when nonzero. For example, a new instance
     * with only userid set to u1 gives {"userid":"u1","memcard":""}, because memcard starts as an
     * empty string and the other fields are null or 0.
     */
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            if (userid != null)
                json.put("userid", userid);
            // The password is included whenever it is non-null, in the same way as the other
            // string fields.
            if (password != null)
                json.put("password", password);
            if (photo != null)
                json.put("photo", photo);
            if (loginType != null) json.put("loginType", loginType);
            // A registerType of 0 is taken as unset and left out, so a real value of 0 never
            // reaches the JSON.
            if (registerType != 0) json.put("registerType", registerType);
            if (otherId != null) json.put("otherId", otherId);
            if (nickname != null)
                json.put("nickname", nickname);
            // The null check alone lets an empty memcard through, which is why the default ""
            // always shows up.
            if (memcard != null)
                json.put("memcard", memcard);
            if (platform != null) json.put("platform", platform);

            if (smsnumber != null) json.put("smsnumber", smsnumber);
            // The key is description, but the value comes from summary.
            if (summary != null)
                json.put("description", summary);
            // extra and backgroudImage skip both null and "", like the TextUtils.isEmpty checks
            // below, while the string fields above are sent even when empty.
            if (extra != null && !extra.equals(""))
                json.put("extra", extra);
            if (!TextUtils.isEmpty(areaCode))
                json.put("areaCode", areaCode);
            if (backgroudImage != null && !backgroudImage.equals(""))
                json.put("backgroudImage", backgroudImage);
            if (!TextUtils.isEmpty(registerSource)) json.put("registerSource", registerSource);
            // Like registerType, a score of 0 is left out.
            if (score != 0) json.put("score", score);
            if (!TextUtils.isEmpty(inviteUrl)) json.put("inviteUrl", inviteUrl);
            if (!TextUtils.isEmpty(scoreCenterUrl)) json.put("scoreCenterUrl", scoreCenterUrl);
            if (!TextUtils.isEmpty(scoreRule)) json.put("scoreRule", scoreRule);

        } catch (JSONException e) {
            // After a JSONException the trace is printed and the method still returns the keys
            // added before the failure, so the result is never null.
            e.printStackTrace();
        }
        return json.toString();
    }
}
