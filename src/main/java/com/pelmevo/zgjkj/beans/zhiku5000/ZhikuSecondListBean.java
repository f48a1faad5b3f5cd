/*
 * Represents one list entry that can take many shapes. It pairs an int type with many optional
 * payload fields, any of which may be null. Most members are plain accessors that store and return
 * references without copying. getPresentDataBean and getDiscountData are different: on first use,
 * each builds its object by writing the raw po map to JSON with Gson and parsing that JSON into
 * the target class, then caches the result. clone returns a copy that gets its own subAccountData.
 */
package com.pelmevo.zgjkj.beans.zhiku5000;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.beans.CateItemBean;
import com.pelmevo.zgjkj.beans.ClassCircleBean;
import com.pelmevo.zgjkj.beans.ClassesListBean;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.HomeVideoBean;
import com.pelmevo.zgjkj.beans.HomeVideoUserBean;
import com.pelmevo.zgjkj.beans.HorizontalScrollPositionBean;
import com.pelmevo.zgjkj.beans.JigouMainControlListBean;
import com.pelmevo.zgjkj.beans.KnowledgeBean;
import com.pelmevo.zgjkj.beans.MoreRouteData;
import com.pelmevo.zgjkj.beans.MyCouponBean;
import com.pelmevo.zgjkj.beans.MyStudyDataBean;
import com.pelmevo.common.common.bean.zhiku.PresentDataBean;
import com.pelmevo.zgjkj.beans.QuestionsDataBean;
import com.pelmevo.common.common.bean.zhiku.RecommendDataBean;
import com.pelmevo.zgjkj.beans.SearchForecastBean;
import com.pelmevo.zgjkj.beans.SearchKeyWordsDataBean;
import com.pelmevo.zgjkj.beans.UserHorizontalDataBean;
import com.pelmevo.zgjkj.beans.UserListDataBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.usercenter.SubAccountBean;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.beans.zixun.ZixunKanJianRiBaoListBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Because the class implements Serializable, Java serialization of an instance needs every
 * non-transient, non-null field value reachable from it to be serializable too.
 */
public class ZhikuSecondListBean extends HorizontalScrollPositionBean implements Serializable, Cloneable {

    /**
     * This is a primitive int, so an unset type reads as 0. Nothing in this class checks it
     * against which payload fields are filled.
     */
    private int type;
    private TopicBean themeDatas;
    private TopicBean themeLikeData;
    /**
     * course and courseData share the same type but are separate fields with separate accessors,
     * so setting one leaves the other untouched.
     */
    private CollegeMainBean.CollegeMainListBean.Courses course;
    private CollegeMainBean.CollegeMainListBean.Courses courseData;

    private ClassesListBean classesData;
    /**
     * These four fields share the QuestionsDataBean type but are set and read independently.
     */
    private QuestionsDataBean hasAuth;
    private QuestionsDataBean notAuth;
    private QuestionsDataBean orgData;
    private QuestionsDataBean userData;

    private CollegeMainBean.CollegeMainListBean.EBook ebookData;

    private NewTopBean4001.DatasBean newsData;
    private ZhikuDocItemBean docData;
    private KnowledgeBean knowledgeData;
    private JigouMainControlListBean jigouMainControlListBean;
    private ZhikuAuthorItemBean authorData;
    private UserAccuracyDataBean userAccuracyData;
    private ZhikuAreaBean areaData;
    private CateItemBean cateItem;
    private ZhikuWheelAdBean classificationData;

    private MyStudyDataBean myStudyData;
    private List<ZhikuRankListBean> rankListData;
    /**
     * Holds entries of this same class, so entries can nest. clone does not reassign this field.
     */
    private List<ZhikuSecondListBean> classificationDatas;
    private List<CateItemBean> catesList;
    private List<CollegeMainBean.CollegeMainListBean.Courses> courses;
    private ZhikuWheelAdBean vipGuideData;
    private List<ZhikuWheelAdBean> slideShowDatas;

    // raw map, converted lazily into presentDataBean / discountData
    private Map<Object,Object> po;
    /**
     * Caches the PresentDataBean view of po. Once it is non-null, getPresentDataBean returns it
     * without reading po again. A later setPo therefore does not refresh it unless this field is
     * first reset through setPresentDataBean(null).
     */
    private PresentDataBean presentDataBean;
    /**
     * Uses the same caching as presentDataBean and is built from the same po map, so one map can
     * supply both views.
     */
    private MyCouponBean discountData;

    private UserListDataBean userListData;
    private WendaMyRewardBean reward;

    private MoreRouteData moreRoutesData;

    private ZixunKanJianRiBaoListBean dailyData;
    private SubAccountBean subAccountData;
    private UserHorizontalDataBean userHorizontalData;
    private SearchKeyWordsDataBean searchKeyWordsData;
    private SearchForecastBean forecastData;

    private RecommendDataBean recommendData;

    private HomeVideoBean video;
    private HomeVideoUserBean user;
    private ClassCircleBean classCircle;



    public TopicBean getThemeLikeData() {
        return themeLikeData;
    }

    public void setThemeLikeData(TopicBean themeLikeData) {
        this.themeLikeData = themeLikeData;
    }

    public MoreRouteData getMoreRoutesData() {
        return moreRoutesData;
    }

    public void setMoreRoutesData(MoreRouteData moreRoutesData) {
        this.moreRoutesData = moreRoutesData;
    }

    public TopicBean getThemeDatas() {
        return themeDatas;
    }

    public void setThemeDatas(TopicBean themeDatas) {
        this.themeDatas = themeDatas;
    }

    public ClassCircleBean getClassCircle() {
        return classCircle;
    }

    public void setClassCircle(ClassCircleBean classCircle) {
        this.classCircle = classCircle;
    }

    public CateItemBean getCateItem() {
        return cateItem;
    }

    public void setCateItem(CateItemBean cateItem) {
        this.cateItem = cateItem;
    }

    public List<CateItemBean> getCatesList() {
        return catesList;
    }

    public void setCatesList(List<CateItemBean> catesList) {
        this.catesList = catesList;
    }

    public UserListDataBean getUserListData() {
        return userListData;
    }

    public void setUserListData(UserListDataBean userListData) {
        this.userListData = userListData;
    }

    public HomeVideoUserBean getUser() {
        return user;
    }

    public void setUser(HomeVideoUserBean user) {
        this.user = user;
    }

    public HomeVideoBean getVideo() {
        return video;
    }

    public void setVideo(HomeVideoBean video) {
        this.video = video;
    }

    public RecommendDataBean getRecommendData() {
        return recommendData;
    }

    public void setRecommendData(RecommendDataBean recommendData) {
        this.recommendData = recommendData;
    }

    public CollegeMainBean.CollegeMainListBean.Courses getCourse() {
        return course;
    }

    public void setCourse(CollegeMainBean.CollegeMainListBean.Courses course) {
        this.course = course;
    }

    public List<ZhikuRankListBean> getRankListData() {
        return rankListData;
    }

    public void setRankListData(List<ZhikuRankListBean> rankListData) {
        this.rankListData = rankListData;
    }

    public KnowledgeBean getKnowledgeData() {
        return knowledgeData;
    }

    public void setKnowledgeData(KnowledgeBean knowledgeData) {
        this.knowledgeData = knowledgeData;
    }

    public List<CollegeMainBean.CollegeMainListBean.Courses> getCourses() {
        return courses;
    }

    public void setCourses(List<CollegeMainBean.CollegeMainListBean.Courses> courses) {
        this.courses = courses;
    }

    public ZhikuWheelAdBean getVipGuideData() {
        return vipGuideData;
    }

    public void setVipGuideData(ZhikuWheelAdBean vipGuideData) {
        this.vipGuideData = vipGuideData;
    }

    public List<ZhikuSecondListBean> getClassificationDatas() {
        return classificationDatas;
    }

    public void setClassificationDatas(List<ZhikuSecondListBean> classificationDatas) {
        this.classificationDatas = classificationDatas;
    }

    public ZhikuWheelAdBean getClassificationData() {
        return classificationData;
    }

    public void setClassificationData(ZhikuWheelAdBean classificationData) {
        this.classificationData = classificationData;
    }

    public List<ZhikuWheelAdBean> getSlideShowDatas() {
        return slideShowDatas;
    }

    public void setSlideShowDatas(List<ZhikuWheelAdBean> slideShowDatas) {
        this.slideShowDatas = slideShowDatas;
    }

    /**
     * Converts po by a JSON round trip: Gson writes the map as JSON text, then reads that text
     * into PresentDataBean, matching JSON keys to field names. If po is null, Gson writes the
     * literal null and parsing it yields null, so the method returns null and repeats the
     * conversion on every call. For example, a po holding price=10 becomes {"price":10}, and a
     * PresentDataBean field named price would receive 10. A value whose JSON type does not fit its
     * field makes Gson throw JsonSyntaxException out of this getter.
     */
    public PresentDataBean getPresentDataBean() {
        if (presentDataBean == null) {
            Gson gson = new Gson();
            String json = gson.toJson(po);
            presentDataBean = gson.fromJson(json, PresentDataBean.class);
        }
        return presentDataBean;
    }

    /**
     * A non-null value set here is returned as-is by the getter, and po is never consulted.
     */
    public void setPresentDataBean(PresentDataBean presentDataBean) {
        this.presentDataBean = presentDataBean;
    }

    /**
     * Uses the same JSON round trip as getPresentDataBean but parses into MyCouponBean. The two
     * getters read the same po map but cache independently, so calling one does not fill the
     * other.
     */
    public MyCouponBean getDiscountData() {
        if (discountData == null) {
            Gson gson = new Gson();
            String json = gson.toJson(po);
            discountData = gson.fromJson(json, MyCouponBean.class);
        }
        return discountData;
    }

    public void setDiscountData(MyCouponBean discountData) {
        this.discountData = discountData;
    }

    /**
     * The getter is protected while the setter is public. Code outside this package and its
     * subclasses can store a map but can read it only through the two converted views.
     */
    protected Map<Object, Object> getPo() {
        return po;
    }

    public void setPo(Map<Object, Object> po) {
        this.po = po;
    }

    public ClassesListBean getClassesData() {
        return classesData;
    }

    public void setClassesData(ClassesListBean classesData) {
        this.classesData = classesData;
    }

    public MyStudyDataBean getMyStudyData() {
        return myStudyData;
    }

    public void setMyStudyData(MyStudyDataBean myStudyData) {
        this.myStudyData = myStudyData;
    }

    public JigouMainControlListBean getJigouMainControlListBean() {
        return jigouMainControlListBean;
    }

    public void setJigouMainControlListBean(JigouMainControlListBean jigouMainControlListBean) {
        this.jigouMainControlListBean = jigouMainControlListBean;
    }

    public SearchKeyWordsDataBean getSearchKeyWordsData() {
        return searchKeyWordsData;
    }

    public void setSearchKeyWordsData(SearchKeyWordsDataBean searchKeyWordsData) {
        this.searchKeyWordsData = searchKeyWordsData;
    }

    public UserHorizontalDataBean getUserHorizontalData() {
        return userHorizontalData;
    }

    public void setUserHorizontalData(UserHorizontalDataBean userHorizontalData) {
        this.userHorizontalData = userHorizontalData;
    }

    public UserAccuracyDataBean getUserAccuracyData() {
        return userAccuracyData;
    }

    public void setUserAccuracyData(UserAccuracyDataBean userAccuracyData) {
        this.userAccuracyData = userAccuracyData;
    }

    public SubAccountBean getSubAccountData() {
        return subAccountData;
    }

    public void setSubAccountData(SubAccountBean subAccountData) {
        this.subAccountData = subAccountData;
    }

    public WendaMyRewardBean getReward() {
        return reward;
    }

    public void setReward(WendaMyRewardBean reward) {
        this.reward = reward;
    }

    public QuestionsDataBean getUserData() {
        return userData;
    }

    public void setUserData(QuestionsDataBean userData) {
        this.userData = userData;
    }

    public QuestionsDataBean getNotAuth() {
        return notAuth;
    }

    public void setNotAuth(QuestionsDataBean notAuth) {
        this.notAuth = notAuth;
    }

    public QuestionsDataBean getHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(QuestionsDataBean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public QuestionsDataBean getOrgData() {
        return orgData;
    }

    public void setOrgData(QuestionsDataBean orgData) {
        this.orgData = orgData;
    }

    public NewTopBean4001.DatasBean getNewsData() {
        return newsData;
    }

    public void setNewsData(NewTopBean4001.DatasBean newsData) {
        this.newsData = newsData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ZhikuDocItemBean getDocData() {
        return docData;
    }

    public void setDocData(ZhikuDocItemBean docData) {
        this.docData = docData;
    }

    public ZhikuAuthorItemBean getAuthorData() {
        return authorData;
    }

    public void setAuthorData(ZhikuAuthorItemBean authorData) {
        this.authorData = authorData;
    }

    public ZhikuAreaBean getAreaData() {
        return areaData;
    }

    public void setAreaData(ZhikuAreaBean areaData) {
        this.areaData = areaData;
    }

    public CollegeMainBean.CollegeMainListBean.Courses getCourseData() {
        return courseData;
    }

    public void setCourseData(CollegeMainBean.CollegeMainListBean.Courses courseData) {
        this.courseData = courseData;
    }

    public ZixunKanJianRiBaoListBean getDailyData() {
        return dailyData;
    }

    public void setDailyData(ZixunKanJianRiBaoListBean dailyData) {
        this.dailyData = dailyData;
    }

    public CollegeMainBean.CollegeMainListBean.EBook getEbookData() {
        return ebookData;
    }

    public void setEbookData(CollegeMainBean.CollegeMainListBean.EBook ebookData) {
        this.ebookData = ebookData;
    }

    public SearchForecastBean getForecastData() {
        return forecastData;
    }

    public void setForecastData(SearchForecastBean forecastData) {
        this.forecastData = forecastData;
    }

    /**
     * Returns the object built by super.clone(), with subAccountData swapped for that field's own
     * clone. No other field of this class is reassigned here, so lists, po and the cached
     * converted beans stay as super.clone() left them.
     */
    @Override
    public ZhikuSecondListBean clone() {
        ZhikuSecondListBean item = null;
        try {
            // The cast narrows the result of super.clone() to this class, which the covariant
            // return type declared above requires.
            item = (ZhikuSecondListBean) super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        // The null check leaves a missing subAccountData as null in the copy rather than calling
        // clone on null. When it is present, the copy holds the result of SubAccountBean.clone()
        // instead of the original's reference.
        if (this.subAccountData != null) {
            item.subAccountData = this.subAccountData.clone();
        }
        return item;
    }
}
