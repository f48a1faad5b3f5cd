/*
 * Holds one live lesson's data as a mutable, java.io-serializable record: author, catalog, related
 * courses, pricing and VIP state, sign-in and playback options, share texts, timing and attendee
 * details. Every method is a plain getter or setter, so nothing is computed, checked or kept in
 * step between fields. A caller that changes one value, such as price, must also update its text
 * twin, such as priceText. Most fields have no access modifier, so classes in the same package can
 * read and write them directly, bypassing the accessors.
 */
package com.pelmevo.zgjkj.beans.college;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, Java derives one from the class shape, so adding, removing or
 * retyping fields can make earlier serialized instances fail to load. Serializing also requires
 * every non-null object reached, such as author and the list elements, to be serializable.
 */
public class LiveVideoBean implements Serializable {

    private NewsDetailsBean.Author author;

    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalog;
    /**
     * Both start with values, so isDoctor reads 0 and doctorRole reads non-null before any setter
     * call. The other fields rely on Java defaults: 0, false or null.
     */
    int isDoctor = 0 ;
    String doctorRole = "" ;

    public int getIsDoctor() {
        return isDoctor;
    }

    public void setIsDoctor(int isDoctor) {
        this.isDoctor = isDoctor;
    }

    public String getDoctorRole() {
        return doctorRole;
    }

    public void setDoctorRole(String doctorRole) {
        this.doctorRole = doctorRole;
    }

    public boolean isComplianceSign() {
        return complianceSign;
    }

    public void setComplianceSign(boolean complianceSign) {
        this.complianceSign = complianceSign;
    }

    boolean complianceSign ;
    /** The sign-in form the live asks for: 0 with area, 2 the short one. */
    int signType;

    /**
     * There is no setter, so outside reflection only code in this package can assign signType, by
     * direct field access.
     */
    public int getSignType() {
        return signType;
    }
    /**
     * SerializedName pins the JSON key to needlogin while the Java field is needLogin. Renaming
     * the field therefore does not change which key Gson reads or writes, and this is the only
     * field here with that annotation.
     */
    @SerializedName("needlogin")
    private int needLogin;
    /**
     * vipquanyi, vipSaleFlag and isVip, plus vip and purchased further down, are separate ints
     * that this class never relates. A caller checking VIP or purchase state must pick the exact
     * field it means.
     */
    int vipquanyi;
    int vipSaleFlag;
    int isVip;
    String lessonNumberText;
    String originPriceText;

    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public int getVipquanyi() {
        return vipquanyi;
    }

    public void setVipquanyi(int vipquanyi) {
        this.vipquanyi = vipquanyi;
    }

    public int getVipSaleFlag() {
        return vipSaleFlag;
    }

    public void setVipSaleFlag(int vipSaleFlag) {
        this.vipSaleFlag = vipSaleFlag;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getLessonNumberText() {
        return lessonNumberText;
    }

    public void setLessonNumberText(String lessonNumberText) {
        this.lessonNumberText = lessonNumberText;
    }

    public String getOriginPriceText() {
        return originPriceText;
    }

    public void setOriginPriceText(String originPriceText) {
        this.originPriceText = originPriceText;
    }

    public int getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    /**
     * originPrice is an int while price below is a double. Comparing them widens originPrice to
     * double, and storing price into an int needs a cast that truncates, e.g. 19.9 becomes 19.
     */
    int originPrice;

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    String priceText;





    /**
     * hasInteraction, hasQuestions and hasRecommend are independent booleans that read false until
     * set.
     */
    boolean hasInteraction;

    public boolean isHasInteraction() {
        return hasInteraction;
    }

    public void setHasInteraction(boolean hasInteraction) {
        this.hasInteraction = hasInteraction;
    }


    public boolean isHasQuestions() {
        return hasQuestions;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    boolean hasQuestions;


    public boolean isHasRecommend() {
        return hasRecommend;
    }

    public void setHasRecommend(boolean hasRecommend) {
        this.hasRecommend = hasRecommend;
    }

    boolean hasRecommend;

    /**
     * Holds CollegeCurriculumDetailsBean.DatasBean.Relate entries. The getter returns the stored
     * reference itself, so edits to it, like edits to catalog, change this bean.
     */
    List<CollegeCurriculumDetailsBean.DatasBean.Relate> relate;

    public List<CollegeCurriculumDetailsBean.DatasBean.Relate> getRelate() {
        return relate;
    }

    public void setRelate(List<CollegeCurriculumDetailsBean.DatasBean.Relate> relate) {
        this.relate = relate;
    }

    public String getMemOfficeOther() {
        return memOfficeOther;
    }

    public void setMemOfficeOther(String memOfficeOther) {
        this.memOfficeOther = memOfficeOther;
    }

    String memOfficeOther;

    int vip;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getPurchased() {
        return purchased;
    }

    public void setPurchased(int purchased) {
        this.purchased = purchased;
    }

    int purchased;

    public boolean isShowVipPort() {
        return showVipPort;
    }

    public void setShowVipPort(boolean showVipPort) {
        this.showVipPort = showVipPort;
    }

    boolean showVipPort;

    public boolean isCanBeGiven() {
        return canBeGiven;
    }

    public void setCanBeGiven(boolean canBeGiven) {
        this.canBeGiven = canBeGiven;
    }

    boolean canBeGiven;


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    double price;

    public String getWaiterNumber() {
        return waiterNumber;
    }

    public void setWaiterNumber(String waiterNumber) {
        this.waiterNumber = waiterNumber;
    }

    public String getOpenVipTip() {
        return openVipTip;
    }

    public void setOpenVipTip(String openVipTip) {
        this.openVipTip = openVipTip;
    }

    String openVipTip;


    String waiterNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String name;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * unit, title, province and city, like name, are free strings stored as given, with no
     * validation or formatting here.
     */
    String unit;
    String title;
    String province;
    String city;



    public boolean isWelfare() {
        return welfare;
    }

    public void setWelfare(boolean welfare) {
        this.welfare = welfare;
    }

    boolean welfare;

    public String getWelfareSummary() {
        return welfareSummary;
    }

    public void setWelfareSummary(String welfareSummary) {
        this.welfareSummary = welfareSummary;
    }

    String welfareSummary;

    public boolean isNeedSign() {
        return needSign;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    /**
     * needSign is a boolean kept apart from signType. Nothing here ties them, so signType keeps
     * whatever value it holds even when needSign is false.
     */
    boolean needSign; //是否开启签到


    public int getPlaybackRestrictions() {
        return playbackRestrictions;
    }

    public void setPlaybackRestrictions(int playbackRestrictions) {
        this.playbackRestrictions = playbackRestrictions;
    }

    /**
     * Kept as an int rather than a boolean, so callers compare it against specific values; it
     * reads 0 when never set.
     */
    int playbackRestrictions; //看回放 是否需要验证


    public String getShareNote() {
        return shareNote;
    }

    public void setShareNote(String shareNote) {
        this.shareNote = shareNote;
    }

    String shareNote;



    public boolean isHasCourseware() {
        return hasCourseware;
    }

    public void setHasCourseware(boolean hasCourseware) {
        this.hasCourseware = hasCourseware;
    }

    boolean hasCourseware;


    public int getLiveStyle() {
        return liveStyle;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    /**
     * liveStyle and liveType are separate ints, and this class defines no constants for either.
     */
    int liveStyle;

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    int liveType;


    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * lessonId and courseId are ints here, whereas QuestionscBean.DatasBean stores lessonId as a
     * String.
     */
    int lessonId;
    int courseId;
    String courseName;
    String imgurl;
    String shareUrl;
    String shareTitle;
    String shareImg;
    String shareDesc;
    long stime; //开播时间
    int status;
    int onoff;
    /**
     * studentsNumber is text, not a count, so it must be parsed before any arithmetic.
     */
    String studentsNumber;
    String summary;
    /**
     * stime and currTime are raw longs with no unit handling here. A difference such as stime
     * minus currTime is meaningful only if both were filled in the same unit.
     */
    long currTime;

    public NewsDetailsBean.Author getAuthor() {
        return author;
    }

    public void setAuthor(NewsDetailsBean.Author author) {
        this.author = author;
    }

    public List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalog) {
        this.catalog = catalog;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public long getStime() {
        return stime;
    }

    public void setStime(long stime) {
        this.stime = stime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public String getStudentsNumber() {
        return studentsNumber;
    }

    public void setStudentsNumber(String studentsNumber) {
        this.studentsNumber = studentsNumber;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

}
