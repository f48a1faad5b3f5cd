/*
 * Collects the app's network calls behind one object. Each request method hands its arguments to a
 * method of the single ApiService proxy built by AltApiClient, then returns that Observable after
 * passing it through applySchedulers from BaseApi. Callers reach the object only through
 * getInstance, which reads the lazily created SingletonHolder instance, so every caller shares the
 * one apiService field and no other state is kept. Results come in two wrapper families:
 * NetResultBean (plus a few unwrapped beans) for the app's own screens, and DataBean or DataBeanEx
 * from the common module, mostly for the user-centre and Kotlin-module calls. Beyond delegation,
 * only a few methods do work: submitSignedRequest computes a signature, uploadDatiAnswer rescales
 * the answer time, fetchImagePager picks an argument slot, setUserApply reorders its arguments,
 * and createOpenVipOrder and sendSms build request beans.
 */
package com.pelmevo.zgjkj.api;

import android.text.TextUtils;

import com.pelmevo.zgjkj.beans.AboutContactInformationBean;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.CancelLationAccountBean;
import com.pelmevo.zgjkj.beans.CheckstandBean;
import com.pelmevo.zgjkj.beans.ClassmateDetailBean;
import com.pelmevo.zgjkj.beans.ClassmateJoinUserBean;
import com.pelmevo.zgjkj.beans.CollegeHbBean;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.DatiDamuBean;
import com.pelmevo.zgjkj.beans.DatiTiXingBean;
import com.pelmevo.zgjkj.beans.ExposureCountBean;
import com.pelmevo.zgjkj.beans.ExposureResultBean;
import com.pelmevo.zgjkj.beans.FeedBackBean;
import com.pelmevo.zgjkj.beans.FlashCountsBean;
import com.pelmevo.zgjkj.beans.FollowTopicResponse;
import com.pelmevo.zgjkj.beans.HistroyRecordBean;
import com.pelmevo.common.common.bean.user.IdentityBean;
import com.pelmevo.zgjkj.beans.ImagePagerBean;
import com.pelmevo.zgjkj.beans.IntegralDetailsBean;
import com.pelmevo.zgjkj.beans.IntegralDetailsListBean;
import com.pelmevo.zgjkj.beans.IntegralTaskBean;
import com.pelmevo.zgjkj.beans.IntegralTaskResultBean;
import com.pelmevo.zgjkj.beans.JigouNoticeBean;
import com.pelmevo.zgjkj.beans.JigouSendBanJiBean;
import com.pelmevo.zgjkj.beans.KnowledgeBean;
import com.pelmevo.zgjkj.beans.LivePresentListBean;
import com.pelmevo.zgjkj.beans.LivePresentSendBean;
import com.pelmevo.zgjkj.beans.LivePushBean;
import com.pelmevo.zgjkj.beans.LiveSignBean;
import com.pelmevo.zgjkj.beans.LiveSupportBean;
import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.beans.LoginLiBaoBean;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.beans.MonthCheckBean;
import com.pelmevo.zgjkj.beans.MsgSystemInfo;
import com.pelmevo.zgjkj.beans.NetCodeZeroMessageBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.News5ZaoxunmeiAdBean;
import com.pelmevo.zgjkj.beans.OrgVipHomePageBean;
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean;
import com.pelmevo.zgjkj.beans.PushTXQJLData;
import com.pelmevo.zgjkj.beans.ResetPwd;
import com.pelmevo.zgjkj.beans.RouterReportBean;
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean;
import com.pelmevo.zgjkj.beans.SearchForecastBean;
import com.pelmevo.zgjkj.beans.SearchallNewuUploadBean;
import com.pelmevo.zgjkj.beans.SendMsgBean;
import com.pelmevo.zgjkj.beans.SetManageBean;
import com.pelmevo.zgjkj.beans.SubAccountMemberManagerBean;
import com.pelmevo.zgjkj.beans.TaskMineBean;
import com.pelmevo.zgjkj.beans.TiwenSendAnswerBean;
import com.pelmevo.zgjkj.beans.TiwenSendBean;
import com.pelmevo.zgjkj.beans.TongwenBean;
import com.pelmevo.zgjkj.beans.TuijianNewsKeyWords;
import com.pelmevo.zgjkj.beans.VideoLiveSignBean;
import com.pelmevo.zgjkj.beans.VipExpireAdBean;
import com.pelmevo.zgjkj.beans.YouhuiPriceBean;
import com.pelmevo.zgjkj.beans.ZhuantiDetailBean;
import com.pelmevo.zgjkj.beans.ZhuanyezhiBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.LecturerHighDetailsBean;
import com.pelmevo.zgjkj.beans.college.LessonAttachmentBean;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.beans.college.QuestionscBean;
import com.pelmevo.zgjkj.beans.college.TeamStudyBean;
import com.pelmevo.zgjkj.beans.college.ZhikuGetShfeUrlBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.shareku.VideoDescriptionBean;
import com.pelmevo.zgjkj.beans.team.TeamClass;
import com.pelmevo.zgjkj.beans.team.TeamClassDetail;
import com.pelmevo.zgjkj.beans.team.TeamHome;
import com.pelmevo.zgjkj.beans.team.TeamNotes;
import com.pelmevo.zgjkj.beans.topic.TopicRespBean;
import com.pelmevo.zgjkj.beans.usercenter.JPushCertPhoneBean;
import com.pelmevo.zgjkj.beans.usercenter.LoginBean;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.common.common.bean.user.OrderDescriptionBean;
import com.pelmevo.zgjkj.beans.usercenter.OrderListBean;
import com.pelmevo.zgjkj.beans.usercenter.SubAccountBean;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.beans.usercenter.UcenterMemRollData;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterBean;
import com.pelmevo.zgjkj.beans.usercenter.UserLabelManagerBean;
import com.pelmevo.zgjkj.beans.usercenter5000.QueryOrderPayStatusBean;
import com.pelmevo.zgjkj.beans.usercenter5000.UsercenterHomepage;
import com.pelmevo.zgjkj.beans.usercenter5000.VipPayCreateOrder;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.beans.wenda.DatiHomepageBean;
import com.pelmevo.zgjkj.beans.wenda.DatiMainBean;
import com.pelmevo.zgjkj.beans.wenda.DatiMainTipsBean;
import com.pelmevo.zgjkj.beans.wenda.DatiUploadAnswerBean;
import com.pelmevo.zgjkj.beans.zhiku5000.CreatOpenVipOrderBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHighDetailsBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeSecondBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.beans.zixun.MusicListData;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.api.callback.AltApiClient;
import com.pelmevo.zgjkj.api.callback.BaseApi;
import com.pelmevo.zgjkj.utils.SignUtils;

import com.pelmevo.common.common.bean.DataBean;
import com.pelmevo.common.common.bean.DataBeanEx;
import com.pelmevo.common.common.bean.common.TypeBaseBean;
import com.pelmevo.common.common.bean.common.TypeBean;
import com.pelmevo.common.common.bean.user.BrowseHistoryBean;
import com.pelmevo.common.common.bean.user.MonthSignInBean;
import com.pelmevo.common.common.bean.user.VerifySubmitBean;
import com.pelmevo.common.common.bean.user.VipHomePageBean;
import com.pelmevo.common.common.bean.user.WithdrawalsBean;
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean;
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean;
import com.pelmevo.usercenter.ui.usercenter.wallet.details.ServiceFeeListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Query;

/**
 * The only field is apiService. The constructor is private and is called only from
 * SingletonHolder, so one instance exists per class loader, and every request below shares that
 * instance's proxy.
 */
public class ApiRepository extends BaseApi {


    /**
     * Private so that only SingletonHolder can create the repository. The apiService field
     * initialiser runs as part of this construction, after the BaseApi constructor and before this
     * empty body.
     */
    private ApiRepository() {

    }

    /**
     * The JVM initialises the holder class the first time this line runs. That is when the
     * repository and its ApiService proxy are built. Class initialisation happens once, so every
     * later call returns the same object.
     */
    public static ApiRepository getInstance() {
        return SingletonHolder.instance;
    }


    /**
     * Built once, while the repository is constructed, by asking the AltApiClient singleton to
     * create an ApiService implementation. Every request method goes through this one object, so a
     * change to AltApiClient's setup affects them all. An exception thrown by create would surface
     * as an ExceptionInInitializerError from the first getInstance call.
     */
    private final ApiService apiService = AltApiClient.getInstance().create(ApiService.class);

    /**
     * Returns MainTabAdInfo itself rather than a NetResultBean wrapper, so the subscriber reads
     * the response fields directly. type is forwarded unchanged to getMainTabAd.
     */
    public Observable<MainTabAdInfo> fetchMainTabAd(int type) {
        return applySchedulers(apiService.getMainTabAd(type));

    }

    public Observable<NetResultBean<ZhuantiDetailBean>> fetchZhuantiDetail(int id, String module) {
        return applySchedulers(apiService.getTopicDetail(id, module));
    }

    /**
     * lastTime is passed as a long to getSystemMessages. The common-module list of system messages
     * is fetchSystemMessages further down, which returns a DataBeanEx of TypeBaseBean instead of
     * this NetResultBean.
     */
    public Observable<NetResultBean<MsgSystemInfo>> fetchMsgSystemInfo(long lastTime) {
        return applySchedulers(apiService.getSystemMessages(lastTime));
    }

    public Observable<NetResultBean<HistroyRecordBean>> fetchHistoryRecord(@Query("lastTime") long lastTime){
        return applySchedulers(apiService.getHistoryRecords(lastTime));
    }

    public Observable<NetResultBean<IntegralTaskBean>> fetchIntegralTask(int userLevel) {
        return applySchedulers(apiService.getIntegralTasks(userLevel));
    }

    public Observable<NetResultBean<IntegralDetailsBean>> fetchIntegralDetails() {
        return applySchedulers(apiService.getIntegralDetails());
    }

    public Observable<NetResultBean<IntegralDetailsListBean>> fetchIntegralDetailsList(@Query("lastTime") long lastTime, @Query("type") int type) {
        return applySchedulers(apiService.getIntegralDetailsByType(lastTime,type));
    }

    /**
     * Forwards integralTaskType, id and busflag, in that order, to finishScoreTask.
     * fetchIntegralTaskResult yields the same IntegralTaskResultBean type but reaches
     * reportNewsReadTime instead.
     */
    public Observable<NetResultBean<IntegralTaskResultBean>> submitIntegralTask(int integralTaskType, int id, String busflag) {
        return applySchedulers(apiService.finishScoreTask(integralTaskType, id, busflag));
    }

    /**
     * jgToken goes unchanged to verifyLoginToken. exchangeLoginToken is the common-module
     * counterpart that returns a DataBeanEx of the common JPushCertPhoneBean.
     */
    public Observable<NetResultBean<JPushCertPhoneBean>> fetchJPushCertPhone(String jgToken) {
        return applySchedulers(apiService.verifyLoginToken(jgToken));
    }

    public Observable<NetResultBean> saveRecommendKeywords(@Body TuijianNewsKeyWords body) {
        return applySchedulers(apiService.reportNotInterested(body));
    }

    /**
     * Forwards to bindJiGuang and returns a bare LoginBean. fetchLoginData takes the same UserInfo
     * argument but forwards to apiService.login and returns NetResultBean of LoginBean.DatasBean,
     * so choose between the two by the service call needed.
     */
    public Observable<LoginBean> login(@Body UserInfo userInfo) {
        return applySchedulers(apiService.bindJiGuang(userInfo));
    }


    public Observable<NetResultBean<ZhikuHighDetailsBean>> fetchZhikuHighDetails(@Query("loadMore") String from, @Query("refresh") String uuid, @Query("memcard") String deviceno, @Query("id") String userName) {
        return applySchedulers(apiService.getQualityAuthorDetail(from, uuid, deviceno, userName));
    }

    public Observable<NetResultBean<CreatOpenVipOrderBean>> createOpenVipOrder(String productType, String priceType) {
        // Wraps productType and priceType, in that constructor order, into a new
        // VipPayCreateOrder, so callers never build the request body themselves. createVipPayOrder
        // is the variant that takes a ready VipPayCreateOrderBody and answers in DataBean.
        return applySchedulers(apiService.createVipOrder(new VipPayCreateOrder(productType, priceType)));
    }

    /** The VIP order of the in-app web page (webmodel.WebModel): the pay order in data. */
    public Observable<com.pelmevo.common.common.bean.DataBean<com.pelmevo.common.common.bean.zhiku.PayOrderBean>> createVipPayOrder(com.pelmevo.common.common.bean.request_body.VipPayCreateOrderBody body) {
        // body is passed on as given. Unlike createOpenVipOrder, the pay order arrives in the
        // common-module DataBean wrapper rather than NetResultBean.
        return applySchedulers(apiService.createVipPayOrder(body));
    }

    /**
     * pageNo is an int while orderStatus and pageSize are strings. All three reach getOrderList in
     * the declared order. The common-module fetchUserOrderList pages by refresh and loadMore
     * strings instead.
     */
    public Observable<NetResultBean<OrderListBean>> fetchOrderList(int pageNo,String orderStatus,String pageSize) {
        return applySchedulers(apiService.getOrderList(pageNo, orderStatus, pageSize));
    }

    /**
     * Sends tradeSn to getOrderDetail. fetchOrderDetail returns the common OrderDescriptionBean
     * from getOrderDescription, wrapped in DataBeanEx.
     */
    public Observable<NetResultBean<OrderDescriptionBean>> fetchOrderDescription(String tradeSn) {
        return applySchedulers(apiService.getOrderDetail(tradeSn));
    }

    public Observable<NetResultBean<UcenterMemRollData>> fetchUcenterMemRoll() {
        return applySchedulers(apiService.getMemberAds());
    }

    /**
     * Items arrive as NewTopBean4001.DatasBean inside ZhikuHomeBaseBean. userId, page and pageSize
     * are strings forwarded in order to getVipNews.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<NewTopBean4001.DatasBean>>> fetchNewTopList(String userId,String page,String pageSize) {
        return applySchedulers(apiService.getVipNews(userId,page,pageSize));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuSecondList(String userId,String page,String pageSize,String module) {
        return applySchedulers(apiService.getVipBenefits(userId, page, pageSize, module));
    }

    public Observable<NetResultBean<UserCenterBean.DatasBean>> fetchUserCenter(String xxMemberId) {
        return applySchedulers(apiService.getUserCenter(xxMemberId));
    }

    /**
     * The member id string goes to syncUserInfo, and the result is a full UserInfo.
     * fetchUserCenter takes a member id of the same kind but returns UserCenterBean.DatasBean from
     * getUserCenter.
     */
    public Observable<NetResultBean<UserInfo>> fetchUserInfo(String xxmemberid) {
        return applySchedulers(apiService.syncUserInfo(xxmemberid));
    }

    public Observable<NetResultBean<UsercenterHomepage>> fetchUsercenterHomepage(String memberId,int pageNo,String pageCode,String referId) {
        return applySchedulers(apiService.getUserCenterHome(memberId, pageNo, pageCode, referId));
    }

    /**
     * Both checkstand methods yield CheckstandBean. This one forwards tradeSn, isVip and payCode
     * to createOrder. fetchCheckstandByOrder needs only tradeSn and forwards it to getWapOrder.
     */
    public Observable<NetResultBean<CheckstandBean>> fetchCheckstand(String tradeSn,int isVip, int payCode) {
        return applySchedulers(apiService.createOrder(tradeSn, isVip, payCode));
    }

    public Observable<NetResultBean<CheckstandBean>> fetchCheckstandByOrder(String tradeSn) {
        return applySchedulers(apiService.getWapOrder(tradeSn));
    }

    public Observable<NetResultBean<UserLabelManagerBean>> fetchUserLabelManager() {
        return applySchedulers(apiService.getLabelList());
    }

    /**
     * Sends back the UserLabelManagerBean type that fetchUserLabelManager returns, so a caller can
     * load, edit and resubmit one object. The reply payload is typed only as Object.
     */
    public Observable<NetResultBean<Object>> saveUserLabelManager(UserLabelManagerBean bean) {
        return applySchedulers(apiService.changeLabels(bean));
    }

    /**
     * Many methods below share this ZhikuHomeBaseBean of ZhikuSecondListBean result type, and
     * their ByX suffixes differ only in their argument lists. The forwarded service method, here
     * getLabelDocs with labelId, page and pageSize, is what identifies the endpoint.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByType(int labelId, String page,String pageSize) {
        return applySchedulers(apiService.getLabelDocs(labelId,page,pageSize));
    }

    /**
     * pageNo, module, pageSize and referid reach getShareKuDocList in that order. pageNo is an int
     * while the others are strings.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListPaged(int pageNo, String module, String pageSize,String referid) {
        return applySchedulers(apiService.getShareKuDocList(pageNo, module, pageSize,referid));
    }

    /**
     * Reaches reportNewsReadTime with readTiming then id, and gets the same IntegralTaskResultBean
     * type as submitIntegralTask.
     */
    public Observable<NetResultBean<IntegralTaskResultBean>> fetchIntegralTaskResult(String readTiming, int id) {
        return applySchedulers(apiService.reportNewsReadTime(readTiming, id));
    }

    public Observable<NetResultBean<ExposureResultBean>> reportExposure(@Body ExposureCountBean bean) {
        return applySchedulers(apiService.reportNewsExposure(bean));
    }

    public Observable<NetResultBean<QueryOrderPayStatusBean>> fetchOrderPayStatus(String tradeSn) {
        return applySchedulers(apiService.getOrderPayStatus(tradeSn));
    }

    public Observable<NetResultBean<FlashCountsBean>> fetchFlashCounts(int size) {
        return applySchedulers(apiService.getFlashCounts(size));
    }

    /**
     * Positional mapping again: from, uuid and type become getTeacherDetail's first, second and
     * third arguments. fetchTeacherDetails later does the common-module equivalent with loadMore,
     * refresh and teacherId.
     */
    public Observable<NetResultBean<LecturerHighDetailsBean>> fetchLecturerDetails(@Query("loadMore") String from, @Query("refresh") String uuid, @Query("teacherId") String type) {
        return applySchedulers(apiService.getTeacherDetail(from, uuid, type));
    }

    public Observable<NetResultBean<LiveVideoBean>> fetchLiveVideo(int id, String userName){
        return applySchedulers(apiService.getLiveVideo(id, userName));
    }

    public Observable<NetResultBean<QuestionscBean>> fetchQuestions(String courseId){
        return applySchedulers(apiService.getQuestions(courseId));
    }

    /**
     * courseId and onoff go to getLiveNotice. liveRemind sends a comparable courseId and status
     * pair to the service's liveRemind and answers in DataBeanEx.
     */
    public Observable<NetResultBean<Sch5_zhiboNotiBean>> fetchZhiboNotice(@Query("courseId") int courseId, @Query("onoff") int onoff) {
        return applySchedulers(apiService.getLiveNotice(courseId, onoff));
    }

    /**
     * Eight arguments of mixed types go to getCourseList in the same order. page, pageSize, sort
     * and studyType are adjacent ints, so a swapped pair still compiles and shows up only as a
     * wrong request.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListFiltered(int categoryId, String categoryCode, String mediaCode, String categoryName, int page, int pageSize, int sort, int studyType) {
        return applySchedulers(apiService.getCourseList(categoryId,categoryCode,mediaCode,categoryName,page,pageSize,sort,studyType));
    }

    /**
     * The result type is the nested CollegeMainBean.CollegeMainListBean.EBook, fetched by id
     * through getEbookDetail.
     */
    public Observable<NetResultBean<CollegeMainBean.CollegeMainListBean.EBook>> fetchEBook(int id) {
        return applySchedulers(apiService.getEbookDetail(id));
    }

    /**
     * This method takes referid before module, while fetchZhikuListByCategory takes module before
     * referid. Each keeps its own order when calling getEbookReadHistory or getEbookCollectList,
     * so check the order before changing either.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByIds(String referid, String module) {
        return applySchedulers(apiService.getEbookReadHistory(referid, module));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByCategory(String module, String referid, String pageSize) {
        return applySchedulers(apiService.getEbookCollectList(module,referid,pageSize));
    }


    /**
     * Forwards id to readEbookFree. The reply is a raw NetResultBean with no type argument, so no
     * payload type is declared.
     */
    public Observable<NetResultBean> setItemState(int id) {
        return applySchedulers(apiService.readEbookFree(id));
    }

    /**
     * id, submitItemProgress and maxOffset reach reportEbookRead in that order. The progress is a
     * long and the offset an int.
     */
    public Observable<NetResultBean> submitItemProgress(int id, long submitItemProgress, int maxOffset) {
        return applySchedulers(apiService.reportEbookRead(id,submitItemProgress,maxOffset));
    }


    /**
     * The (type, keyword) pair goes to getSearchForecast. fetchSearchAssociate takes the same pair
     * but returns the common-module ZhiKu beans in DataBeanEx.
     */
    public Observable<NetResultBean<SearchForecastBean<ZhikuSecondListBean>>> fetchSearchForecast(int type, String keyword) {
        return applySchedulers(apiService.getSearchForecast(type,keyword));
    }

    /* The user-centre search (searchmodel.SearchModel, searchlistmodel.SearchListModel). */

    public Observable<com.pelmevo.common.common.bean.DataBeanEx<com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean<com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean>>> fetchSearchAssociate(int type, String keyword) {
        // Forwards type and keyword to getSearchAssociate. The nested DataBeanEx of ZhiKuBaseBean
        // of ZhiKuSecondListBean is also the result type of fetchSearchList.
        return applySchedulers(apiService.getSearchAssociate(type, keyword));
    }

    public Observable<com.pelmevo.common.common.bean.DataBeanEx<com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean<com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean>>> fetchSearchList(com.pelmevo.common.common.bean.request_body.SearchBody body) {
        // The SearchBody is passed as given to searchList. Paging and filters are whatever the
        // caller put into the body.
        return applySchedulers(apiService.searchList(body));
    }

    public Observable<com.pelmevo.common.common.bean.DataBeanEx<Object>> liveRemind(int courseId, int status) {
        return applySchedulers(apiService.liveRemind(courseId, status));
    }

    public Observable<NetResultBean<ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue>>> fetchProfessionalDetail(int id) {
        return applySchedulers(apiService.getProfessionalValue(id));
    }

    /**
     * code is forwarded to getLoginAuthor, and the reply is typed as NetCodeZeroMessageBean.
     */
    public Observable<NetResultBean<NetCodeZeroMessageBean>> fetchNetCodeMessage(String code) {
        return applySchedulers(apiService.getLoginAuthor(code));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<AudioTabsBean>>> fetchAudioTabs() {
        return applySchedulers(apiService.getAudioHomePage());
    }

    /**
     * module, refer and size go to getAudioColumnList. All three are strings.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByTopic(String module, String refer, String size) {
        return applySchedulers(apiService.getAudioColumnList(module, refer, size));
    }

    public Observable<NetResultBean<AudioBean>> fetchAudio(int pageNo, String module) {
        return applySchedulers(apiService.getRadioContent(pageNo, module));
    }

    public Observable<NetResultBean<MusicListData>> fetchMusicList(String id, String referId, String module) {
        return applySchedulers(apiService.getMusicPlayList(id, referId, module));
    }

    /**
     * id, referId and the long upLoad reach reportRadioTime in that order. The reply is a raw
     * NetResultBean.
     */
    public Observable<NetResultBean> submitRecord(int id, String referId, long upLoad) {
        return applySchedulers(apiService.reportRadioTime(id, referId, upLoad));
    }

    /**
     * Forwards to apiService.login and unwraps to LoginBean.DatasBean. The method named login
     * above reaches bindJiGuang instead.
     */
    public Observable<NetResultBean<LoginBean.DatasBean>> fetchLoginData(UserInfo userInfo) {
        return applySchedulers(apiService.login(userInfo));
    }

    /**
     * When userToken is non-empty, the signed text is userToken, then inputContent, then a fixed
     * suffix constant, joined in that order. SignUtils.sign turns it into the fourth argument of
     * sendSmsCode. inputContent, type and userToken are also sent as plain arguments.
     */
    public Observable<BaseBean> submitSignedRequest(String inputContent, int type, String userToken) {
        // signature over token + content + salt; an empty string is signed when there is no token
        String contentToEncrypt = TextUtils.isEmpty(userToken) ? ""
                : userToken + inputContent + "SIGN_SALT_PLACEHOLDER";

        // For example, token "abc" and content "123" sign the string "abc123" followed by the
        // suffix. TextUtils.isEmpty is true for both null and "", so either token value leads to
        // signing "". A null inputContent with a token present is concatenated by Java as the text
        // "null".
        String encryptedContent = SignUtils.sign(contentToEncrypt);

        // The result is the nohttp BaseBean wrapper, the same as for updateUserInfo and
        // resetPassword.
        return applySchedulers(apiService.sendSmsCode(inputContent, type, userToken, encryptedContent));
    }


    public Observable<BaseBean> updateUserInfo(UserInfo userInfo) {
        return applySchedulers(apiService.updateUserInfo(userInfo));
    }


    public Observable<BaseBean> resetPassword(ResetPwd pwd) {
        return applySchedulers(apiService.resetPassword(pwd));
    }

    /**
     * pageNo, uuid, type, from and deviceNo go to getNewsDetail in order. fetchNewsDetailsDefault
     * returns the same NewsDetailsData type with no arguments.
     */
    public Observable<NetResultBean<NewsDetailsBean.NewsDetailsData>> fetchNewsDetails(int pageNo, String uuid, int type, String from, String deviceNo) {
        return applySchedulers(apiService.getNewsDetail(pageNo, uuid, type, from, deviceNo));
    }

    public Observable<NetResultBean<VideoDescriptionBean.DatasBean>> fetchVideoDescription(int pageNo) {
        return applySchedulers(apiService.getVideoDetail(pageNo));
    }

    public Observable<NetResultBean<ZhikuGetShfeUrlBean.DatasBean>> fetchShfeUrl(int pageNo) {
        return applySchedulers(apiService.getVideoUrl(pageNo));
    }

    /**
     * readTiming goes to showAd, and the reply payload is typed as Object.
     */
    public Observable<NetResultBean<Object>> markAsRead(String readTiming) {
        return applySchedulers(apiService.showAd(readTiming));
    }


    /**
     * contactPhone, phonetype, datas and pwd are forwarded in order to sendVoiceVerify.
     */
    public Observable<NetResultBean<Object>> submitFormData(String contactPhone, int phonetype, String datas, String pwd) {
        return applySchedulers(apiService.sendVoiceVerify(contactPhone, phonetype, datas, pwd));
    }

    /**
     * Returns MemberAuthDic unwrapped, like fetchMainTabAd, so no NetResultBean envelope is
     * unpacked by the subscriber.
     */
    public Observable<MemberAuthDic> fetchMemberAuthDic() {
        return applySchedulers(apiService.getMemberAuthDic());
    }

    /**
     * The map is handed over as is, so its keys and values are set entirely by the caller. The
     * reply is a bare RecommZsHao.
     */
    public Observable<RecommZsHao> fetchRecommZsHao(Map<String, Object> map) {
        return applySchedulers(apiService.getUgcList(map));
    }

    /**
     * Overloaded by argument type. This FeedBackBean form reaches submitFeedback and yields
     * NetResultBean of String. The FeedBackBody form further down reaches submitFeedbackBody and
     * yields DataBeanEx of Object.
     */
    public Observable<NetResultBean<String>> submitFeedback(FeedBackBean feedBackBean) {
        return applySchedulers(apiService.submitFeedback(feedBackBean));
    }

    /**
     * productId and xxmemberId go to checkOrderPayStatus. fetchOrderPayStatus checks an order by
     * tradeSn through getOrderPayStatus instead.
     */
    public Observable<NetResultBean<PayVerificationBean>> fetchPayVerification(String productId, String xxmemberId) {
        return applySchedulers(apiService.checkOrderPayStatus(productId, xxmemberId));
    }

    public Observable<NetResultBean<Object>> sendSms(String aid, String sendMsg) {
        // Builds a SendMsgBean from aid and sendMsg and sends it with sendChatMessage. The
        // repository's own sendChatMessage method takes a ready SendMsgBody and forwards it to
        // sendChat.
        return applySchedulers(apiService.sendChatMessage(new SendMsgBean(aid, sendMsg)));
    }

    public Observable<NetResultBean<AboutContactInformationBean>> fetchAboutContact() {
        return applySchedulers(apiService.getAboutInformation());
    }

    /** The same rows as the settings model reads them (models.SettingsModel). */
    public Observable<com.pelmevo.common.common.bean.DataBean<com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean<com.pelmevo.common.common.bean.common.AboutContactInformationBean>>> fetchAboutInfo() {
        // Uses the common-module AboutContactInformationBean through getAboutInfo.
        // fetchAboutContact uses the app's bean of the same simple name through
        // getAboutInformation, so the two results are not interchangeable.
        return applySchedulers(apiService.getAboutInfo());
    }

    public Observable<NetResultBean<DatiHomepageBean>> fetchDatiHomepage() {
        return applySchedulers(apiService.getDatiHome());
    }

    public Observable<NetResultBean<DatiDamuBean>> fetchDatiDamu() {
        return applySchedulers(apiService.getBarrage());
    }

    /**
     * The question id string goes to getQuestionsAndAnswers, and answers are then posted through
     * uploadDatiAnswer.
     */
    public Observable<NetResultBean<DatiMainBean>> fetchDatiMain(String id) {
        return applySchedulers(apiService.getQuestionsAndAnswers(id));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByKey(String page, String pageSize) {
        return applySchedulers(apiService.getChallengePrizeList(page,pageSize));
    }

    /**
     * Changes the caller's bean in place before sending. The answer time is divided by 1000, so
     * 4000 goes out as 4. Passing the same bean again divides it again. If the field is integral,
     * Java division drops the remainder, so 4999 also becomes 4.
     */
    public Observable<NetResultBean<DatiMainTipsBean>> uploadDatiAnswer(DatiUploadAnswerBean bean) {
        // answer time is sent in seconds
        bean.setAnswerConsumeTime(bean.getAnswerConsumeTime() / 1000);
        // The division above runs when this method is called, not when the Observable is
        // subscribed, so the bean is already changed even if nobody subscribes. The reply type
        // DatiMainTipsBean is shared with fetchDatiMainTips.
        return applySchedulers(apiService.uploadChallengeAnswer(bean));
    }

    public Observable<NetResultBean<DatiMainTipsBean>> fetchDatiMainTips(String xxArticleId,int relateMsgId) {
        return applySchedulers(apiService.getFriendsHelp(xxArticleId, relateMsgId));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<AudioTabsBean>>> fetchAudioTabsList() {
        return applySchedulers(apiService.getRankListHead());
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByTag(String module, String type, String id) {
        return applySchedulers(apiService.getRankList(module,type,id));
    }

    /**
     * module, id, articleuuid and message reach getLeaderboard in order. Only id is an int.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByScope(String module, int id, String articleuuid,String message) {
        return applySchedulers(apiService.getLeaderboard(module, id, articleuuid, message));
    }

    /**
     * Takes no arguments and forwards to finishMemberScoreTask, with the reply typed as
     * MonthCheckBean.
     */
    public Observable<NetResultBean<MonthCheckBean>> fetchMonthCheck() {
        return applySchedulers(apiService.finishMemberScoreTask());
    }

    public Observable<NetResultBean<Object>> reportRouter(RouterReportBean routerReportBean) {
        return applySchedulers(apiService.reportRouter(routerReportBean));
    }

    public Observable<ImagePagerBean> fetchImagePager(int lessonId, int lessonCourseId, boolean byLesson, int lessonSize) {
        // byLesson decides which slot lessonId fills. When true it goes first, with null in the
        // third slot; when false, null goes first and lessonId third. lessonCourseId stays second
        // and lessonSize fourth. For example, lessonId 12, course 3 and size 20 give (12, 3, null,
        // 20) or (null, 3, 12, 20).
        if (byLesson) {
            // Positions one and three take null in one branch or the other, so they are reference
            // types. That is why the ints are boxed with Integer.valueOf.
            return applySchedulers(apiService.getDocRead(Integer.valueOf(lessonId), lessonCourseId, null, Integer.valueOf(lessonSize)));
        } else {
            return applySchedulers(apiService.getDocRead(null, lessonCourseId, Integer.valueOf(lessonId), Integer.valueOf(lessonSize)));
        }
    }

    public Observable<NetResultBean<DatiTiXingBean>> fetchDatiReminder(String xxTitleId) {
        return applySchedulers(apiService.sendRemindNotice(xxTitleId));
    }

    public Observable<NetResultBean<VipExpireAdBean>> fetchVipExpireAd() {
        return applySchedulers(apiService.getVipExpireAd());
    }

    /**
     * Three quiz fetches return LiveTiwenBean. This one uses a lessonId string with
     * getQuizListByLesson, fetchLiveTiwenPage uses int lesson and course ids with getQuizList, and
     * fetchLiveTiwenDetail uses xxid with getLatestQuizList.
     */
    public Observable<NetResultBean<LiveTiwenBean>> fetchLiveTiwen(String lessonId) {
        return applySchedulers(apiService.getQuizListByLesson(lessonId));
    }

    public Observable<NetResultBean<LiveTiwenBean>> fetchLiveTiwenPage(int lessonId, int courseId) {
        return applySchedulers(apiService.getQuizList(lessonId, courseId));
    }

    public Observable<NetResultBean<TongwenBean>> fetchTongwen(String page, String pageSize) {
        return applySchedulers(apiService.getSameAsk(page, pageSize));
    }

    /**
     * sendTiwen and sendTiwenAnswer both reply with LiveTiwenBean.AnswersBean, from sendQuiz and
     * sendQuizAnswer respectively.
     */
    public Observable<NetResultBean<LiveTiwenBean.AnswersBean>> sendTiwen(TiwenSendBean bean) {
        return applySchedulers(apiService.sendQuiz(bean));
    }

    public Observable<NetResultBean<LiveTiwenBean.AnswersBean>> sendTiwenAnswer(TiwenSendAnswerBean bean) {
        return applySchedulers(apiService.sendQuizAnswer(bean));
    }

    public Observable<NetResultBean<LiveTiwenBean>> fetchLiveTiwenDetail(String xxid) {
        return applySchedulers(apiService.getLatestQuizList(xxid));
    }



    public Observable<NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>>> fetchSubAccountMembers(String page,String pageSize){
        return applySchedulers(apiService.getSubAccountList(page, pageSize));
    }

    public Observable<NetResultBean<SubAccountBean>> fetchSubAccount(String phone,String pageNo,String pageSize){
        return applySchedulers(apiService.selectSubAccount(phone, pageNo, pageSize));
    }

    /**
     * memberId, codeType, courseId and xxOrganizationId are forwarded in that order to
     * addSubAccount.
     */
    public Observable<NetResultBean<SubAccountBean>> fetchSubAccountByRole(String memberId,String codeType,String courseId, String xxOrganizationId){
        return applySchedulers(apiService.addSubAccount(memberId, codeType, courseId, xxOrganizationId));
    }

    /**
     * lessonId, memberId and courseId reach reportLiveViewingTime in that order. All three are
     * ints, so the compiler cannot catch a swap.
     */
    public Observable<NetResultBean<LivePushBean>> pushLive(int lessonId,int memberId,int courseId){
        return applySchedulers(apiService.reportLiveViewingTime(lessonId, memberId, courseId));
    }

    /**
     * id goes to likeCollege, and the reply is typed LiveSupportBean.
     */
    public Observable<NetResultBean<LiveSupportBean>> fetchLiveSupport(int id){
        return applySchedulers(apiService.likeCollege(id));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByUser(String page, String pageSize, String id) {
        return applySchedulers(apiService.getClassCourses(page,pageSize,id));
    }

    /**
     * xxmemberid is a long here while id is an int. Both follow page and pageSize into
     * searchSimple.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByTime(String page,String pageSize,long xxmemberid,int id) {
        return applySchedulers(apiService.searchSimple(page, pageSize, xxmemberid, id));
    }

    /**
     * Forwards to getCancellationText. fetchCancelAccountInfo is the method that reaches the
     * service's cancelAccount. Both reply with CancelLationAccountBean.
     */
    public Observable<NetResultBean<CancelLationAccountBean>> fetchCancelAccountStatus() {
        return applySchedulers(apiService.getCancellationText());
    }

    public Observable<NetResultBean<CancelLationAccountBean>> fetchCancelAccountInfo() {
        return applySchedulers(apiService.cancelAccount());
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByPage(int page) {
        return applySchedulers(apiService.getZhutiDetail(page));
    }

    /**
     * Forwards id to the service method fetchPrize, and the reply payload is typed as Object.
     */
    public Observable<NetResultBean<Object>> deleteItemById(int id) {
        return applySchedulers(apiService.fetchPrize(id));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> uploadSearchAll(SearchallNewuUploadBean searchallNewuUploadBean) {
        return applySchedulers(apiService.searchAll(searchallNewuUploadBean));
    }

    public Observable<NetResultBean<LiveSignBean>> signLive(VideoLiveSignBean signBean) {
        return applySchedulers(apiService.signLive(signBean));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<AudioTabsBean>>> fetchAudioTabsByKey(String module,String uuid) {
        return applySchedulers(apiService.getMyStudyHome(module, uuid));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>> fetchZhikuHomeSecondByKey(String module,String page,String pageSize) {
        return applySchedulers(apiService.getStudyNew(module, page,pageSize));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>> fetchZhikuHomeSecond() {
        return applySchedulers(apiService.getStudyProbation());
    }

    /**
     * The organisation id is a boxed Integer, so null can be passed through. It is handed to
     * getOrgVipHomePage unchanged.
     */
    public Observable<NetResultBean<OrgVipHomePageBean>> fetchOrgVipHomePage(Integer xxorganizationid){
        return applySchedulers(apiService.getOrgVipHomePage(xxorganizationid));
    }

    public Observable<NetResultBean> sendJigouNotice(JigouNoticeBean jigouNoticeBean){
        return applySchedulers(apiService.sendOrgNotice(jigouNoticeBean));
    }

    public Observable<NetResultBean<SetManageBean>> fetchSetManage(int orgid,String memberid){
        return applySchedulers(apiService.getManageSettings(orgid, memberid));
    }

    /**
     * xxorganization, xxmember, deletemember and dels are forwarded in that order to
     * setJigouCourse.
     */
    public Observable<NetResultBean<Object>> submitSetting(int xxorganization, String xxmember, int deletemember, String dels){
        return applySchedulers(apiService.setJigouCourse(xxorganization, xxmember, deletemember, dels));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByGroup(String id, String page,String pageSize) {
        return applySchedulers(apiService.getJigouVipApplyList(id, page, pageSize));
    }

    /**
     * xxmember and orgnization go to checkJigouVipApply. The reply is a raw NetResultBean.
     */
    public Observable<NetResultBean> submitCount(String xxmember, int orgnization) {
        return applySchedulers(apiService.checkJigouVipApply(xxmember, orgnization));
    }


    /**
     * All eight arguments are ints and pass to reportOrgVipCourseLog in the declared order, so the
     * compiler cannot catch a swapped pair. xxorgorganizationid comes first and xxorganizationid
     * third.
     */
    public Observable<NetResultBean<Object>> submitBatchStats(int xxorgorganizationid, int pageSource, int xxorganizationid, int type, int id, int source, int orgcode, int userflush) {
        return applySchedulers(apiService.reportOrgVipCourseLog(xxorgorganizationid,pageSource, xxorganizationid, type, id, source, orgcode, userflush));
    }

    public Observable<NetResultBean<Object>> submitCourseQuota(@Query("courseId") int bigCourseId, @Query("rightNum") int rightOffset, @Query("totalNum") int totalPages) {
        return applySchedulers(apiService.reportKeysResult(bigCourseId, rightOffset, totalPages));
    }

    public Observable<NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>>> fetchSubAccountMembersAll(){
        return applySchedulers(apiService.getClassesUnderJigou());
    }

    public Observable<NetResultBean> sendJigouClassNotice(JigouSendBanJiBean jigouSendBanJiBean){
        return applySchedulers(apiService.saveClass(jigouSendBanJiBean));
    }

    /**
     * Forwards xxCategId to dismissClass. The common-module class removal is deleteClass, near the
     * end.
     */
    public Observable<NetResultBean> fetchLessonLevel(int xxCategId){
        return applySchedulers(apiService.dismissClass(xxCategId));
    }

    /**
     * xxcategid and xxmemberId go to deleteStudent. The common-module deleteStudent method reaches
     * deleteClassStudent with a class id and memcards.
     */
    public Observable<NetResultBean<Object>> submitFormItem(int xxcategid, String xxmemberId) {
        return applySchedulers(apiService.deleteStudent(xxcategid, xxmemberId));
    }

    public Observable<NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>>> fetchSubAccountMembersByKey(String name){
        return applySchedulers(apiService.getJigouVipNotInClass(name));
    }

    /**
     * xxcategid and xxmbmberids go to addStudents. addClassStudents is the common-module
     * counterpart.
     */
    public Observable<NetResultBean<Object>> submitPair(String xxcategid, String xxmbmberids){
        return applySchedulers(apiService.addStudents(xxcategid, xxmbmberids));
    }

    public Observable<NetResultBean<News5ZaoxunmeiAdBean>> fetchNews5Ad() {
        return applySchedulers(apiService.getMorningAd());
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListBySort(String sort, String page,String pageSize) {
        return applySchedulers(apiService.getCouponList(sort, page, pageSize));
    }

    public Observable<NetResultBean<LivePresentListBean>> fetchLivePresentList() {
        return applySchedulers(apiService.getGiftList());
    }

    /**
     * prodersource is a boxed Integer and may be null. It follows xxLessonId into getGiftRankList.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByIdInt(int xxLessonId,Integer prodersource) {
        return applySchedulers(apiService.getGiftRankList(xxLessonId, prodersource));
    }

    public Observable<NetResultBean<LivePresentSendBean>> sendLivePresent(String xxlessonid,String giftType,String giftSrc) {
        return applySchedulers(apiService.sendGift(xxlessonid, giftType, giftSrc));
    }

    public Observable<NetResultBean<LoginLiBaoBean>> fetchLoginLiBao() {
        return applySchedulers(apiService.getNewCommerPack());
    }

    /**
     * productId, xxMemberId and orderContentId reach getCouponPrice in order.
     */
    public Observable<NetResultBean<YouhuiPriceBean>> fetchYouhuiPrice(String productId,String xxMemberId,String orderContentId) {
        return applySchedulers(apiService.getCouponPrice(productId, xxMemberId, orderContentId));
    }

    public Observable<NetResultBean<TaskMineBean>> fetchTaskMine() {
        return applySchedulers(apiService.getTaskStatusCount());
    }

    /**
     * Shares the TaskMineBean reply type with fetchTaskMine but forwards to getMallGoods rather
     * than getTaskStatusCount.
     */
    public Observable<NetResultBean<TaskMineBean>> fetchTaskMineDetail() {
        return applySchedulers(apiService.getMallGoods());
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByRegion(String module,String page, String pageSize) {
        return applySchedulers(apiService.getSchoolHome(module,page,pageSize));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>> fetchZhikuHomeSecondByRegion(String module,String page,String pageSize) {
        return applySchedulers(apiService.getSchoolHomeSecond(module,page,pageSize));
    }

    /**
     * Six arguments go to getEbookListByCategory in order: xxCategId, module, page, pageSize,
     * xxClassId, sort.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByFilter(int xxCategId, String module,String page,String pageSize,int xxClassId,String sort) {
        return applySchedulers(apiService.getEbookListByCategory(xxCategId,module,page,pageSize,xxClassId,sort));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<KnowledgeBean>>> fetchKnowledge(String pageSource,String contentId,String positionId, String memberId) {
        return applySchedulers(apiService.getVipKnowledgeBenefits(pageSource, contentId,positionId, memberId));
    }

    public Observable<NetResultBean<NewsDetailsBean.NewsDetailsData>> fetchNewsDetailsDefault(){
        return applySchedulers(apiService.getLiangdianContent());
    }

    /**
     * Forwards xxmemberid to getCoupon. The reply has the LoginLiBaoBean type that fetchLoginLiBao
     * gets from getNewCommerPack.
     */
    public Observable<NetResultBean<LoginLiBaoBean>> fetchLoginLiBaoByKey(String xxmemberid) {
        return applySchedulers(apiService.getCoupon(xxmemberid));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByKeyword(String memberId) {
        return applySchedulers(apiService.getVideoUgcChange(memberId));
    }

    /**
     * orgcode and orgnization go to scoreCourse. The reply type matches fetchProfessionalDetail's.
     */
    public Observable<NetResultBean<ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue>>> scoreCourse(int orgcode, int orgnization) {
        return applySchedulers(apiService.scoreCourse(orgcode, orgnization));
    }

    /**
     * Uses the app-side TeamStudyBean from getMainCourseCalendar. fetchCourseCalendar returns the
     * common-module TeamStudyBean in DataBeanEx.
     */
    public Observable<NetResultBean<TeamStudyBean>> fetchTeamStudy() {
        return applySchedulers(apiService.getMainCourseCalendar());
    }

    /**
     * Five ints go to obtainScholarship in the declared order: pager, memberCode, score_page,
     * code, orgId.
     */
    public Observable<NetResultBean<CollegeHbBean>> fetchCollegeHb(int pager, int memberCode, int score_page, int code,int orgId) {
        return applySchedulers(apiService.obtainScholarship(pager,memberCode,score_page,code,orgId));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListDefault() {
        return applySchedulers(apiService.getClassmateHome());
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByDetails(String memberId,String contentId,String page,String pageSize) {
        return applySchedulers(apiService.getViewAll(memberId,contentId,page,pageSize));
    }

    public Observable<NetResultBean<CollegeCurriculumDetailsBean.DatasBean>> fetchCurriculumDetails(int id, int contentId) {
        return applySchedulers(apiService.getCourseDetail(id, contentId));
    }

    public Observable<NetResultBean<ClassmateDetailBean>> fetchClassmateDetail(String id) {
        return applySchedulers(apiService.getClassmateDetail(id));
    }

    /**
     * The reply nests a raw NetResultBean inside another NetResultBean, so the subscriber unwraps
     * twice.
     */
    public Observable<NetResultBean<NetResultBean>> joinClassmate(ClassmateJoinUserBean bean){
        return applySchedulers(apiService.applyToClass(bean));
    }

    /**
     * clearSn is forwarded to quitClass.
     */
    public Observable<NetResultBean<Object>> removeClassmate(String clearSn){
        return applySchedulers(apiService.quitClass(clearSn));
    }

    public Observable<NetResultBean<Object>> reportViewTime(PushTXQJLData data){
        return applySchedulers(apiService.reportViewTime(data));
    }

    /**
     * Returns the same IdentityBean class as fetchIdentityList, because the import points to the
     * common module. Only the wrapper differs: NetResultBean here, DataBeanEx there.
     */
    public Observable<NetResultBean<List<IdentityBean>>> fetchIdentities(){
        return applySchedulers(apiService.getIdentities());
    }

    /**
     * id and identity are forwarded to bindShenfen, and the reply payload is typed as Object.
     */
    public Observable<NetResultBean<Object>> fetchDatiHomepageById(int id,String identity){
        return applySchedulers(apiService.bindShenfen(id, identity));
    }

    /**
     * The result is a list of lists of NewCommentBean.DatasBean. xxCommentId is a long and follows
     * the member and topic ids into getCommentList.
     */
    public Observable<NetResultBean<List<List<NewCommentBean.DatasBean>>>> fetchCommentList(String xxMemberId, int xxTopicResultId, long xxCommentId){
        return applySchedulers(apiService.getCommentList(xxMemberId, xxTopicResultId, xxCommentId));
    }

    /**
     * Forwards to getFollowedTopics. The service's followTopic method is reached through
     * updateCount instead.
     */
    public Observable<NetResultBean<FollowTopicResponse>> followTopic(int xxResultId, int member,String memberId) {
        return applySchedulers(apiService.getFollowedTopics(xxResultId, member, memberId));
    }

    public Observable<NetResultBean<TopicRespBean>> fetchTopicResp(int topicId,String memberId,String page,int pageSize){
        return applySchedulers(apiService.getTopicList(topicId, memberId, page, pageSize));
    }

    public Observable<NetResultBean> updateCount(int xxTopicId, int memberId){
        return applySchedulers(apiService.followTopic(xxTopicId, memberId));
    }

    public Observable<NetResultBean<TopicBean>> fetchTopic(int code){
        return applySchedulers(apiService.getZhutiInfo(code));
    }

    /**
     * page, xxSourceTopic, luaSourceTopic, xxTopicId, id and memberId reach getModuleDataList in
     * order. id is the only long.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByPaging(int page, int xxSourceTopic,String luaSourceTopic,int xxTopicId, long id,int memberId){
        return applySchedulers(apiService.getModuleDataList(page,xxSourceTopic,luaSourceTopic,xxTopicId,id,memberId));
    }

    /**
     * xxTopicEssayId, luaSourceTopic, memberId, xxArticleId and xxResultId reach getZhutiNewsList
     * in order. xxArticleId is a long.
     */
    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByWindow(int xxTopicEssayId,String luaSourceTopic,int memberId,long xxArticleId,int xxResultId){
        return applySchedulers(apiService.getZhutiNewsList(xxTopicEssayId,luaSourceTopic,memberId,xxArticleId,xxResultId));
    }

    public Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> fetchZhikuListByOffset(int xxSourceTopic,String luaSourceTopic,int xxTopicEssayId){
        return applySchedulers(apiService.getZhutiAuthors(xxSourceTopic,luaSourceTopic,xxTopicEssayId));
    }

    public Observable<NetResultBean<LessonAttachmentBean>> fetchLessonAttachment(int id) {
        return applySchedulers(apiService.getCourseWare(id));
    }

    /**
     * The team methods here use the app's team beans. fetchUserTeamHome and its siblings at the
     * end use the common-module beans of the same names.
     */
    public Observable<NetResultBean<TeamHome>> fetchTeamHome(int id) {
        return applySchedulers(apiService.getTeamHome(id));
    }

    public Observable<NetResultBean<TeamNotes>> fetchTeamNotes(int id, int page, int pageSize) {
        return applySchedulers(apiService.getTeamNotices(id, page, pageSize));
    }

    public Observable<NetResultBean<TeamClass>> fetchTeamClass(int id, int teamId, int page, int pageSize) {
        return applySchedulers(apiService.getTeamClassList(id, teamId, page, pageSize));
    }

    public Observable<NetResultBean<TeamClassDetail>> fetchTeamClassDetail(int pageNo, int pageSize) {
        return applySchedulers(apiService.getTeamClassDetail(pageNo, pageSize));
    }

    /* The user-centre module's requests (com.pelmevo.usercenter models). */

    public Observable<DataBeanEx<VerifySubmitBean>> submitVerify(okhttp3.RequestBody body) {
        // Takes a prebuilt okhttp3 RequestBody and forwards it unchanged, so the caller sets its
        // content and media type.
        return applySchedulers(apiService.submitVerify(body));
    }

    /**
     * refresh, loadMore, studyType and courseId are all strings and reach getStudyList in that
     * order.
     */
    public Observable<DataBeanEx<ZhiKuBaseBean<ZhiKuSecondListBean>>> fetchStudyList(String refresh, String loadMore, String studyType, String courseId) {
        return applySchedulers(apiService.getStudyList(refresh, loadMore, studyType, courseId));
    }

    public Observable<DataBeanEx<ZhiKuBaseBean<ZhiKuSecondListBean>>> fetchApplyList(String refresh, String loadMore, String moreId) {
        return applySchedulers(apiService.getApplyList(refresh, loadMore, moreId));
    }

    public Observable<DataBeanEx<Object>> setUserApply(int processingType, String memcard) {
        // The service takes memcard first and processingType second, which is the reverse of this
        // method's parameter order. The swap happens here, so callers pass (processingType,
        // memcard).
        return applySchedulers(apiService.setUserApply(memcard, processingType));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamStudyBean>> fetchCourseCalendar() {
        return applySchedulers(apiService.getCourseCalendar());
    }

    /**
     * classId is a boxed Integer, so null can be forwarded to getVipHomePage.
     */
    public Observable<DataBeanEx<VipHomePageBean>> fetchVipHomePage(Integer classId) {
        return applySchedulers(apiService.getVipHomePage(classId));
    }

    /**
     * Returns a list of the common IntegralTaskBean. fetchIntegralTask gives the app's
     * IntegralTaskBean for a userLevel.
     */
    public Observable<DataBeanEx<List<com.pelmevo.common.common.bean.user.IntegralTaskBean>>> fetchScoreTaskList(int source) {
        return applySchedulers(apiService.getScoreTaskList(source));
    }

    /**
     * lastTime is a boxed Long and may be null. It is passed to getBrowseHistory as given.
     */
    public Observable<DataBeanEx<TypeBaseBean<BrowseHistoryBean>>> fetchBrowseHistory(Long lastTime) {
        return applySchedulers(apiService.getBrowseHistory(lastTime));
    }

    public Observable<DataBeanEx<DataBean<WithdrawalsBean>>> fetchWalletDetails(int page) {
        return applySchedulers(apiService.getWalletDetails(page));
    }

    /**
     * fetchWalletDetails and fetchWalletRecord both take an int page and return WithdrawalsBean
     * pages, through getWalletDetails and getWalletRecord.
     */
    public Observable<DataBeanEx<DataBean<WithdrawalsBean>>> fetchWalletRecord(int page) {
        return applySchedulers(apiService.getWalletRecord(page));
    }

    public Observable<DataBeanEx<ServiceFeeListBean>> fetchServiceFees() {
        return applySchedulers(apiService.getServiceFees());
    }

    public Observable<DataBeanEx<TypeBaseBean<TypeBean>>> fetchBookShelf(String refresh, String loadMore) {
        return applySchedulers(apiService.getBookShelf(refresh, loadMore));
    }

    public Observable<DataBeanEx<MonthSignInBean>> fetchMonthSign() {
        return applySchedulers(apiService.getMonthSign());
    }

    /**
     * refresh, loadMore and moreId are strings forwarded in that order. The reply has the
     * TypeBaseBean of TypeBean shape that fetchBookShelf also uses.
     */
    public Observable<DataBeanEx<TypeBaseBean<TypeBean>>> fetchUserCouponList(String refresh, String loadMore, String moreId) {
        return applySchedulers(apiService.getUserCouponList(refresh, loadMore, moreId));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> fetchMemberRankList(String rankType, String classId) {
        return applySchedulers(apiService.getMemberRankList(rankType, classId));
    }

    public Observable<DataBeanEx<bean.VipTaskResult>> fetchVipTaskList(int vipType) {
        return applySchedulers(apiService.getVipTaskList(vipType));
    }

    /**
     * scoreCode, source, vipType and taskName go to receiveVipTaskReward. The reply type matches
     * fetchVipTaskList's.
     */
    public Observable<DataBeanEx<bean.VipTaskResult>> receiveVipTaskReward(String scoreCode, int source, int vipType, String taskName) {
        return applySchedulers(apiService.receiveVipTaskReward(scoreCode, source, vipType, taskName));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.IntegralDetailsBean>> fetchScoreDetails() {
        return applySchedulers(apiService.getScoreDetails());
    }

    /**
     * lastItem is a long cursor and type an int, both forwarded to getScoreDetailList.
     */
    public Observable<DataBeanEx<TypeBaseBean<com.pelmevo.common.common.bean.user.IntegralDetailsListDataBean>>> fetchScoreDetailList(long lastItem, int type) {
        return applySchedulers(apiService.getScoreDetailList(lastItem, type));
    }

    /**
     * Second overload of submitFeedback, selected when a FeedBackBody is passed. It forwards to
     * submitFeedbackBody.
     */
    public Observable<DataBeanEx<Object>> submitFeedback(com.pelmevo.common.common.bean.request_body.FeedBackBody body) {
        return applySchedulers(apiService.submitFeedbackBody(body));
    }

    public Observable<DataBeanEx<Object>> submitReport(com.pelmevo.common.common.bean.request_body.ReportBody body) {
        return applySchedulers(apiService.submitReport(body));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.OrderDescriptionBean>> fetchOrderDetail(String orderId) {
        return applySchedulers(apiService.getOrderDescription(orderId));
    }

    /**
     * type is a boxed Integer, so null can be forwarded. It precedes refresh and loadMore in the
     * getUserOrderList call.
     */
    public Observable<DataBeanEx<TypeBaseBean<com.pelmevo.common.common.bean.user.OrderListBean>>> fetchUserOrderList(Integer type, String refresh, String loadMore) {
        return applySchedulers(apiService.getUserOrderList(type, refresh, loadMore));
    }

    public Observable<DataBeanEx<Object>> sendMsgCode(String mobile, int flag, String areaCode) {
        return applySchedulers(apiService.sendMsgCode(mobile, flag, areaCode));
    }

    /**
     * mobile, msgCode and areaCode reach verifyMsgCode in order. modifyMobile takes the same trio,
     * and sendMsgCode takes mobile, flag and areaCode.
     */
    public Observable<DataBeanEx<Object>> verifyMsgCode(String mobile, String msgCode, String areaCode) {
        return applySchedulers(apiService.verifyMsgCode(mobile, msgCode, areaCode));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserInfoBean>> loginUser(com.pelmevo.common.common.bean.user.UserInfoBean userInfo) {
        return applySchedulers(apiService.loginUser(userInfo));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserInfoBean>> bindMobile(com.pelmevo.common.common.bean.request_body.BindPhoneBody body) {
        return applySchedulers(apiService.bindMobile(body));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.JPushCertPhoneBean>> exchangeLoginToken(String token) {
        return applySchedulers(apiService.exchangeLoginToken(token));
    }

    /**
     * memberCard goes to syncMemberInfo. The reply is the UserInfoBean type also returned by
     * loginUser and bindMobile.
     */
    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserInfoBean>> syncMemberInfo(String memberCard) {
        return applySchedulers(apiService.syncMemberInfo(memberCard));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserCenterRollDataBean>> fetchUserVipAds() {
        return applySchedulers(apiService.getUserVipAds());
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.PunchTaskGoodsBean>> fetchPunchGoods() {
        return applySchedulers(apiService.getPunchGoods());
    }

    /**
     * Shares PunchTaskGoodsBean with fetchPunchGoods but forwards to getPunchTasks.
     */
    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.PunchTaskGoodsBean>> fetchPunchTasks() {
        return applySchedulers(apiService.getPunchTasks());
    }

    public Observable<DataBeanEx<Object>> verifyLoginPwd(String password) {
        return applySchedulers(apiService.verifyLoginPwd(password));
    }

    public Observable<DataBeanEx<Object>> modifyMobile(String mobile, String msgCode, String areaCode) {
        return applySchedulers(apiService.modifyMobile(mobile, msgCode, areaCode));
    }

    public Observable<DataBeanEx<Object>> resetLoginPwd(com.pelmevo.common.common.bean.request_body.ResetPwdBody body) {
        return applySchedulers(apiService.resetLoginPwd(body));
    }

    /**
     * Uses the ResetPwdBody type that resetLoginPwd also takes. The target is getPayPwd's
     * counterpart resetPayPwd on the service.
     */
    public Observable<DataBeanEx<Object>> resetPayPwd(com.pelmevo.common.common.bean.request_body.ResetPwdBody body) {
        return applySchedulers(apiService.resetPayPwd(body));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.WalletDataBean>> fetchWalletData() {
        return applySchedulers(apiService.getWalletData());
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.CashInfoBean>> fetchCashInfo() {
        return applySchedulers(apiService.getCashInfo());
    }

    public Observable<DataBeanEx<Object>> bindWithdrawAccount(com.pelmevo.common.common.bean.request_body.ThirdPartPayBindBody body) {
        return applySchedulers(apiService.bindWithdrawAccount(body));
    }

    /**
     * The WithdrawApplyBody is forwarded to applyWithdraw unchanged. The account used for
     * withdrawal is bound separately through bindWithdrawAccount.
     */
    public Observable<DataBeanEx<Object>> applyWithdraw(com.pelmevo.common.common.bean.request_body.WithdrawApplyBody body) {
        return applySchedulers(apiService.applyWithdraw(body));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.ResignAccountBean>> fetchResignAccountText() {
        return applySchedulers(apiService.getResignAccountText());
    }

    public Observable<DataBeanEx<Object>> resignAccount() {
        return applySchedulers(apiService.resignAccount());
    }

    public Observable<DataBeanEx<Object>> bindThirdPart(com.pelmevo.common.common.bean.request_body.ThirdPartBindBody body) {
        return applySchedulers(apiService.bindThirdPart(body));
    }

    /**
     * Takes the same ThirdPartBindBody type as bindThirdPart, but the body goes to
     * unbindThirdPart.
     */
    public Observable<DataBeanEx<Object>> unbindThirdPart(com.pelmevo.common.common.bean.request_body.ThirdPartBindBody body) {
        return applySchedulers(apiService.unbindThirdPart(body));
    }

    public Observable<DataBeanEx<Object>> sendThirdPartRawData(com.pelmevo.common.common.bean.request_body.ThirdPartRawDataBody body) {
        return applySchedulers(apiService.sendThirdPartRawData(body));
    }

    /**
     * Replies in DataBean rather than DataBeanEx. getTime is a long forwarded to
     * getPrivateLetters.
     */
    public Observable<DataBean<com.pelmevo.common.common.bean.user.MsgInfoBean>> fetchPrivateLetters(long getTime) {
        return applySchedulers(apiService.getPrivateLetters(getTime));
    }

    public Observable<DataBeanEx<Object>> deletePrivateLetter(String memberCard, String privateChatId) {
        return applySchedulers(apiService.deletePrivateLetter(memberCard, privateChatId));
    }

    /**
     * memberCard and the long getTime reach getChatMessages. Messages are sent through
     * sendChatMessage.
     */
    public Observable<DataBean<com.pelmevo.common.common.bean.user.MsgInfoBean>> fetchChatMessages(String memberCard, long getTime) {
        return applySchedulers(apiService.getChatMessages(memberCard, getTime));
    }

    public Observable<DataBeanEx<Object>> sendChatMessage(com.pelmevo.common.common.bean.request_body.SendMsgBody body) {
        return applySchedulers(apiService.sendChat(body));
    }

    /**
     * memberCard, getTime and page go to getArticleMessages in order.
     */
    public Observable<DataBean<com.pelmevo.common.common.bean.user.ArticleMessageBean>> fetchArticleMessages(String memberCard, long getTime, int page) {
        return applySchedulers(apiService.getArticleMessages(memberCard, getTime, page));
    }

    public Observable<DataBeanEx<TypeBaseBean<com.pelmevo.common.common.bean.user.SystemMessageBean>>> fetchSystemMessages(long lastItemTime) {
        return applySchedulers(apiService.getSystemMessageList(lastItemTime));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserBean>> fetchMemberInfo(String memberCard) {
        return applySchedulers(apiService.getMemberInfo(memberCard));
    }

    public Observable<DataBeanEx<Object>> updateProfile(com.pelmevo.common.common.bean.request_body.UpdateUserInfoBody body) {
        return applySchedulers(apiService.updateProfile(body));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserLabelManagerBean>> fetchUserLabels() {
        return applySchedulers(apiService.getUserLabels());
    }

    public Observable<DataBeanEx<Object>> saveUserLabels(com.pelmevo.common.common.bean.user.UserLabelManagerBean bean) {
        return applySchedulers(apiService.saveUserLabels(bean));
    }

    public Observable<DataBeanEx<List<com.pelmevo.common.common.bean.user.IdentityBean>>> fetchIdentityList() {
        return applySchedulers(apiService.getIdentityList());
    }

    /**
     * page is a string while type and status are ints. All three go to getMyProjects.
     * fetchProjectTodos and fetchProjectInvitations share the ProjectBean reply.
     */
    public Observable<DataBean<com.pelmevo.common.common.bean.user.ProjectBean>> fetchMyProjects(String page, int type, int status) {
        return applySchedulers(apiService.getMyProjects(page, type, status));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.ProjectBean>> fetchProjectTodos(String page) {
        return applySchedulers(apiService.getProjectTodos(page));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.MessageNoticeBean>> fetchMessageNotice(com.pelmevo.common.common.bean.request_body.MessageNoticeBody body) {
        return applySchedulers(apiService.getMessageNotice(body));
    }

    /**
     * The holder's static field is initialised only when getInstance first touches this class. JVM
     * class initialisation runs once under the class initialisation lock, so concurrent first
     * calls still see one instance.
     */
    private static class SingletonHolder {
        public static ApiRepository instance = new ApiRepository();
    }

    // Calls of the Kotlin modules

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> fetchSubAccountList(String rankType, String memberCode) {
        // rankType and memberCode go to getSubAccountMemberList, and the reply is a DataBean.
        // fetchSubAccountMembers pages the app-side list by page and pageSize instead.
        return applySchedulers(apiService.getSubAccountMemberList(rankType, memberCode));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountBean>> selectSubAccount(String phone, String areaCode, String name) {
        // phone, areaCode and name go to findSubAccount. addSubAccount adds a member by memcard
        // with the same three fields.
        return applySchedulers(apiService.findSubAccount(phone, areaCode, name));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountBean>> addSubAccount(String memcard, String phone, String areaCode, String name) {
        return applySchedulers(apiService.addSubAccountMember(memcard, phone, areaCode, name));
    }

    /**
     * manager precedes memCard in both this method and setMemberManage.
     */
    public Observable<DataBean<Object>> setUserManage(int manager, String memCard) {
        return applySchedulers(apiService.setMemberManage(manager, memCard));
    }

    public Observable<DataBean<Object>> deleteStudent(int classId, String memcards) {
        return applySchedulers(apiService.deleteClassStudent(classId, memcards));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> fetchMembersNotInClass(String classId) {
        return applySchedulers(apiService.getMembersNotInClass(classId));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> addClassStudents(String classId, String ids) {
        return applySchedulers(apiService.addClassStudents(classId, ids));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> fetchAllClass() {
        return applySchedulers(apiService.getAllClasses());
    }

    /**
     * createClass and publishClassNotice take the same CreateClassBody type but reach different
     * service methods. Both reply with SubAccountMemberManagerBean in DataBean.
     */
    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> createClass(com.pelmevo.common.common.bean.request_body.CreateClassBody body) {
        return applySchedulers(apiService.createClass(body));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> publishClassNotice(com.pelmevo.common.common.bean.request_body.CreateClassBody body) {
        return applySchedulers(apiService.publishClassNotice(body));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> deleteClass(int id) {
        return applySchedulers(apiService.deleteClass(id));
    }

    public Observable<DataBeanEx<model.CoursePermission>> fetchMemberSolutions(String tuType, String memCard) {
        return applySchedulers(apiService.getMemberSolutions(tuType, memCard));
    }

    /**
     * memCard, type, refresh and loadMore reach getMemberContent in order. The reply type
     * CoursePermission is shared with fetchMemberSolutions.
     */
    public Observable<DataBeanEx<model.CoursePermission>> fetchMemberContent(String memCard, int type, String refresh, String loadMore) {
        return applySchedulers(apiService.getMemberContent(memCard, type, refresh, loadMore));
    }

    public Observable<DataBeanEx<Object>> phraseNews(int shareType, int sourceId) {
        return applySchedulers(apiService.phraseNews(shareType, sourceId));
    }

    public Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> fetchCollegeHome(String teamId, String classId) {
        return applySchedulers(apiService.getCollegeHome(teamId, classId));
    }

    /**
     * Takes the same teamId and classId strings as fetchCollegeHome but forwards them to
     * getCollegeSections.
     */
    public Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> fetchCollegeSections(String teamId, String classId) {
        return applySchedulers(apiService.getCollegeSections(teamId, classId));
    }

    public Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> fetchCollegeMyStudyList() {
        return applySchedulers(apiService.getCollegeMyStudyList());
    }

    public Observable<DataBean<collect.CollectBean>> fetchCourseCollect(long page, int type) {
        return applySchedulers(apiService.getCourseCollect(page, type));
    }

    /**
     * The collect lists page differently. Course, doc and news lists use a long page, the ebook
     * list a string page with order and printed, and the solution list a loadMore string.
     */
    public Observable<DataBean<collect.CollectBean>> fetchDocCollect(String business, long page) {
        return applySchedulers(apiService.getDocCollect(business, page));
    }

    public Observable<DataBean<collect.CollectBean>> fetchNewsCollect(String business, long page) {
        return applySchedulers(apiService.getNewsCollect(business, page));
    }

    public Observable<DataBean<collect.CollectBean>> fetchEbookCollect(String page, String order, String printed) {
        return applySchedulers(apiService.getEbookCollect(page, order, printed));
    }

    public Observable<DataBean<collect.CollectBean>> fetchSolutionCollect(String loadMore) {
        return applySchedulers(apiService.getSolutionCollect(loadMore));
    }

    public Observable<DataBean<follow.FollowListBean>> fetchFollowUsers(String memCard, int page, long size) {
        return applySchedulers(apiService.getFollowUsers(memCard, page, size));
    }

    /**
     * memCard, page and a long size go to getFansUsers. fetchFollowSubjects takes an int size
     * instead.
     */
    public Observable<DataBean<follow.FollowListBean>> fetchFansUsers(String memCard, int page, long size) {
        return applySchedulers(apiService.getFansUsers(memCard, page, size));
    }

    public Observable<DataBean<follow.FollowListBean>> fetchFollowSubjects(String memCard, int page, int size) {
        return applySchedulers(apiService.getFollowSubjects(memCard, page, size));
    }

    public Observable<DataBeanEx<List<com.pelmevo.common.common.bean.zhiku.DocClassBean>>> fetchHealthNumberClass() {
        return applySchedulers(apiService.getHealthNumberClass());
    }

    /**
     * classId, page and the long lastGetTime go to getHealthNumberList. Class ids come from
     * fetchHealthNumberClass.
     */
    public Observable<DataBeanEx<healthnumber.HealthNumberBean.Content>> fetchHealthNumberList(int classId, int page, long lastGetTime) {
        return applySchedulers(apiService.getHealthNumberList(classId, page, lastGetTime));
    }

    public Observable<DataBean<com.pelmevo.common.common.bean.user.ProjectBean>> fetchProjectInvitations() {
        return applySchedulers(apiService.getProjectInvitations());
    }

    /**
     * loadMore comes before refresh here. fetchLecturerDetails passes its first two arguments to
     * getTeacherDetail in that same loadMore, refresh order.
     */
    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeacherDetailsBean>> fetchTeacherDetails(String loadMore, String refresh, String teacherId) {
        return applySchedulers(apiService.getTeacherDetails(loadMore, refresh, teacherId));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamClass>> fetchTeamClassList(int teamId, int type, int page, int size) {
        return applySchedulers(apiService.getUserTeamClassList(teamId, type, page, size));
    }

    /**
     * teamId, type, category and page are all ints, forwarded in order to getUserTeamExamList.
     */
    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamExam>> fetchTeamExamList(int teamId, int type, int category, int page) {
        return applySchedulers(apiService.getUserTeamExamList(teamId, type, category, page));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamClassDetail>> fetchUserTeamClassDetail(int teamId, int classId) {
        return applySchedulers(apiService.getUserTeamClassDetail(teamId, classId));
    }

    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamHome>> fetchUserTeamHome(int teamId) {
        return applySchedulers(apiService.getUserTeamHome(teamId));
    }

    /**
     * The loadMore value is an int here, unlike the string loadMore arguments elsewhere. It
     * follows teamId into getUserTeamNotes.
     */
    public Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamNotes>> fetchUserTeamNotes(int teamId, int loadMore, int size) {
        return applySchedulers(apiService.getUserTeamNotes(teamId, loadMore, size));
    }
}
