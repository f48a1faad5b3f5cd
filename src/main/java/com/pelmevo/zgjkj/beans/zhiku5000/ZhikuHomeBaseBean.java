/*
 * Carries one page of library home data whose list element type is chosen by the caller through T.
 * It holds header text and image, the item list, share fields, refresh and paging flags, and many
 * user, class, organisation, ranking, study and price values used by different home sections. It
 * is pure state with getters and setters and no logic, so every rule below comes from field types
 * and starting values. myHomeUrl, shareDesc and orgRankNumText are declared beside their accessors
 * rather than with the other fields; since none depends on another, where they sit changes
 * nothing.
 */
package com.pelmevo.zgjkj.beans.zhiku5000;

import com.pelmevo.common.common.bean.zhiku.MyStudyClassListBean;
import com.pelmevo.common.common.bean.zhiku.PresentDataBean;

import java.util.List;

/**
 * T is unbounded, so each user of the class picks the element type of datas, e.g.
 * ZhikuHomeBaseBean<ZhikuAuthorItemBean> would hold author items.
 */
public class ZhikuHomeBaseBean<T> {

    private String title;
    private String desc;
    private String imgUrl;
    private List<T> datas;
    /**
     * The share fields start as empty strings, so their getters return "" rather than null until
     * set to something else.
     */
    private String shareImg="";
    private String shareUrl="";
    private String shareTitle="";
    /**
     * refresh starts at "0", meaning no update under its comment's scheme, while loadMore starts
     * empty. An unset loadMore therefore equals neither "1" nor "0", and a check like
     * "1".equals(getLoadMore()) treats it as having no further page.
     */
    private String refresh = "0";  //是否有更新 1有更新，0不需要更新
    private String loadMore = "";   //是否有下一页  1有下一页，0没有下一页
    /**
     * pushtime is a long and reads 0 until set.
     */
    private long pushtime;
    private int page;      //页数
    private int columnNumber=1;//学霸栏目
    /**
     * onlyvip starts at 0, the free-course case in its comment.
     */
    private int onlyvip = 0;//1是vip课程，0是公益课程
    private int id;
    /**
     * hasReadHistory reads 0 until set, the no-history case in its comment.
     */
    private int hasReadHistory;//新闻列表中，是否需要显示浏览记录 0无，1有，默认无，
    private String columnType;//学霸栏目 cleverModule:学霸栏目
    private String columnTitle;//猜教授喜欢看的,
    /**
     * weekRankNum is an int and reads 0 when unset; ranks shown as text are kept in String fields
     * such as myRankNumText.
     */
    private int weekRankNum;//本周排名，没有就是-
    /**
     * mainCourseRank and totalCourseRank are boxed Integers starting at 0. A setter can still
     * store null, and unboxing that null into an int throws NullPointerException, which the
     * primitive rank fields cannot do.
     */
    private Integer mainCourseRank = 0;
    private Integer totalCourseRank = 0;
    private String mainCourseRankDesc;
    private String totalCourseRankDesc;
    private String totalScholarshipDesc;
    /**
     * totalScholarship is a String, so it must be parsed before any arithmetic.
     */
    private String totalScholarship;    //累计奖学金

    /**
     * learningValue is an int starting at 0, while learningValueText holds its display text
     * separately.
     */
    private int learningValue=0;
    private String nickName;//user_nickname
    private String headImgUrl;//userHeadimg
    private int groupRankNum;//机构排名：-
    private String learningValueText;//机构学分：12121
    private String myRankNumText;//我的排名：13
    private String orgName;

    /**
     * isMyGroup and isDisplayGroup are booleans, so the 0/1 codes in their comments are held as
     * false/true. Their accessors name properties myGroup and displayGroup while the fields keep
     * the is prefix, so field-based and accessor-based mappers see different names.
     */
    private boolean isMyGroup;//用户所在分组：0-所在分组,1-未在分组
    private boolean isDisplayGroup;//页面顶部分组展示：0-不在首页展示,1-首页展示
    private List<MyStudyClassListBean> myClassList;
    private String classText;//我的班级
    private String manageText;//班级管理员
    /**
     * headTeacher and study are booleans and read false until set.
     */
    private boolean headTeacher;//是否是班级管理员 0:否 1:是'
    /**
     * myRank and myClassList use beans from the common library and stay null until set.
     */
    private PresentDataBean myRank;//我的学习排名
    /**
     * orgRankNum is an int code whose values are listed in its comment; 0, the unset value, is not
     * among them.
     */
    private int orgRankNum;//机构权限：1-超级管理员,2-普通管理员,3-成员管理员
    private String noSearchTip;
    private String studyNums;//学习门数
    private String studyDays;//连续学习
    private String studyHours;//累计学习
    private String studyHoursDesc;//累计学习
    /**
     * uiType starts at 0, the two-row style under its comment's codes.
     */
    private int uiType =0;//显示图像方式 0 二行，1一行，2VIP样式
    private String alreadyLearnedCourseNum;
    private String weekLearningTime;
    private String continuousDays;
    private String helpPageUrl;
    /**
     * Both prices are ints starting at 0, so an unset price reads 0 rather than null.
     */
    private int sumOriginPrice=0;    //原始价格，
    private int sumPrice=0;          //实际价格
    private boolean study;//对应于顶部横向滚动栏目的显示，true显示，false不显示
    /**
     * noDatasDesc and noSearchTip stay null until set.
     */
    private String noDatasDesc;//空状态文案描述
    private int mokuaiId;

    public int getMokuaiId() {
        return mokuaiId;
    }

    public void setMokuaiId(int mokuaiId) {
        this.mokuaiId = mokuaiId;
    }

    public String getStudyHoursDesc() {
        return studyHoursDesc;
    }

    public void setStudyHoursDesc(String studyHoursDesc) {
        this.studyHoursDesc = studyHoursDesc;
    }

    public String getMainCourseRankDesc() {
        return mainCourseRankDesc;
    }

    public void setMainCourseRankDesc(String mainCourseRankDesc) {
        this.mainCourseRankDesc = mainCourseRankDesc;
    }

    public String getTotalCourseRankDesc() {
        return totalCourseRankDesc;
    }

    public void setTotalCourseRankDesc(String totalCourseRankDesc) {
        this.totalCourseRankDesc = totalCourseRankDesc;
    }

    public String getTotalScholarshipDesc() {
        return totalScholarshipDesc;
    }

    public void setTotalScholarshipDesc(String totalScholarshipDesc) {
        this.totalScholarshipDesc = totalScholarshipDesc;
    }

    public Integer getMainCourseRank() {
        return mainCourseRank;
    }

    public void setMainCourseRank(Integer mainCourseRank) {
        this.mainCourseRank = mainCourseRank;
    }

    public Integer getTotalCourseRank() {
        return totalCourseRank;
    }

    public void setTotalCourseRank(Integer totalCourseRank) {
        this.totalCourseRank = totalCourseRank;
    }

    public String getTotalScholarship() {
        return totalScholarship;
    }

    public void setTotalScholarship(String totalScholarship) {
        this.totalScholarship = totalScholarship;
    }

    public String getAlreadyLearnedCourseNum() {
        return alreadyLearnedCourseNum;
    }

    public void setAlreadyLearnedCourseNum(String alreadyLearnedCourseNum) {
        this.alreadyLearnedCourseNum = alreadyLearnedCourseNum;
    }

    public String getWeekLearningTime() {
        return weekLearningTime;
    }

    public void setWeekLearningTime(String weekLearningTime) {
        this.weekLearningTime = weekLearningTime;
    }

    public String getContinuousDays() {
        return continuousDays;
    }

    public void setContinuousDays(String continuousDays) {
        this.continuousDays = continuousDays;
    }

    public String getHelpPageUrl() {
        return helpPageUrl;
    }

    public void setHelpPageUrl(String helpPageUrl) {
        this.helpPageUrl = helpPageUrl;
    }

    public int getSumOriginPrice() {
        return sumOriginPrice;
    }

    public void setSumOriginPrice(int sumOriginPrice) {
        this.sumOriginPrice = sumOriginPrice;
    }

    public int getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(int sumPrice) {
        this.sumPrice = sumPrice;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public PresentDataBean getMyRank() {
        return myRank;
    }

    public void setMyRank(PresentDataBean myRank) {
        this.myRank = myRank;
    }

    public boolean isHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(boolean headTeacher) {
        this.headTeacher = headTeacher;
    }

    public List<MyStudyClassListBean> getMyClassList() {
        return myClassList;
    }

    public void setMyClassList(List<MyStudyClassListBean> myClassList) {
        this.myClassList = myClassList;
    }

    public String getManageText() {
        return manageText;
    }

    public void setManageText(String manageText) {
        this.manageText = manageText;
    }

    public String getClassText() {
        return classText;
    }

    public void setClassText(String classText) {
        this.classText = classText;
    }

    public boolean isStudy() {
        return study;
    }

    public void setStudy(boolean study) {
        this.study = study;
    }

    public String getStudyNums() {
        return studyNums;
    }

    public void setStudyNums(String studyNums) {
        this.studyNums = studyNums;
    }

    public String getStudyDays() {
        return studyDays;
    }

    public void setStudyDays(String studyDays) {
        this.studyDays = studyDays;
    }

    public String getStudyHours() {
        return studyHours;
    }

    public void setStudyHours(String studyHours) {
        this.studyHours = studyHours;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public String getNoSearchTip() {
        return noSearchTip;
    }

    public void setNoSearchTip(String noSearchTip) {
        this.noSearchTip = noSearchTip;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * myHomeUrl starts as an empty string, like the share fields.
     */
    private String myHomeUrl="";

    public String getMyHomeUrl() {
        return myHomeUrl;
    }

    public void setMyHomeUrl(String myHomeUrl) {
        this.myHomeUrl = myHomeUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    /**
     * shareDesc is declared after its accessors, which Java allows because fields are resolved by
     * name anywhere in the class; its empty-string start still applies on construction.
     */
    private String shareDesc="";

    public String getNoDatasDesc() {
        return noDatasDesc;
    }

    public void setNoDatasDesc(String noDatasDesc) {
        this.noDatasDesc = noDatasDesc;
    }

    public int getOrgRankNum() {
        return orgRankNum;
    }

    public void setOrgRankNum(int orgRankNum) {
        this.orgRankNum = orgRankNum;
    }

    public boolean isMyGroup() {
        return isMyGroup;
    }

    public void setMyGroup(boolean myGroup) {
        isMyGroup = myGroup;
    }

    public boolean isDisplayGroup() {
        return isDisplayGroup;
    }

    public void setDisplayGroup(boolean displayGroup) {
        isDisplayGroup = displayGroup;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    public String getOrgRankNumText() {
        return orgRankNumText;
    }

    public void setOrgRankNumText(String orgRankNumText) {
        this.orgRankNumText = orgRankNumText;
    }

    /**
     * orgRankNumText has no starting value, so it reads null until set.
     */
    private String orgRankNumText;//机构排名：-

    public String getLearningValueText() {
        return learningValueText;
    }

    public void setLearningValueText(String learningValueText) {
        this.learningValueText = learningValueText;
    }

    public String getMyRankNumText() {
        return myRankNumText;
    }

    public void setMyRankNumText(String myRankNumText) {
        this.myRankNumText = myRankNumText;
    }



    public int getGroupRankNum() {
        return groupRankNum;
    }

    public void setGroupRankNum(int groupRankNum) {
        this.groupRankNum = groupRankNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLearningValue() {
        return learningValue;
    }

    public void setLearningValue(int learningValue) {
        this.learningValue = learningValue;
    }

    public int getWeekRankNum() {
        return weekRankNum;
    }

    public void setWeekRankNum(int weekRankNum) {
        this.weekRankNum = weekRankNum;
    }


    public String getColumnTitle() {
        return columnTitle;
    }

    public void setColumnTitle(String columnTitle) {
        this.columnTitle = columnTitle;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }


    public int getHasReadHistory() {
        return hasReadHistory;
    }

    public void setHasReadHistory(int hasReadHistory) {
        this.hasReadHistory = hasReadHistory;
    }

    public long getPushtime() {
        return pushtime;
    }

    public void setPushtime(long pushtime) {
        this.pushtime = pushtime;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public String getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(String loadMore) {
        this.loadMore = loadMore;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOnlyvip() {
        return onlyvip;
    }

    public void setOnlyvip(int onlyvip) {
        this.onlyvip = onlyvip;
    }

    /**
     * getDatas returns the stored list itself, not a copy, so changes made through it show in this
     * bean; it is null until setDatas runs.
     */
    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
