/*
 * Declares the app's HTTP calls as a Retrofit interface. Retrofit builds the implementation at
 * runtime from each method's path, query, field and body annotations and its declared reply type.
 * Each method returns an RxJava Observable that sends its request only when subscribed, then emits
 * the decoded reply and completes. Older screens read replies as NetResultBean, BaseBean or bare
 * beans. The user-centre and module calls near the end read the DataBeanEx or DataBean envelopes
 * instead, so many server paths are declared more than once, each time with a different reply
 * type.
 */
package com.pelmevo.zgjkj.api;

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
import com.pelmevo.zgjkj.report.ReportData;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * No method has a body, so every behaviour comes from the annotations and generic reply types, and
 * the service only works if the Retrofit builder has an RxJava 2 call adapter. Paths carry no
 * leading slash, so Retrofit resolves each against the base URL's path, and that base URL must end
 * in '/'. Each subscription sends the request again, so a screen that subscribes twice calls the
 * server twice. A non-2xx status arrives as an HttpException in onError rather than as a decoded
 * bean.
 */
public interface ApiService {
    /**
     * 获取个人积分明细
     */
    @GET(value = "appserver/phone/member4_scoreDetail.xhtml")
    Observable<NetResultBean<IntegralDetailsBean>> getIntegralDetails();

    /**
     * 获取首页智库底部的广告信息
     *
     * @param sign ios:1,安卓:2
     */
    @GET(value = "appserver/phone/communal4_tabAd.xhtml")
    Observable<MainTabAdInfo> getMainTabAd(@Query(value = "location") int sign);

    /**
     * 获取直播公告
     *
     * @param courseId 课程ID
     * @param onoff    是否关闭
     */
    @GET(value = "appserver/phone/sch5_zhiboNoti.xhtml")
    Observable<NetResultBean<Sch5_zhiboNotiBean>> getLiveNotice(@Query(value = "courseId") int courseId, @Query(value = "onoff") int onoff);

    /**
     * 上报直播间停留时长接口
     */
    @GET(value = "app-service/report/liveViewingTime")
    Observable<NetResultBean<LivePushBean>> reportLiveViewingTime(@Query(value = "lessonId") int lessonId,
                                                         @Query(value = "time") int time,
                                                         @Query(value = "type") int type);

    /**
     * 通过课程Id获取班级列表
     *
     * @param teamId   队伍Id
     * @param type     type最后一个值,0 下拉刷新,1上拉加载更多
     * @param loadMore 加载更多的id  最后一个的id
     * @param size     每次加载的条数
     */
    @GET(value = "app-service/api6/county/getClassList")
    Observable<NetResultBean<TeamClass>> getTeamClassList(@Query(value = "teamId") int teamId, @Query(value = "type") int type,
                                                 @Query(value = "loadMore") int loadMore, @Query(value = "size") int size);

    /**
     * 定时领取大学堂的红包奖励
     *
     * @param money        领取金额
     * @param stage        大学堂阶段
     */
    @GET(value = "app-service/member5/obtainScholarship")
    Observable<NetResultBean<CollegeHbBean>> obtainScholarship(@Query(value = "courseId") int courseId, @Query(value = "lessonId") int lessonId,
                                                      @Query(value = "mainCourseId") int mainCourseId, @Query(value = "money") int money,
                                                      @Query(value = "stage") int stage);

    /**
     * 上报大学堂直播、录播日志
     *
     * @param courseId     课程Id
     * @param courseType   课程类型
     * @param lessonId     课节Id
     * @param videoTime    视频时长
     * @param viewTime     观看时长
     * @param dragPosition 拖拽位置
     */
    @GET(value = "app-service/report/orgVipCourseLog")
    Observable<NetResultBean<Object>> reportOrgVipCourseLog(@Query(value = "courseType") int courseType, @Query(value = "teamId") int teamId,
                                                   @Query(value = "classId") int classId, @Query(value = "courseId") int courseId,
                                                   @Query(value = "lessonId") int lessonId, @Query(value = "videoTime") int videoTime,
                                                   @Query(value = "viewTime") int viewTime, @Query(value = "dragPosition") int dragPosition);

    /**
     * All three values go in the query string. Retrofit percent-encodes url, so taskId=3, time=30,
     * url="a b" becomes ?taskId=3&time=30&url=a%20b. A null url drops that parameter. The reply
     * type is the same one reportNewsReadTime decodes.
     */
    @GET(value = "appserver/phone/member4_scoreTaskFinish.xhtml")
    Observable<NetResultBean<IntegralTaskResultBean>> finishScoreTask(@Query(value = "taskId") int taskId, @Query(value = "time") int time,
                                                             @Query(value = "url") String url);

    /**
     * 获取专题模块数据列表
     *
     * @param mokuaiId 模块ID
     * @param zhutiId  专题ID
     * @param loadMore 最后一条数据标识，首次传空
     * @param size     数量
     * @param refresh  最新时间 刷新为1，其他为0
     * @param order    分类id
     */
    @GET(value = "app-service/api6/zhuti/mokuaiDataList")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getModuleDataList(@Query(value = "mokuaiId") int mokuaiId,
                                                                               @Query(value = "zhutiId") int zhutiId, @Query(value = "loadMore") String loadMore,
                                                                               @Query(value = "size") int size, @Query(value = "refresh") long refresh,
                                                                               @Query(value = "order") int order);

    /**
     * The raw NetResultBean gives the reply's data no declared element type, so callers can read
     * only the envelope fields. docId and position are primitives and are always sent; viewTime is
     * a long, so durations beyond int range still fit.
     */
    @GET(value = "appserver/phone/sch5_ebookReport.xhtml")
    Observable<NetResultBean> reportEbookRead(@Query(value = "docId") int docId, @Query(value = "viewTime") long viewTime,
                                     @Query(value = "position") int position);

    /**
     * 获取排行榜
     *
     * @param courseId 课程ID
     * @param topNum   需要显示给用户的前几名排名，如需要获取前3名，则传送id为3（默认为3）
     */
    @GET(value = "app-service/sch5/giftRankList")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getGiftRankList(@Query(value = "courseId") int courseId,
                                                                             @Query(value = "topNum") Integer topNum);

    /**
     * 获取专题详情
     *
     * @param id   专题id
     */
    @GET(value = "appserver/phone/news5_zhuanti.xhtml")
    Observable<NetResultBean<ZhuantiDetailBean>> getTopicDetail(@Query(value = "id") int id, @Query(value = "type") String type);

    /**
     * 获取认证专家列表
     */
    @GET(value = "app-service/api6/zhuti/authors")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getZhutiAuthors(@Query(value = "zhutiId") int zhutiId,
                                                                             @Query(value = "loadMore") String loadMore, @Query(value = "size") int size);

    /**
     * 获取专题文章列表
     */
    @GET(value = "app-service/api6/zhuti/newsDataList")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getZhutiNewsList(@Query(value = "zhutiId") int zhutiId,
                                                                              @Query(value = "loadMore") String loadMore, @Query(value = "size") int size,
                                                                              @Query(value = "refresh") long refresh, @Query(value = "order") int order);

    /**
     * 设置成为机构课程
     */
    @GET(value = "app-service/member5/jigouCourseSet")
    Observable<NetResultBean<Object>> setJigouCourse(@Query(value = "courseId") int courseId, @Query(value = "jigoucard") String jigoucard,
                                            @Query(value = "type") int type, @Query(value = "banjiId") String banjiId);

    /**
     * 获取新闻详情
     *
     * @param newsId     新闻ID
     * @param imagepath  是否显示图片 1显示 0不显示
     * @param fontsize   字体大小，大：1 中：2 小：3
     * @param viewfrom   浏览来源：1 my：2 智库首页
     * @param methodId   联想推荐uuid
     */
    @GET(value = "appserver/phone/news5_content.xhtml")
    Observable<NetResultBean<NewsDetailsBean.NewsDetailsData>> getNewsDetail(@Query(value = "newsId") int newsId,
                                                                    @Query(value = "imagepath") String imagepath,
                                                                    @Query(value = "fontsize") int fontsize,
                                                                    @Query(value = "viewfrom") String viewfrom,
                                                                    @Query(value = "methodId") String methodId);


    /**
     * The id and columnType pair is the same one getRadioContent takes, so a playing item can be
     * reported with the values it was loaded with. As with reportEbookRead, the raw NetResultBean
     * leaves the reply data untyped.
     */
    @GET(value = "appserver/phone/audio5_radioTime.xhtml")
    Observable<NetResultBean> reportRadioTime(@Query(value = "id") int id, @Query(value = "columnType") String columnType,
                                     @Query(value = "time") long time);


    /**
     * 获取订单列表
     *
     * @param type 请求类型
     */
    @GET(value = "appserver/phone/pay5_orderlist.xhtml")
    Observable<NetResultBean<OrderListBean>> getOrderList(@Query(value = "type") int type,
                                                 @Query(value = "refresh") String refresh,
                                                 @Query(value = "loadMore") String loadMore);

    /**
     * 获取专题大厅列表
     *
     * @param classId  专题类型 0全部 100名院 101干货 102实战
     * @param order    排序方式 0动态 1最新
     * @param loadMore 加载更多
     * @param size     每页个数
     */
    @GET(value = "app-service/api6/zhuti/list")
    Observable<NetResultBean<TopicRespBean>> getTopicList(@Query(value = "classId") int classId,
                                                 @Query(value = "order") String order,
                                                 @Query(value = "loadMore") String loadMore,
                                                 @Query(value = "size") int size);


    /**
     * 知识库列表
     *
     * @param classId  文献分类
     * @param type     0:简洁版 1：详细版 默认为1 详细版
     */
    @GET(value = "appserver/phone/shareKu_doclist.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getShareKuDocList(@Query(value = "classification") int classId,
                                                                               @Query(value = "refresh") String refresh,
                                                                               @Query(value = "loadMore") String loadMore,
                                                                               @Query(value = "type") String type);


    /**
     * 获取二级课程
     *
     * @param hospitalId  机构ID
     * @param topPage     全部网院页面用到 传1
     * @param catelogId   课程目录ID
     * @param refresh     刷新
     * @param loadMore    加载更多
     * @param type        挑选专业 传1
     * @param banjiId     班级ID
     * @param activities  优质网院
     */
    @GET(value = "appserver/phone/sch6_courseList.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getCourseList(@Query(value = "catelogId") int catelogId,
                                                                           @Query(value = "refresh") String refresh,
                                                                           @Query(value = "loadMore") String loadMore,
                                                                           @Query(value = "type") String type,
                                                                           @Query(value = "banjiId") int banjiId,
                                                                           @Query(value = "activitiesFlag") int activities,
                                                                           @Query(value = "hospitalId") int hospitalId,
                                                                           @Query(value = "topPage") int topPage);

    /**
     * 通过智库分类ID获取电子书列表
     */
    @GET(value = "appserver/phone/sch6_ebookListByCate.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getEbookListByCategory(@Query(value = "catelogId") int catelogId,
                                                                                    @Query(value = "refresh") String refresh,
                                                                                    @Query(value = "loadMore") String loadMore,
                                                                                    @Query(value = "type") String type,
                                                                                    @Query(value = "banjiId") int banjiId,
                                                                                    @Query(value = "source") String source);

    /**
     * last_item_time is a long cursor that is always sent. getSystemMessageList declares this path
     * again with a DataBeanEx reply, so a change to the query name must be made in both places.
     */
    @GET(value = "appserver/phone/communal4_sysmsg.xhtml")
    Observable<NetResultBean<MsgSystemInfo>> getSystemMessages(@Query(value = "last_item_time") long last_item_time);

    /**
     * lastItem is the paging cursor and type picks the kind of detail rows. getScoreDetailList
     * sends the same two parameters to this path but decodes into the user-centre bean types.
     */
    @GET(value = "appserver/phone/member4_scoreDetailType.xhtml")
    Observable<NetResultBean<IntegralDetailsListBean>> getIntegralDetailsByType(@Query(value = "lastItem") long lastItem
            , @Query(value = "type") int type);

    /**
     * 学生申请加入同学圈
     */
    @POST(value = "app-service/sch6/applyStudent")
    Observable<NetResultBean<NetResultBean>> applyToClass(@Body ClassmateJoinUserBean bean);

    /**
     * The converter turns the ExposureCountBean into the POST body, so the JSON field names come
     * from that bean and not from this interface. The reply is decoded as ExposureResultBean
     * inside NetResultBean.
     */
    @POST(value = "appserver/phone/count5_newsExposure.xhtml")
    Observable<NetResultBean<ExposureResultBean>> reportNewsExposure(@Body ExposureCountBean countBean);

    /**
     * The reply's data is read as a String. submitFeedbackBody posts to the same path with
     * FeedBackBody and ignores the data, so the two bodies must stay field-compatible for the
     * server to accept both.
     */
    @POST(value = "appserver/phone/communal3_feedback.xhtml")
    Observable<NetResultBean<String>> submitFeedback(@Body FeedBackBean bean);

    /**
     * 机构用户发送通知
     */
    @POST(value = "app-service/member5/sendOrgNotice")
    Observable<NetResultBean> sendOrgNotice(@Body JigouNoticeBean bean);

    /**
     * 创建班级、编辑班级信息
     */
    @POST(value = "app-service/member5/addOrEditClass")
    Observable<NetResultBean> saveClass(@Body JigouSendBanJiBean bean);

    /**
     * 上传视听时长
     */
    @POST(value = "app-service/sch6/viewtime")
    Observable<NetResultBean<Object>> reportViewTime(@Body PushTXQJLData bean);

    /**
     * 密码重置
     */
    @POST(value = "appserver/phone/member4_resetpsw.xhtml")
    Observable<BaseBean> resetPassword(@Body ResetPwd resetPwd);

    /**
     * The reply data is typed Object, so the caller depends only on the envelope. The request
     * fields are whatever RouterReportBean serializes to.
     */
    @POST(value = "appserver/phone/communal5_router_report.xhtml")
    Observable<NetResultBean<Object>> reportRouter(@Body RouterReportBean bean);

    /**
     * 搜索(新)
     */
    @POST(value = "appserver/phone/communal6_searchallNew.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> searchAll(@Body SearchallNewuUploadBean bean);

    /**
     * 发送评论信息
     */
    @POST(value = "appserver/phone/communal4_sendchat.xhtml")
    Observable<NetResultBean<Object>> sendChatMessage(@Body SendMsgBean sendMsgBean);

    /**
     * This path is shared with sendQuiz and decodes the same AnswersBean reply. Only the body
     * class differs, and it decides which JSON fields are posted.
     */
    @POST(value = "app-service/sch5/quiz")
    Observable<NetResultBean<LiveTiwenBean.AnswersBean>> sendQuizAnswer(@Body TiwenSendAnswerBean bean);

    /**
     * This is the question-sending counterpart of sendQuizAnswer on the same path. Changing the
     * reply type of either method changes how only that caller's reply is parsed.
     */
    @POST(value = "app-service/sch5/quiz")
    Observable<NetResultBean<LiveTiwenBean.AnswersBean>> sendQuiz(@Body TiwenSendBean bean);

    /**
     * 不感兴趣
     */
    @POST(value = "appserver/phone/communal5_notInterested.xhtml")
    Observable<NetResultBean> reportNotInterested(@Body TuijianNewsKeyWords bean);

    /**
     * 视频直播间签到
     */
    @POST(value = "app-service/sch5/liveSign")
    Observable<NetResultBean<LiveSignBean>> signLive(@Body VideoLiveSignBean bean);

    /**
     * 修改用户标签
     */
    @POST(value = "appserver/phone/communal5_changeLabels.xhtml")
    Observable<NetResultBean<Object>> changeLabels(@Body UserLabelManagerBean bean);

    /**
     * 购买VIP创建订单
     */
    @POST(value = "appserver/phone/pay5_vip.xhtml")
    Observable<NetResultBean<CreatOpenVipOrderBean>> createVipOrder(@Body VipPayCreateOrder bean);

    /** The same order as the in-app web page sends it (vipCode, paytype). */
    @POST(value = "appserver/phone/pay5_vip.xhtml")
    Observable<com.pelmevo.common.common.bean.DataBean<com.pelmevo.common.common.bean.zhiku.PayOrderBean>> createVipPayOrder(@Body com.pelmevo.common.common.bean.request_body.VipPayCreateOrderBody body);

    /**
     * 绑定极光推送
     */
    @POST(value = "appserver/phone/member5_bindJiGuang.xhtml")
    Observable<LoginBean> bindJiGuang(@Body UserInfo bean);

    /**
     * 上传答题答案
     */
    @POST(value = "appserver/phone/healthKnowledge5_challengeAnswerResult.xhtml")
    Observable<NetResultBean<DatiMainTipsBean>> uploadChallengeAnswer(@Body DatiUploadAnswerBean bean);


    /**
     * 获取机构开卡头部数据
     */
    @GET(value = "app-service/member5/orgVipHomePage")
    Observable<NetResultBean<OrgVipHomePageBean>> getOrgVipHomePage(@Query(value = "classId") Integer classId);

    /**
     * 知识循环里面的详情
     */

    @GET(value = "appserver/phone/shareKu_docread.xhtml")
    Observable<ImagePagerBean> getDocRead(@Query(value = "docid") Integer bookid,
                                 @Query(value = "page") int pageIndex,
                                 @Query(value = "periodicalid") Integer periodicalid,
                                 @Query(value = "bookId") Integer bookId);


    /**
     * 验证码登录
     */
    @GET(value = "appserver/phone/communal5_loginTokenVerify.xhtml")
    Observable<NetResultBean<JPushCertPhoneBean>> verifyLoginToken(@Query(value = "loginToken") String
                                                                  loginToken);


    /**
     * 上传阅读新闻时长
     *
     * @param newsId 新闻ID
     * @param time   阅读时长
     */
    @GET(value = "appserver/phone/count5_newsReadTime.xhtml")
    Observable<NetResultBean<IntegralTaskResultBean>> reportNewsReadTime(@Query(value = "newsId") String newsId,
                                                                @Query(value = "time") int time);


    /**
     * 创建订单内容(卡券类),(点击立即购买的时候调用)
     *
     * @param treatyId 条约ID
     * @param cash     支付金额
     * @param flag     订单标志，2红包，3卡券，0或无
     */
    @GET(value = "appserver/phone/pay5_createOrder.xhtml")
    Observable<NetResultBean<CheckstandBean>> createOrder(@Query(value = "newsId") String treatyId,
                                                 @Query(value = "cash") int cash,
                                                 @Query(value = "flag") int flag);

    /**
     * 获取新闻通用评论
     */
    @GET(value = "appserver/phone/comm4_commlist.xhtml")
    Observable<NetResultBean<List<List<NewCommentBean.DatasBean>>>> getCommentList(@Query(value = "newsId") String newsId
            , @Query(value = "page") int page
            , @Query(value = "pushtime") long pushtime);


    /**
     * 个人中心首页
     */
    @GET(value = "appserver/phone/member5_homePage.xhtml")
    Observable<NetResultBean<UsercenterHomepage>> getUserCenterHome(@Query(value = "memcard") String username,
                                                           @Query(value = "type") int type,
                                                           @Query(value = "refresh") String refresh,
                                                           @Query(value = "loadMore") String loadMore);


    /**
     * 获取阅读历史
     */
    @GET(value = "appserver/phone/sch5_ebookReadHistory.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getEbookReadHistory(@Query(value = "refresh") String refresh,
                                                                                 @Query(value = "loadMore") String loadMore);


    /**
     * keyword is percent-encoded by Retrofit, so spaces and non-ASCII text are safe in the URL. A
     * null type or keyword is left out of the query. pushtime and page are primitives and are
     * always sent, so the first page still carries explicit values such as pushtime=0 and page=1.
     */
    @GET(value = "appserver/phone/sch5_simpleSearch.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> searchSimple(@Query(value = "type") String type,
                                                                          @Query(value = "keyword") String keyword,
                                                                          @Query(value = "pushtime") long pushtime,
                                                                          @Query(value = "page") int page);

    /**
     * 获取VIP 资讯列表
     */
    @GET(value = "appserver/phone/vipData5_news.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<NewTopBean4001.DatasBean>>> getVipNews(@Query(value = "refresh") String refresh,
                                                                             @Query(value = "loadMore") String loadMore,
                                                                             @Query(value = "benefits") String benefits);


    /**
     * 名院详情
     */
    @GET(value = "appserver/phone/shareKu_qualityAuthorDetails.xhtml")
    Observable<NetResultBean<ZhikuHighDetailsBean>> getQualityAuthorDetail(@Query(value = "loadMore") String loadMore,
                                                                  @Query(value = "refresh") String refresh,
                                                                  @Query(value = "memcard") String memcard,
                                                                  @Query(value = "id") String id);

    /**
     * 日志发送
     */
    @POST(value = "freezingapi/log/send")
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Observable<ReportData> sendLog(@FieldMap HashMap<String, Object> params);


    /**
     * Each map entry becomes one query parameter, with its value converted to a string. Retrofit
     * throws IllegalArgumentException for a null key or value, so callers must drop empty entries
     * first. For example, {page=1, type=a} yields ?page=1&type=a, in the map's iteration order.
     * The reply is a bare RecommZsHao with no NetResultBean wrapper.
     */
    @GET(value = "appserver/phone/ugm5_ugcAll.xhtml")
    Observable<RecommZsHao> getUgcList(@QueryMap Map<String, Object> params);


    /**
     * 获取会员中心广告
     */
    @GET(value = "appserver/phone/member5_ads.xhtml")
    Observable<NetResultBean<UcenterMemRollData>> getMemberAds();


    /**
     * 获取积分任务
     */
    @GET(value = "appserver/phone/member4_scoreTask.xhtml")
    Observable<NetResultBean<IntegralTaskBean>> getIntegralTasks(@Query(value = "type") int type);

    /**
     * 获取试题
     */
    @GET(value = "app-service/sch5/quizList")
    Observable<NetResultBean<LiveTiwenBean>> getQuizList(@Query(value = "lessonId") int lessonId,
                                                @Query(value = "quizId") int quizId);


    /**
     * 上报试题
     */
    @GET(value = "app-service/sch5/keysReport")
    Observable<NetResultBean<Object>> reportKeysResult(@Query(value = "courseId") int courseId,
                                              @Query(value = "rightNum") int rightNum,
                                              @Query(value = "totalNum") int totalNum);


    /**
     * 获取已关注专题
     */
    @GET(value = "app-service/api6/zhuti/guanzhuList")
    Observable<NetResultBean<FollowTopicResponse>> getFollowedTopics(
            @Query(value = "page") int page,
            @Query(value = "size") int size,
            @Query(value = "memcard") String memcard
    );


    /**
     * 智库机构入口-直播列表
     */
    @GET(value = "appserver/phone/sch6_zhibo.xhtml")
    Observable<NetResultBean<LiveVideoBean>> getLiveVideo(@Query(value = "courseId") int courseId,
                                                 @Query(value = "catalogIndex") String catalogIndex);

    /**
     * Passing null for refresh or loadMore leaves that parameter out. A first page can therefore
     * send only labelid, and later pages add the loadMore token taken from the previous reply.
     */
    @GET(value = "appserver/phone/shareKu_labedoc.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getLabelDocs(@Query(value = "labelid") int labelid,
                                                                           @Query(value = "refresh") String refresh,
                                                                           @Query(value = "loadMore") String loadMore);

    /**
     * lastTime is a primitive long, so it is always sent, even as 0. getBrowseHistory targets the
     * same path with a nullable Long, so there a null leaves lastTime out altogether.
     */
    @GET(value = "appserver/phone/communal4_history.xhtml")
    Observable<NetResultBean<HistroyRecordBean>> getHistoryRecords(@Query(value = "lastTime") long lastTime);

    /**
     * 用户登录
     */
    @POST(value = "appserver/phone/member5_login.xhtml")
    Observable<NetResultBean<LoginBean.DatasBean>> login(@Body UserInfo userInfo);


    /**
     * getOrderDescription declares the same path and orderId parameter but decodes into the common
     * module's OrderDescriptionBean inside DataBeanEx.
     */
    @GET(value = "appserver/phone/pay5_orderDetail.xhtml")
    Observable<NetResultBean<OrderDescriptionBean>> getOrderDetail(@Query(value = "orderId") String orderId);

    /**
     * 问答大厅之查看他人提示
     */
    @GET(value = "appserver/phone/healthKnowledge5_friendsHelp.xhtml")
    Observable<NetResultBean<DatiMainTipsBean>> getFriendsHelp(@Query(value = "onlyKey") String onlyKey,
                                                      @Query(value = "questionId") int questionId);


    /**
     * 发送短信验证码
     */
    @GET(value = "appserver/phone/news4_smsnumber.xhtml")
    Observable<BaseBean> sendSmsCode(@Query(value = "mobile") String userName,
                            @Query(value = "flag") int flag,
                            @Query(value = "areaCode") String areaCode,
                            @Query(value = "sign") String sign);

    /**
     * 获取支付结果
     */
    @GET(value = "appserver/phone/pay5_orderPayVali.xhtml")
    Observable<NetResultBean<PayVerificationBean>> checkOrderPayStatus(@Query(value = "orderid") String orderid,
                                                              @Query(value = "payType") String payType);

    /**
     * All three parameters are Strings, so a null loadMore or refresh is omitted while teacherId
     * carries the lecturer to load. getTeacherDetails repeats this call with a DataBeanEx reply.
     */
    @GET(value = "appserver/phone/sch5_teacherDetail.xhtml")
    Observable<NetResultBean<LecturerHighDetailsBean>> getTeacherDetail(@Query(value = "loadMore") String loadMore,
                                                               @Query(value = "refresh") String refresh,
                                                               @Query(value = "teacherId") String teacherId);


    /**
     * getVipKnowledgeBenefits sends the same four parameters to this path. It reads the list
     * elements as KnowledgeBean, while this method reads them as ZhikuSecondListBean, so callers
     * pick the method whose element type matches the rows they render.
     */
    @GET(value = "appserver/phone/vipData6_benefits.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>>  getVipBenefits(@Query(value = "benefits") String benefits,
                                                                 @Query(value = "moduleId") String moduleId,
                                                                 @Query(value = "refresh") String refresh,
                                                                 @Query(value = "loadMore") String loadMore);

    /**
     * 获取标签列表
     */
    @GET(value = "appserver/phone/communal5_labelList.xhtml")
    Observable<NetResultBean<UserLabelManagerBean>> getLabelList();


    /**
     * 根据ID获取数组
     */
    @GET(value = "appserver/phone/fastMsg5_expend.xhtml")
    Observable<NetResultBean<FlashCountsBean>> getFlashCounts(@Query(value = "fastMsgId") int fastMsgId);


    /**
     * 直播平台课程评分
     *
     * @param courseId 课程ID
     * @param score    得分0-10分
     */
    @GET(value = "app-service/sch5/scoreCourse")
    Observable<NetResultBean<ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue>>> scoreCourse(@Query(value = "courseId") int courseId,
                                                                                    @Query(value = "score") int score);

    /**
     * 获取机构公告
     */
    @GET(value = "app-service/api6/county/noticeList")
    Observable<NetResultBean<TeamNotes>> getTeamNotices(@Query(value = "teamId") int teamId,
                                               @Query(value = "loadMore") int loadMore,
                                               @Query(value = "size") int size);

    /**
     * getSearchAssociate sends the same type and keyword to this path but decodes into the common
     * module's beans inside DataBeanEx. Both must be kept in step with the reply format.
     */
    @GET(value = "appserver/phone/communal5_searchForecast.xhtml")
    Observable<NetResultBean<SearchForecastBean<ZhikuSecondListBean>>> getSearchForecast(@Query(value = "type") int type,
                                                                      @Query(value = "keyword") String keyword);

    /** The same suggestions, as the user-centre search reads them. */
    @GET(value = "appserver/phone/communal5_searchForecast.xhtml")
    Observable<com.pelmevo.common.common.bean.DataBeanEx<com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean<com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean>>> getSearchAssociate(@Query(value = "type") int type,
                                                                      @Query(value = "keyword") String keyword);

    /** The search of every kind (keyword, type, page, pushtime), as the user-centre search reads it. */
    @POST(value = "appserver/phone/communal6_searchallNew.xhtml")
    Observable<com.pelmevo.common.common.bean.DataBeanEx<com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean<com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean>>> searchList(@Body com.pelmevo.common.common.bean.request_body.SearchBody body);

    /** A live course's reminder: status 1 sets it, 0 cancels it. */
    @GET(value = "appserver/phone/sch6_liveRemind.xhtml")
    Observable<com.pelmevo.common.common.bean.DataBeanEx<Object>> liveRemind(@Query(value = "courseId") int courseId,
                                                                      @Query(value = "status") int status);


    /**
     * The UserInfo bean is posted as the body, and the reply is a bare BaseBean. updateProfile
     * posts UpdateUserInfoBody to the same path for the user-centre screens.
     */
    @POST(value = "appserver/phone/member4_updateinfo.xhtml")
    Observable<BaseBean> updateUserInfo(@Body UserInfo userInfo);

    /**
     * 个人中心
     */
    @GET(value = "appserver/phone/member5_center.xhtml")
    Observable<NetResultBean<UserCenterBean.DatasBean>> getUserCenter(@Query(value = "memcard") String username);

    /**
     * 检验机构用户名
     *
     * @param memberName 用户名
     */
    @GET(value = "app-service/member5/jigouvipApplyCheck")
    Observable<NetResultBean> checkJigouVipApply(@Query(value = "checkMemcard") String memberName,
                                        @Query(value = "flag") int type);

    /**
     * 语音验证码
     */
    @GET(value = "appserver/phone/communal3_voiceVerify.xhtml")
    Observable<NetResultBean<Object>> sendVoiceVerify(@Query(value = "mobile") String mobile,
                                             @Query(value = "flag") int flag,
                                             @Query(value = "areaCode") String areaCode,
                                             @Query(value = "sign") String sign);

    /**
     * 挑战奖品列表
     *
     * @param refresh  刷新标识 1：刷新，0：加载更多
     * @param loadMore 加载更多标识
     */
    @GET(value = "appserver/phone/healthKnowledge5_challengePrizeList.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getChallengePrizeList(@Query(value = "refresh") String refresh,
                                                                                   @Query(value = "loadMore") String loadMore);


    /**
     * 获取收藏列表信息
     */
    @GET(value = "appserver/phone/sch5_ebookCollectList.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getEbookCollectList(@Query(value = "memcard") String username,
                                                                                 @Query(value = "refresh") String refresh,
                                                                                 @Query(value = "loadMore") String loadMore);

    /**
     * 绑定或者申请绑定课程的班级
     */
    @GET(value = "app-service/member5/addSubAccount")
    Observable<NetResultBean<SubAccountBean>> addSubAccount(@Query(value = "memcard") String contacts,
                                                   @Query(value = "phoneNum") String account,
                                                   @Query(value = "areaCode") String areaCode,
                                                   @Query(value = "realName") String jigouName);

    /**
     * 获取有声首页
     */
    @GET(value = "appserver/phone/audio5_audioHomePage.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<AudioTabsBean>>> getAudioHomePage();

    /**
     * 智库电子书详情
     */
    @GET(value = "appserver/phone/sch6_ebookDetail.xhtml")
    Observable<NetResultBean<CollegeMainBean.CollegeMainListBean.EBook>> getEbookDetail(@Query(value = "bookId") int bookId);


    /**
     * 获取课程详情-针对医院
     */
    @GET(value = "app-service/sch6/courseDetail")
    Observable<NetResultBean<CollegeCurriculumDetailsBean.DatasBean>> getCourseDetail(@Query(value = "courseId") int courseId,
                                                                             @Query(value = "classId") int classId);

    /**
     * 获取音频内容
     */
    @GET(value = "appserver/phone/audio5_radioContent.xhtml")
    Observable<NetResultBean<AudioBean>> getRadioContent(@Query(value = "id") int radioId,
                                                @Query(value = "columnType") String columnType);

    /**
     * 刷新用户信息
     */
    @GET(value = "appserver/phone/member5_synsinfo.xhtml")
    Observable<NetResultBean<UserInfo>> syncUserInfo(@Query(value = "memcard") String userName);


    /**
     * 排行榜
     *
     * @param orderBy  排序类别(1月排行 2周排行)
     * @param orgId    机构ID
     * @param refresh  刷新
     * @param loadMore 加载更多
     */
    @GET(value = "appserver/phone/healthKnowledge5_leaderboard.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getLeaderboard(@Query(value = "orderBy") String orderBy,
                                                                            @Query(value = "orgId") int orgId,
                                                                            @Query(value = "refresh") String refresh,
                                                                            @Query(value = "loadMore") String loadMore);


    /**
     * id and flag are both Strings, so either can be null and is then dropped from the query. The
     * reply is decoded as TongwenBean.
     */
    @GET(value = "app-service/sch5/sameAsk")
    Observable<NetResultBean<TongwenBean>> getSameAsk(@Query(value = "id") String id,
                                             @Query(value = "flag") String flag);


    /**
     * 获取有声模块列表
     */
    @GET(value = "appserver/phone/audio5_audioColumnList.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getAudioColumnList(@Query(value = "columnType") String columnType,
                                                                                @Query(value = "refresh") String refresh,
                                                                                @Query(value = "loadMore") String loadMore);

    /**
     * This shares the path and parameters of getVipBenefits, with each list element decoded as
     * KnowledgeBean instead of ZhikuSecondListBean.
     */
    @GET(value = "appserver/phone/vipData6_benefits.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<KnowledgeBean>>> getVipKnowledgeBenefits(@Query(value = "benefits") String benefits,
                                                                 @Query(value = "moduleId") String moduleId,
                                                                 @Query(value = "refresh") String refresh,
                                                                 @Query(value = "loadMore") String loadMore);

    /**
     * 获取会员授权字典
     */
    @GET(value = "appserver/phone/memberauth4_sysAuthInfo.xhtml")
    Observable<MemberAuthDic> getMemberAuthDic();


    /**
     * 免费电子书领取
     */
    @GET(value = "appserver/phone/sch5_ebookReadFree.xhtml")
    Observable<NetResultBean> readEbookFree(@Query(value = "bookId") int bookId);

    /**
     * 关注或取消关注话题
     *
     * @param optType  1:关注, 2:取消关注
     * @param zhutiId  话题Id
     */
    @GET(value = "app-service/api6/zhuti/guanzhu")
    Observable<NetResultBean> followTopic(@Query(value = "opt") int optType,
                                 @Query(value = "zhutiId") int zhutiId);


    /**
     * 获取机构管理设置好友信息
     *
     * @param manageFlag 权限
     * @param memcardSet 其他人用户名
     */
    @GET(value = "app-service/member5/jigouManageSet")
    Observable<NetResultBean<SetManageBean>> getManageSettings(@Query(value = "manageFlag") int manageFlag,
                                                      @Query(value = "memcardSet") String memcardSet);

    /**
     * 后去微信订单
     *
     * @param out_trade_n 订单个号
     */
    @GET(value = "appserver/phone/pay5_wapOrder.xhtml")
    Observable<NetResultBean<CheckstandBean>> getWapOrder(@Query(value = "outTradeNo") String out_trade_n);

    /**
     * rankType and banjiId are Strings, so a null banjiId asks without a class filter in the URL.
     * The same path is declared again as getMemberRankList (DataBeanEx) and
     * getSubAccountMemberList (DataBean), three reply shapes for one endpoint.
     */
    @GET(value = "app-service/member5/subAccountList")
    Observable<NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>>> getSubAccountList(@Query(value = "rankType") String type,
                                                                                         @Query(value = "banjiId") String banId);

    /**
     * columnType is the same kind of value that getRadioContent and getAudioColumnList take.
     * refresh and loadMore follow the null-omits paging used across the interface.
     */
    @GET(value = "appserver/phone/audio5_playList.xhtml")
    Observable<NetResultBean<MusicListData>> getMusicPlayList(@Query(value = "refresh") String refresh,
                                                     @Query(value = "loadMore") String loadMore,
                                                     @Query(value = "columnType") String columnType);


    /**
     * viewType and id are passed as Strings and are omitted when null. The reply is the shared
     * ZhikuHomeBaseBean list of ZhikuSecondListBean rows.
     */
    @GET(value = "app-service/member5/viewAll")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getViewAll(@Query(value = "refresh") String refresh,
                                                                         @Query(value = "loadMore") String loadMore,
                                                                         @Query(value = "viewType") String viewType,
                                                                         @Query(value = "id") String id);


    /**
     * This takes no parameters. getAboutInfo reads the same reply through the common module's
     * DataBean and ZhiKuBaseBean, so the two decode the same JSON into different trees.
     */
    @GET(value = "appserver/phone/communal5_aboutinformation.xhtml")
    Observable<NetResultBean<AboutContactInformationBean>> getAboutInformation();

    /** The about page's rows as the settings model reads them (data.datas). */
    @GET(value = "appserver/phone/communal5_aboutinformation.xhtml")
    Observable<com.pelmevo.common.common.bean.DataBean<com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean<com.pelmevo.common.common.bean.common.AboutContactInformationBean>>> getAboutInfo();


    /**
     * The reply type is identical to scoreCourse's, so the professional-value widget can be filled
     * from either call. articleId is a primitive and is always sent.
     */
    @GET(value = "appserver/phone/communal5_professionalValue.xhtml")
    Observable<NetResultBean<ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue>>> getProfessionalValue(@Query(value = "articleId") int articleId);


    /**
     * 获取班级详情
     */
    @GET(value = "app-service/api6/county/classDetail")
    Observable<NetResultBean<TeamClassDetail>> getTeamClassDetail(@Query(value = "teamId") int teamId,
                                                         @Query(value = "classId") int classId);


    /**
     * 移除授权
     */
    @GET(value = "app-service/member5/deleteStudent")
    Observable<NetResultBean<Object>> deleteStudent(@Query(value = "classId") int classId,
                                           @Query(value = "id") String contactsPhone);


    /**
     * 获取是否支付结果
     */
    @GET(value = "appserver/phone/pay5_orderPayVali.xhtml")
    Observable<NetResultBean<QueryOrderPayStatusBean>> getOrderPayStatus(@Query(value = "orderid") String orderid);


    /**
     * 机构vip用户学习
     */
    @GET(value = "app-service/member5/myStudyHome")
    Observable<NetResultBean<ZhikuHomeBaseBean<AudioTabsBean>>> getMyStudyHome(@Query(value = "tuanduiID") String treamId,
                                                                       @Query(value = "banjiId") String classId);

    /**
     * 问答大厅-排行榜
     *
     * @param orderBy  排序 1今日排行 2历史排行
     * @param refresh  是否刷新
     * @param loadMore 分页标志
     */
    @GET(value = "appserver/phone/healthKnowledge5_rankList.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getRankList(@Query(value = "orderBy") String orderBy,
                                                                         @Query(value = "refresh") String refresh,
                                                                         @Query(value = "loadMore") String loadMore);

    /**
     * 问答大厅首页
     */
    @GET(value = "appserver/phone/healthKnowledge5_home.xhtml")
    Observable<NetResultBean<DatiHomepageBean>> getDatiHome();

    /**
     * 获取视频描述内容
     */
    @GET(value = "appserver/phone/shareku32_videodetail.xhtml")
    Observable<NetResultBean<VideoDescriptionBean.DatasBean>> getVideoDetail(@Query(value = "videoId") int videoId);


    /**
     * 绑定或修改推送身份
     *
     * @param labelid   身份ID
     * @param labelids  兴趣标签
     */
    @GET(value = "appserver/phone/member4_bindShenfen.xhtml")
    Observable<NetResultBean<Object>> bindShenfen(@Query(value = "shenfenId") int labelid,
                                         @Query(value = "labelids") String labelids);


    /**
     * lessonId is a String here, while most lesson calls take an int. A null therefore omits the
     * parameter instead of failing at compile time.
     */
    @GET(value = "app-service/sch5/questions")
    Observable<NetResultBean<QuestionscBean>> getQuestions(@Query(value = "lessonId") String lessonId);

    /**
     * 通过报名学员罗表 添加、加入班级
     *
     * @param classIp 班级ID
     * @param sid     报名信息ID
     */
    @GET(value = "app-service/member5/addStudents")
    Observable<NetResultBean<Object>> addStudents(@Query(value = "classId") String classIp,
                                         @Query(value = "ids") String sid);


    /**
     * The three values are sent as query parameters named mobile, areaCode and realName.
     * findSubAccount repeats this lookup with a DataBean reply.
     */
    @GET(value = "app-service/member5/selectSubAccount")
    Observable<NetResultBean<SubAccountBean>> selectSubAccount(@Query(value = "mobile") String accunt,
                                                      @Query(value = "areaCode") String areaCode,
                                                      @Query(value = "realName") String realName);


    /**
     * This takes no parameters. Each subscription fetches a fresh DatiDamuBean.
     */
    @GET(value = "appserver/phone/healthKnowledge5_barrage.xhtml")
    Observable<NetResultBean<DatiDamuBean>> getBarrage();


    /**
     * 获取上海附加站视频URL
     */
    @GET(value = "appserver/phone/shareku32_getVideoUrl.xhtml")
    Observable<NetResultBean<ZhikuGetShfeUrlBean.DatasBean>> getVideoUrl(@Query(value = "videoId") int videoId);


    /**
     * 广告展示量统计
     */
    @GET(value = "appserver/phone/communal4_adShow.xhtml")
    Observable<NetResultBean<Object>> showAd(@Query(value = "adid") String adid);


    /**
     * moreid is the paging key sent alongside refresh and loadMore. Any of the three left null is
     * dropped from the query.
     */
    @GET(value = "appserver/phone/sch6_CourseForClass.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getClassCourses(@Query(value = "refresh") String refresh,
                                                                             @Query(value = "loadMore") String loadMore,
                                                                             @Query(value = "moreid") String moreid);


    /**
     * 问答大厅排行榜头部数据解析
     */
    @GET(value = "appserver/phone/healthKnowledge5_rankListHead.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<AudioTabsBean>>> getRankListHead();


    /**
     * 直播平台点赞
     *
     * @param courseId 课程ID
     */
    @GET(value = "app-service/sch5/collegeLike")
    Observable<NetResultBean<LiveSupportBean>> likeCollege(@Query(value = "lessonId") int courseId);


    /**
     * Retrofit percent-encodes url, so a full address with its own '?' and '&' travels as one
     * parameter value instead of merging into this request's query.
     */
    @GET(value = "appserver/phone/member5_loginAuthor.xhtml")
    Observable<NetResultBean<NetCodeZeroMessageBean>> getLoginAuthor(@Query(value = "url") String url);


    /**
     * getStudyList targets the same path with refresh, loadMore, studyType and courseId in place
     * of tuanduiID and banjiId. Only studyType is common to both.
     */
    @GET(value = "app-service/member5/studyNew")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>> getStudyNew(@Query(value = "tuanduiID") String tuanduiID,
                                                                          @Query(value = "studyType") String studyType,
                                                                          @Query(value = "banjiId") String banjiId);


    /**
     * 获取签到积分
     */
    @GET(value = "appserver/phone/member5_scoreTaskFinish.xhtml")
    Observable<NetResultBean<MonthCheckBean>> finishMemberScoreTask();


    /**
     * The method's name uses zhuti, but the query parameter it sends is named zhuantiId. That name
     * must match the server's, not the method's.
     */
    @GET(value = "app-service/sch5/zhuantiDetail")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getZhutiDetail(@Query(value = "zhuantiId") int zhuantiId);


    /**
     * 问答大厅问答挑战
     */
    @GET(value = "appserver/phone/healthKnowledge5_questionsAndAnswers.xhtml")
    Observable<NetResultBean<DatiMainBean>> getQuestionsAndAnswers(@Query(value = "questionType") String questionType);


    /**
     * getApplyList declares the same path and the same three String parameters with a DataBeanEx
     * reply, so both callers page the same list.
     */
    @GET(value = "app-service/member5/jigouvipApplyList")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getJigouVipApplyList(@Query(value = "refresh") String refresh,
                                                                                   @Query(value = "loadMore") String loadMore,
                                                                                   @Query(value = "moreid") String moreid);

    /**
     * 机构VIP到期广告
     */
    @GET(value = "app-service/communal5/vipExpireAd")
    Observable<NetResultBean<VipExpireAdBean>> getVipExpireAd();

    /**
     * 领取奖品
     */
    @GET(value = "app-service/sch5/fetchPrize")
    Observable<NetResultBean<Object>> fetchPrize(@Query(value = "prizeId") int prizeId);


    /**
     * 挑战奖品提醒
     */
    @GET(value = "appserver/phone/healthKnowledge5_sendNotice.xhtml")
    Observable<NetResultBean<DatiTiXingBean>> sendRemindNotice(@Query(value = "remindMemcard") String remindMemcard);

    /**
     * getUserCouponList uses this path but sends moreid where this method sends type. The server
     * therefore receives different filter parameters from the two screens.
     */
    @GET(value = "app-service/sch5/couponList")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getCouponList(@Query(value = "refresh") String refresh,
                                                                            @Query(value = "loadMore") String loadMore,
                                                                            @Query(value = "type") String type);

    /**
     * This returns the text shown before cancelAccount, which uses the same reply type.
     * getResignAccountText repeats this call for the user-centre module.
     */
    @GET(value = "app-service/member5/cancellationAccountText")
    Observable<NetResultBean<CancelLationAccountBean>> getCancellationText();

    /**
     * 解散班级
     *
     * @param id 待删除的班级ID
     */
    @GET(value = "app-service/member5/dismissClassById")
    Observable<NetResultBean> dismissClass(@Query(value = "id") int id);


    /**
     * This is the same path as getQuizList, but only lessonId is sent, as a String, and no quizId
     * parameter appears in the URL.
     */
    @GET(value = "app-service/sch5/quizList")
    Observable<NetResultBean<LiveTiwenBean>> getQuizListByLesson(@Query(value = "lessonId") String lessonId);


    /**
     * The Java parameter is called giftI, but the query key is giftId, which is what the server
     * reads. The gift ids come from getGiftList.
     */
    @GET(value = "app-service/sch5/sendGift")
    Observable<NetResultBean<LivePresentSendBean>> sendGift(@Query(value = "courseId") String courseId,
                                                   @Query(value = "giftId") String giftI,
                                                   @Query(value = "lessonId") String lessonId);

    /**
     * This is a GET with no parameters. Because each subscription resends it, callers should
     * subscribe once per confirmed user action. resignAccount declares the same path with a
     * DataBeanEx reply.
     */
    @GET(value = "app-service/member5/cancellationAccount")
    Observable<NetResultBean<CancelLationAccountBean>> cancelAccount();

    /**
     * 获取专题详情
     *
     * @param zhutiId 言辞id
     */
    @GET(value = "app-service/api6/zhuti/detail")
    Observable<NetResultBean<TopicBean>> getZhutiInfo(@Query(value = "zhutiId") int zhutiId);

    /**
     * 获取最近一期具体题目
     */

    @GET(value = "app-service/sch5/quizListLatest")
    Observable<NetResultBean<LiveTiwenBean>> getLatestQuizList(@Query(value = "lessonId") String lessonId);


    /**
     * @param flag 七天 1
     *             连续三日 2
     *             品牌日 3
     *             全民开卡 4
     *             新人礼包7
     */
    @GET(value = "app-service/order/couponPrice")
    Observable<NetResultBean<YouhuiPriceBean>> getCouponPrice(@Query(value = "flag") String flag,
                                                     @Query(value = "orderType") String type,
                                                     @Query(value = "productId") String productId);

    /**
     * 获取试用专区
     */
    @GET(value = "app-service/member5/studyProbation")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>> getStudyProbation();

    /**
     * lessonId is a primitive and is always sent. The reply is decoded as LessonAttachmentBean.
     */
    @GET(value = "app-service/sch5/courseWare")
    Observable<NetResultBean<LessonAttachmentBean>> getCourseWare(@Query(value = "lessonId") int lessonId);

    /**
     * The class id is sent as banjiId. getMembersNotInClass repeats this call with the common
     * module's bean in a DataBean envelope.
     */
    @GET(value = "app-service/member5/findJigouvipNotInClass")
    Observable<NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>>> getJigouVipNotInClass(@Query(value = "banjiId") String id);

    /**
     * The Java parameter moreid is bound to the query key type. getSchoolHomeSecond uses the same
     * path and keys but reads rows as ZhikuHomeSecondBean.
     */
    @GET(value = "appserver/phone/sch6_schoolHome.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getSchoolHome(@Query(value = "refresh") String refresh,
                                                                            @Query(value = "loadMore") String loadMore,
                                                                            @Query(value = "type") String moreid);

    /**
     * This takes no parameters. getAllClasses repeats this call with a DataBean reply.
     */
    @GET(value = "app-service/member5/findClassesUnderJigoucard")
    Observable<NetResultBean<SubAccountMemberManagerBean<ZhikuSecondListBean>>> getClassesUnderJigou();

    /**
     * teamId is always sent. getUserTeamHome declares the same call with the common module's
     * TeamHome inside DataBeanEx.
     */
    @GET(value = "app-service/api6/county/teamHomePage")
    Observable<NetResultBean<TeamHome>> getTeamHome(@Query(value = "teamId") int teamId);

    /**
     * The reply type matches getNewCommerPack's, so one coupon dialog can show either result.
     */
    @GET(value = "app-service/news/getCoupon")
    Observable<NetResultBean<LoginLiBaoBean>> getCoupon(@Query(value = "lessonId") String lessonId);


    /**
     * 全部网院首页接口
     */
    @GET(value = "appserver/phone/sch6_schoolHome.xhtml")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>> getSchoolHomeSecond(@Query(value = "refresh") String refresh,
                                                                                  @Query(value = "loadMore") String loadMore,
                                                                                  @Query(value = "type") String moreid);

    /**
     * This takes no parameters. The reply is decoded as News5ZaoxunmeiAdBean.
     */
    @GET(value = "app-service/news/morningNewAd")
    Observable<NetResultBean<News5ZaoxunmeiAdBean>> getMorningAd();

    /**
     * Only loadMore is sent, and a null sends no query at all.
     */
    @GET(value = "app-service/video6/videoUgcChange")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getVideoUgcChange(@Query(value = "loadMore") String loadMore);

    /**
     * This takes no parameters. The gift ids it returns are what sendGift expects in giftId.
     */
    @GET(value = "app-service/sch5/giftList")
    Observable<NetResultBean<LivePresentListBean>> getGiftList();

    /**
     * classId is a String here, while the team calls use an int. quitClass sends the same key for
     * the same class.
     */
    @GET(value = "app-service/sch6/classDetail")
    Observable<NetResultBean<ClassmateDetailBean>> getClassmateDetail(@Query(value = "classId") String classId);

    /**
     * This takes no parameters and shares its reply type with getCoupon.
     */
    @GET(value = "app-service/news/newCommerPack")
    Observable<NetResultBean<LoginLiBaoBean>> getNewCommerPack();

    /**
     * The reply data is typed Object, so only the envelope matters to the caller.
     */
    @GET(value = "app-service/sch6/quitClass")
    Observable<NetResultBean<Object>> quitClass(@Query(value = "classId") String classId);

    /**
     * This decodes into TaskMineBean, the same type as getMallGoods. getPunchTasks repeats the
     * path for the user-centre module.
     */
    @GET(value = "app-service/member6/task/getTaskStatusCount")
    Observable<NetResultBean<TaskMineBean>> getTaskStatusCount();

    /**
     * getPunchGoods declares the same path. Both it and getPunchTasks decode into
     * PunchTaskGoodsBean.
     */
    @GET(value = "app-service/api6/score/mall/getGoods")
    Observable<NetResultBean<TaskMineBean>> getMallGoods();

    /**
     * This takes no parameters and reuses the news-detail data type that getNewsDetail returns.
     */
    @GET(value = "appserver/phone/liangdian.xhtml")
    Observable<NetResultBean<NewsDetailsBean.NewsDetailsData>> getLiangdianContent();

    /**
     * getCourseCalendar declares the same path with the common module's TeamStudyBean inside
     * DataBeanEx.
     */
    @GET(value = "app-service/member5/mainCourseCalendar")
    Observable<NetResultBean<TeamStudyBean>> getMainCourseCalendar();

    /**
     * This takes no parameters. The reply is the shared ZhikuHomeBaseBean list.
     */
    @GET(value = "app-service/sch6/classmateHome")
    Observable<NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>>> getClassmateHome();

    /**
     * The reply's data is a JSON array decoded as List<IdentityBean>. getIdentityList reads the
     * same array for the user-centre module.
     */
    @GET(value = "appserver/phone/news5_getidentity.xhtml")
    Observable<NetResultBean<List<IdentityBean>>> getIdentities();

    /*
     * The user-centre module's screens (com.pelmevo.usercenter). Replies come in the
     * {"code","errorMsg","data"} envelope and are read as DataBeanEx, whose data the models hand on.
     */

    @POST(value = "appserver/phone/memberauth5_submit.xhtml")
    Observable<DataBeanEx<VerifySubmitBean>> submitVerify(@Body okhttp3.RequestBody body);

    /**
     * This shares its path with getStudyNew but sends a different set of keys. Null arguments are
     * dropped, so only the non-null ones reach the server.
     */
    @GET(value = "app-service/member5/studyNew")
    Observable<DataBeanEx<ZhiKuBaseBean<ZhiKuSecondListBean>>> getStudyList(@Query(value = "refresh") String refresh,
                                                                           @Query(value = "loadMore") String loadMore,
                                                                           @Query(value = "studyType") String studyType,
                                                                           @Query(value = "courseId") String courseId);

    /**
     * The parameters match getJigouVipApplyList. refresh, loadMore and moreid are each omitted
     * when null.
     */
    @GET(value = "app-service/member5/jigouvipApplyList")
    Observable<DataBeanEx<ZhiKuBaseBean<ZhiKuSecondListBean>>> getApplyList(@Query(value = "refresh") String refresh,
                                                                           @Query(value = "loadMore") String loadMore,
                                                                           @Query(value = "moreid") String moreid);

    /**
     * Like checkJigouVipApply, this sends checkMemcard and flag on the same path. Here flag comes
     * from processingType, and the reply is a typeless DataBeanEx.
     */
    @GET(value = "app-service/member5/jigouvipApplyCheck")
    Observable<DataBeanEx<Object>> setUserApply(@Query(value = "checkMemcard") String memcard,
                                                @Query(value = "flag") int processingType);

    /**
     * This takes no parameters. The reply type is the common module's TeamStudyBean, not the app's
     * college one.
     */
    @GET(value = "app-service/member5/mainCourseCalendar")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamStudyBean>> getCourseCalendar();

    /**
     * classId is a boxed Integer, so passing null leaves it out of the URL, for example ?classId=7
     * versus no query at all.
     */
    @GET(value = "app-service/member5/orgVipHomePage")
    Observable<DataBeanEx<VipHomePageBean>> getVipHomePage(@Query(value = "classId") Integer classId);

    /**
     * The Java parameter source is sent under the key type. The data is read as a list of the
     * common module's IntegralTaskBean.
     */
    @GET(value = "appserver/phone/member4_scoreTask.xhtml")
    Observable<DataBeanEx<List<com.pelmevo.common.common.bean.user.IntegralTaskBean>>> getScoreTaskList(@Query(value = "type") int source);

    /**
     * lastTime is a nullable Long, so a first load can pass null and send no cursor. Later loads
     * pass the last row's time.
     */
    @GET(value = "appserver/phone/communal4_history.xhtml")
    Observable<DataBeanEx<TypeBaseBean<BrowseHistoryBean>>> getBrowseHistory(@Query(value = "lastTime") Long lastTime);

    /**
     * page is always sent. getWalletRecord decodes the same nested DataBean<WithdrawalsBean> type
     * from its own path.
     */
    @GET(value = "appserver/phone/member5_walletDetails.xhtml")
    Observable<DataBeanEx<DataBean<WithdrawalsBean>>> getWalletDetails(@Query(value = "page") int page);

    /**
     * This has the same shape as getWalletDetails but a separate path, so the two lists page
     * independently.
     */
    @GET(value = "appserver/phone/member5_withdrawRecord.xhtml")
    Observable<DataBeanEx<DataBean<WithdrawalsBean>>> getWalletRecord(@Query(value = "page") int page);

    /**
     * This takes no parameters. ServiceFeeListBean is taken from the user-centre wallet package.
     */
    @GET(value = "appserver/phone/member5_serviceFees.xhtml")
    Observable<DataBeanEx<ServiceFeeListBean>> getServiceFees();

    /**
     * refresh and loadMore are omitted when null. The rows are generic TypeBean items inside
     * TypeBaseBean.
     */
    @GET(value = "appserver/phone/sch6_bookShelf.xhtml")
    Observable<DataBeanEx<TypeBaseBean<TypeBean>>> getBookShelf(@Query(value = "refresh") String refresh,
                                                               @Query(value = "loadMore") String loadMore);

    /**
     * This takes no parameters. The reply is the month's sign-in data as MonthSignInBean.
     */
    @GET(value = "appserver/phone/member5_monthSign.xhtml")
    Observable<DataBeanEx<MonthSignInBean>> getMonthSign();

    /**
     * moreId is sent under the key moreid, not type. This differs from getCouponList on the same
     * path.
     */
    @GET(value = "app-service/sch5/couponList")
    Observable<DataBeanEx<TypeBaseBean<TypeBean>>> getUserCouponList(@Query(value = "refresh") String refresh,
                                                                    @Query(value = "loadMore") String loadMore,
                                                                    @Query(value = "moreid") String moreId);

    /**
     * classId is sent as banjiId, and rankType as rankType. A null for either drops it from the
     * query.
     */
    @GET(value = "app-service/member5/subAccountList")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> getMemberRankList(@Query(value = "rankType") String rankType,
                                                                                                                          @Query(value = "banjiId") String classId);

    /**
     * vipType is always sent. The reply type is shared with receiveVipTaskReward.
     */
    @GET(value = "appserver/phone/member6_vipTaskList.xhtml")
    Observable<DataBeanEx<bean.VipTaskResult>> getVipTaskList(@Query(value = "vipType") int vipType);

    /**
     * All four values go in the query. taskName is percent-encoded, so text with spaces is safe.
     * The reply is a VipTaskResult, the same type getVipTaskList returns.
     */
    @GET(value = "appserver/phone/member6_vipTaskReward.xhtml")
    Observable<DataBeanEx<bean.VipTaskResult>> receiveVipTaskReward(@Query(value = "scoreCode") String scoreCode,
                                                                   @Query(value = "source") int source,
                                                                   @Query(value = "vipType") int vipType,
                                                                   @Query(value = "taskName") String taskName);

    /**
     * This takes no parameters and mirrors getIntegralDetails with the common module's
     * IntegralDetailsBean.
     */
    @GET(value = "appserver/phone/member4_scoreDetail.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.IntegralDetailsBean>> getScoreDetails();

    /**
     * lastItem and type are both primitives and always sent. For example, lastItem=0 and type=1
     * gives ?lastItem=0&type=1.
     */
    @GET(value = "appserver/phone/member4_scoreDetailType.xhtml")
    Observable<DataBeanEx<TypeBaseBean<com.pelmevo.common.common.bean.user.IntegralDetailsListDataBean>>> getScoreDetailList(@Query(value = "lastItem") long lastItem,
                                                                                                                            @Query(value = "type") int type);

    /**
     * This posts FeedBackBody to the same path as submitFeedback but ignores the reply data.
     */
    @POST(value = "appserver/phone/communal3_feedback.xhtml")
    Observable<DataBeanEx<Object>> submitFeedbackBody(@Body com.pelmevo.common.common.bean.request_body.FeedBackBody body);

    /**
     * The converter serializes ReportBody as the JSON body. The reply data is untyped.
     */
    @POST(value = "appserver/phone/communal5_report.xhtml")
    Observable<DataBeanEx<Object>> submitReport(@Body com.pelmevo.common.common.bean.request_body.ReportBody body);

    /**
     * This is the same call as getOrderDetail, decoded into the common module's
     * OrderDescriptionBean.
     */
    @GET(value = "appserver/phone/pay5_orderDetail.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.OrderDescriptionBean>> getOrderDescription(@Query(value = "orderId") String orderId);

    /**
     * type is a boxed Integer here, unlike getOrderList's int, so null sends no type filter.
     */
    @GET(value = "appserver/phone/pay5_orderlist.xhtml")
    Observable<DataBeanEx<TypeBaseBean<com.pelmevo.common.common.bean.user.OrderListBean>>> getUserOrderList(@Query(value = "type") Integer type,
                                                                                                            @Query(value = "refresh") String refresh,
                                                                                                            @Query(value = "loadMore") String loadMore);

    /**
     * This is the same path as sendSmsCode but sends no sign parameter, only mobile, flag and
     * areaCode.
     */
    @GET(value = "appserver/phone/news4_smsnumber.xhtml")
    Observable<DataBeanEx<Object>> sendMsgCode(@Query(value = "mobile") String mobile, @Query(value = "flag") int flag,
                                               @Query(value = "areaCode") String areaCode);

    /**
     * The code the user typed goes out as smsnumber, next to the same mobile and areaCode that
     * sendMsgCode used for that code.
     */
    @GET(value = "appserver/phone/communal5_checkSmsCode.xhtml")
    Observable<DataBeanEx<Object>> verifyMsgCode(@Query(value = "mobile") String mobile, @Query(value = "smsnumber") String msgCode,
                                                 @Query(value = "areaCode") String areaCode);

    /**
     * The same bean class is both the posted body and the reply data. Its serialized fields
     * therefore form the login request.
     */
    @POST(value = "appserver/phone/member5_login.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserInfoBean>> loginUser(@Body com.pelmevo.common.common.bean.user.UserInfoBean userInfo);

    /**
     * BindPhoneBody is posted as JSON. On success the reply carries an updated UserInfoBean.
     */
    @POST(value = "appserver/phone/member5_bindMobile.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserInfoBean>> bindMobile(@Body com.pelmevo.common.common.bean.request_body.BindPhoneBody body);

    /**
     * This mirrors verifyLoginToken with the common module's JPushCertPhoneBean. The token is
     * percent-encoded in the query.
     */
    @GET(value = "appserver/phone/communal5_loginTokenVerify.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.JPushCertPhoneBean>> exchangeLoginToken(@Query(value = "loginToken") String token);

    /** The user's info again (the same path as syncUserInfo), in the modules' user bean. */
    @GET(value = "appserver/phone/member5_synsinfo.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserInfoBean>> syncMemberInfo(@Query(value = "memcard") String memberCard);

    /** The member-centre ads (as getMemberAds) in the modules' bean. */
    @GET(value = "appserver/phone/member5_ads.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserCenterRollDataBean>> getUserVipAds();

    /** The points-mall goods (as getMallGoods) in the modules' bean. */
    @GET(value = "app-service/api6/score/mall/getGoods")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.PunchTaskGoodsBean>> getPunchGoods();

    /** The task and points counts with the sign-in rewards (as getTaskStatusCount) in the modules' bean. */
    @GET(value = "app-service/member6/task/getTaskStatusCount")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.PunchTaskGoodsBean>> getPunchTasks();

    /**
     * The password travels as a form field in the POST body, not in the URL. A value of a&b is
     * sent as password=a%26b, and a null password sends an empty form.
     */
    @FormUrlEncoded
    @POST(value = "appserver/phone/member5_verifyPwd.xhtml")
    Observable<DataBeanEx<Object>> verifyLoginPwd(@Field(value = "password") String password);

    /**
     * The new mobile and its SMS code use the same keys verifyMsgCode sends. Here they travel in a
     * GET query string.
     */
    @GET(value = "appserver/phone/member5_changeMobile.xhtml")
    Observable<DataBeanEx<Object>> modifyMobile(@Query(value = "mobile") String mobile, @Query(value = "smsnumber") String msgCode,
                                                @Query(value = "areaCode") String areaCode);

    /**
     * This shares its path with resetPassword but posts ResetPwdBody and reads a DataBeanEx reply.
     */
    @POST(value = "appserver/phone/member4_resetpsw.xhtml")
    Observable<DataBeanEx<Object>> resetLoginPwd(@Body com.pelmevo.common.common.bean.request_body.ResetPwdBody body);

    /**
     * This posts the same body type as resetLoginPwd, so one form can drive either reset. Only the
     * path differs.
     */
    @POST(value = "appserver/phone/member5_resetPayPwd.xhtml")
    Observable<DataBeanEx<Object>> resetPayPwd(@Body com.pelmevo.common.common.bean.request_body.ResetPwdBody body);

    /**
     * This takes no parameters. The reply is decoded as WalletDataBean.
     */
    @GET(value = "appserver/phone/member5_wallet.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.WalletDataBean>> getWalletData();

    /**
     * This takes no parameters. The reply is decoded as CashInfoBean.
     */
    @GET(value = "appserver/phone/member5_cashInfo.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.CashInfoBean>> getCashInfo();

    /**
     * ThirdPartyPayBindBody is posted as JSON. The reply data is untyped.
     */
    @POST(value = "appserver/phone/member5_withdrawBind.xhtml")
    Observable<DataBeanEx<Object>> bindWithdrawAccount(@Body com.pelmevo.common.common.bean.request_body.ThirdPartPayBindBody body);

    /**
     * WithdrawApplyBody is posted as JSON. Because each subscription resends it, subscribe once
     * per request.
     */
    @POST(value = "appserver/phone/member5_withdrawApply.xhtml")
    Observable<DataBeanEx<Object>> applyWithdraw(@Body com.pelmevo.common.common.bean.request_body.WithdrawApplyBody body);

    /**
     * This repeats getCancellationText with the common module's ResignAccountBean.
     */
    @GET(value = "app-service/member5/cancellationAccountText")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.ResignAccountBean>> getResignAccountText();

    /**
     * This is the DataBeanEx form of cancelAccount. The same subscribe-once rule applies.
     */
    @GET(value = "app-service/member5/cancellationAccount")
    Observable<DataBeanEx<Object>> resignAccount();

    /**
     * This posts the same ThirdPartBindBody type as unbindThirdPart. The path alone selects
     * binding.
     */
    @POST(value = "appserver/phone/member5_thirdBind.xhtml")
    Observable<DataBeanEx<Object>> bindThirdPart(@Body com.pelmevo.common.common.bean.request_body.ThirdPartBindBody body);

    /**
     * This uses the same body type as bindThirdPart. The path alone selects unbinding.
     */
    @POST(value = "appserver/phone/member5_thirdUnbind.xhtml")
    Observable<DataBeanEx<Object>> unbindThirdPart(@Body com.pelmevo.common.common.bean.request_body.ThirdPartBindBody body);

    /**
     * ThirdPartRawDataBody is posted as the JSON body. The reply data is untyped.
     */
    @POST(value = "appserver/phone/member5_thirdRawData.xhtml")
    Observable<DataBeanEx<Object>> sendThirdPartRawData(@Body com.pelmevo.common.common.bean.request_body.ThirdPartRawDataBody body);

    /**
     * The reply uses the DataBean envelope, not DataBeanEx. getTime is sent as gettime and is
     * always present.
     */
    @GET(value = "appserver/phone/communal4_letterList.xhtml")
    Observable<DataBean<com.pelmevo.common.common.bean.user.MsgInfoBean>> getPrivateLetters(@Query(value = "gettime") long getTime);

    /**
     * Both values are Strings, so a null memcard or id is dropped from the URL.
     */
    @GET(value = "appserver/phone/communal4_deleteLetter.xhtml")
    Observable<DataBeanEx<Object>> deletePrivateLetter(@Query(value = "memcard") String memberCard, @Query(value = "id") String privateChatId);

    /**
     * memcard selects the conversation and gettime pages it. The reply type is the same
     * MsgInfoBean as getPrivateLetters.
     */
    @GET(value = "appserver/phone/communal4_chatList.xhtml")
    Observable<DataBean<com.pelmevo.common.common.bean.user.MsgInfoBean>> getChatMessages(@Query(value = "memcard") String memberCard, @Query(value = "gettime") long getTime);

    /**
     * This is the same path as sendChatMessage, posting SendMsgBody instead of SendMsgBean.
     */
    @POST(value = "appserver/phone/communal4_sendchat.xhtml")
    Observable<DataBeanEx<Object>> sendChat(@Body com.pelmevo.common.common.bean.request_body.SendMsgBody body);

    /**
     * All three parameters are sent. page and gettime together page the article messages.
     */
    @GET(value = "appserver/phone/communal4_articleMsg.xhtml")
    Observable<DataBean<com.pelmevo.common.common.bean.user.ArticleMessageBean>> getArticleMessages(@Query(value = "memcard") String memberCard, @Query(value = "gettime") long getTime,
                                                                        @Query(value = "page") int page);

    /**
     * This repeats getSystemMessages with the common module's SystemMessageBean rows inside
     * TypeBaseBean.
     */
    @GET(value = "appserver/phone/communal4_sysmsg.xhtml")
    Observable<DataBeanEx<TypeBaseBean<com.pelmevo.common.common.bean.user.SystemMessageBean>>> getSystemMessageList(@Query(value = "last_item_time") long lastItemTime);

    /**
     * This is the same path as getUserCenter, decoded into the common module's UserBean.
     */
    @GET(value = "appserver/phone/member5_center.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserBean>> getMemberInfo(@Query(value = "memcard") String memberCard);

    /**
     * UpdateUserInfoBody is posted to the same path updateUserInfo uses. The reply data is
     * untyped.
     */
    @POST(value = "appserver/phone/member4_updateinfo.xhtml")
    Observable<DataBeanEx<Object>> updateProfile(@Body com.pelmevo.common.common.bean.request_body.UpdateUserInfoBody body);

    /**
     * This takes no parameters. The reply type is the bean that saveUserLabels posts back.
     */
    @GET(value = "appserver/phone/member5_userLabels.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.UserLabelManagerBean>> getUserLabels();

    /**
     * The bean read from getUserLabels can be edited and posted here unchanged, since both use the
     * same class.
     */
    @POST(value = "appserver/phone/member5_saveLabels.xhtml")
    Observable<DataBeanEx<Object>> saveUserLabels(@Body com.pelmevo.common.common.bean.user.UserLabelManagerBean bean);

    /**
     * This is the DataBeanEx form of getIdentities. The data is a JSON array read as a list.
     */
    @GET(value = "appserver/phone/news5_getidentity.xhtml")
    Observable<DataBeanEx<List<com.pelmevo.common.common.bean.user.IdentityBean>>> getIdentityList();

    /**
     * The String page is sent under the key loadMore. type and status are always sent.
     */
    @GET(value = "appserver/phone/member6_myProjects.xhtml")
    Observable<DataBean<com.pelmevo.common.common.bean.user.ProjectBean>> getMyProjects(@Query(value = "loadMore") String page, @Query(value = "type") int type,
                                                            @Query(value = "status") int status);

    /**
     * page is sent as loadMore. A null sends no query.
     */
    @GET(value = "appserver/phone/member6_projectTodos.xhtml")
    Observable<DataBean<com.pelmevo.common.common.bean.user.ProjectBean>> getProjectTodos(@Query(value = "loadMore") String page);

    /**
     * This POSTs MessageNoticeBody and reads a DataBean reply, not DataBeanEx.
     */
    @POST(value = "appserver/phone/communal5_getNotice.xhtml")
    Observable<DataBean<com.pelmevo.common.common.bean.user.MessageNoticeBean>> getMessageNotice(@Body com.pelmevo.common.common.bean.request_body.MessageNoticeBody body);

    // Calls of the Kotlin modules

    @GET(value = "app-service/member5/subAccountList")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> getSubAccountMemberList(@Query(value = "rankType") String rankType,
                                                                                                                               @Query(value = "banjiId") String classId);

    /**
     * This mirrors selectSubAccount. phone is sent as mobile and name as realName.
     */
    @GET(value = "app-service/member5/selectSubAccount")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountBean>> findSubAccount(@Query(value = "mobile") String phone,
                                                                                          @Query(value = "areaCode") String areaCode,
                                                                                          @Query(value = "realName") String name);

    /**
     * This mirrors addSubAccount. The query keys are memcard, phoneNum, areaCode and realName.
     */
    @GET(value = "app-service/member5/addSubAccount")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountBean>> addSubAccountMember(@Query(value = "memcard") String memcard,
                                                                                               @Query(value = "phoneNum") String phone,
                                                                                               @Query(value = "areaCode") String areaCode,
                                                                                               @Query(value = "realName") String name);

    /**
     * manager is always sent as manageFlag, and memCard is sent as memcardSet.
     */
    @GET(value = "app-service/member5/jigouManageSet")
    Observable<DataBean<Object>> setMemberManage(@Query(value = "manageFlag") int manager, @Query(value = "memcardSet") String memCard);

    /**
     * The String memcards is sent under the key id, the same key deleteStudent uses.
     */
    @GET(value = "app-service/member5/deleteStudent")
    Observable<DataBean<Object>> deleteClassStudent(@Query(value = "classId") int classId, @Query(value = "id") String memcards);

    /**
     * classId is sent as banjiId, and a null drops it from the URL.
     */
    @GET(value = "app-service/member5/findJigouvipNotInClass")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> getMembersNotInClass(@Query(value = "banjiId") String classId);

    /**
     * The ids are passed as one String, so several ids must already be joined by the caller.
     */
    @GET(value = "app-service/member5/addStudents")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> addClassStudents(@Query(value = "classId") String classId,
                                                                                                                        @Query(value = "ids") String ids);

    /**
     * This takes no parameters. It shares its reply type with the other class-management calls
     * below.
     */
    @GET(value = "app-service/member5/findClassesUnderJigoucard")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> getAllClasses();

    /**
     * This posts CreateClassBody to the same path saveClass uses with JigouSendBanJiBean.
     */
    @POST(value = "app-service/member5/addOrEditClass")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> createClass(@Body com.pelmevo.common.common.bean.request_body.CreateClassBody body);

    /**
     * This posts the same CreateClassBody type as createClass, here to the notice path.
     */
    @POST(value = "app-service/member5/sendOrgNotice")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> publishClassNotice(@Body com.pelmevo.common.common.bean.request_body.CreateClassBody body);

    /**
     * id is a primitive and always sent. This mirrors dismissClass.
     */
    @GET(value = "app-service/member5/dismissClassById")
    Observable<DataBean<com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean<ZhiKuSecondListBean>>> deleteClass(@Query(value = "id") int id);

    /**
     * tuType and memcard are sent as Strings and dropped when null.
     */
    @GET(value = "appserver/phone/member5_solutions.xhtml")
    Observable<DataBeanEx<model.CoursePermission>> getMemberSolutions(@Query(value = "tuType") String tuType, @Query(value = "memcard") String memCard);

    /**
     * This sends the same four keys as getUserCenterHome but reads model.CoursePermission.
     */
    @GET(value = "appserver/phone/member5_homePage.xhtml")
    Observable<DataBeanEx<model.CoursePermission>> getMemberContent(@Query(value = "memcard") String memCard, @Query(value = "type") int type,
                                                                    @Query(value = "refresh") String refresh, @Query(value = "loadMore") String loadMore);

    /**
     * shareType goes out as type and sourceId as id. Both are always sent.
     */
    @GET(value = "appserver/phone/communal5_phrase.xhtml")
    Observable<DataBeanEx<Object>> phraseNews(@Query(value = "type") int shareType, @Query(value = "id") int sourceId);

    /**
     * This mirrors getMyStudyHome. teamId is sent as tuanduiID and classId as banjiId.
     */
    @GET(value = "app-service/member5/myStudyHome")
    Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> getCollegeHome(@Query(value = "tuanduiID") String teamId,
                                                                            @Query(value = "banjiId") String classId);

    /**
     * This sends the same tuanduiID and banjiId keys as getCollegeHome but targets the sections
     * path.
     */
    @GET(value = "appserver/phone/sch6_collegeSections.xhtml")
    Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> getCollegeSections(@Query(value = "tuanduiID") String teamId,
                                                                                @Query(value = "banjiId") String classId);

    /**
     * This takes no parameters. The reply is the shared ZhiKuBaseBean list.
     */
    @GET(value = "appserver/phone/sch6_myStudyList.xhtml")
    Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>> getCollegeMyStudyList();

    /**
     * page is a long and type an int, both always sent. The reply type is shared with the other
     * collect lists.
     */
    @GET(value = "appserver/phone/sch5_courseCollectList.xhtml")
    Observable<DataBean<collect.CollectBean>> getCourseCollect(@Query(value = "page") long page, @Query(value = "type") int type);

    /**
     * business is omitted when null. page is a long and always sent.
     */
    @GET(value = "appserver/phone/shareKu_docCollectList.xhtml")
    Observable<DataBean<collect.CollectBean>> getDocCollect(@Query(value = "business") String business, @Query(value = "page") long page);

    /**
     * This has the same shape as getDocCollect, on the news collect path.
     */
    @GET(value = "appserver/phone/news5_collectList.xhtml")
    Observable<DataBean<collect.CollectBean>> getNewsCollect(@Query(value = "business") String business, @Query(value = "page") long page);

    /**
     * This is the same path as getEbookCollectList but sends page, order and printed instead of
     * memcard, refresh and loadMore.
     */
    @GET(value = "appserver/phone/sch5_ebookCollectList.xhtml")
    Observable<DataBean<collect.CollectBean>> getEbookCollect(@Query(value = "page") String page, @Query(value = "order") String order,
                                                         @Query(value = "printed") String printed);

    /**
     * loadMore is the only key, and a null sends none.
     */
    @GET(value = "appserver/phone/member5_solutionCollectList.xhtml")
    Observable<DataBean<collect.CollectBean>> getSolutionCollect(@Query(value = "loadMore") String loadMore);

    /**
     * size is a long here and an int in getFollowSubjects. Both are sent the same way in the
     * query.
     */
    @GET(value = "appserver/phone/member5_followList.xhtml")
    Observable<DataBean<follow.FollowListBean>> getFollowUsers(@Query(value = "memcard") String memCard, @Query(value = "page") int page,
                                                           @Query(value = "size") long size);

    /**
     * This is the fan list with the same keys as getFollowUsers.
     */
    @GET(value = "appserver/phone/member5_fansList.xhtml")
    Observable<DataBean<follow.FollowListBean>> getFansUsers(@Query(value = "memcard") String memCard, @Query(value = "page") int page,
                                                         @Query(value = "size") long size);

    /**
     * memcard, page and size are sent, with size as an int here.
     */
    @GET(value = "appserver/phone/member5_followSubjects.xhtml")
    Observable<DataBean<follow.FollowListBean>> getFollowSubjects(@Query(value = "memcard") String memCard, @Query(value = "page") int page,
                                                              @Query(value = "size") int size);

    /**
     * This takes no parameters. The data is a JSON array read as a list of DocClassBean.
     */
    @GET(value = "appserver/phone/healthNumber5_classList.xhtml")
    Observable<DataBeanEx<List<com.pelmevo.common.common.bean.zhiku.DocClassBean>>> getHealthNumberClass();

    /**
     * lastGetTime is sent under the key getTime. For example, classId=2, page=1, lastGetTime=0
     * gives ?classId=2&page=1&getTime=0.
     */
    @GET(value = "appserver/phone/healthNumber5_list.xhtml")
    Observable<DataBeanEx<healthnumber.HealthNumberBean.Content>> getHealthNumberList(@Query(value = "classId") int classId, @Query(value = "page") int page,
                                                                           @Query(value = "getTime") long lastGetTime);

    /**
     * This takes no parameters. The reply type is the same ProjectBean as getMyProjects.
     */
    @GET(value = "appserver/phone/member6_projectInvitations.xhtml")
    Observable<DataBean<com.pelmevo.common.common.bean.user.ProjectBean>> getProjectInvitations();

    /**
     * This mirrors getTeacherDetail with the common module's TeacherDetailsBean.
     */
    @GET(value = "appserver/phone/sch5_teacherDetail.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeacherDetailsBean>> getTeacherDetails(@Query(value = "loadMore") String loadMore,
                                                                                                    @Query(value = "refresh") String refresh,
                                                                                                    @Query(value = "teacherId") String teacherId);

    /**
     * page is sent as loadMore. For example, teamId=5, type=1, page=20, size=10 gives
     * ?teamId=5&type=1&loadMore=20&size=10.
     */
    @GET(value = "app-service/api6/county/getClassList")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamClass>> getUserTeamClassList(@Query(value = "teamId") int teamId, @Query(value = "type") int type,
                                                                                              @Query(value = "loadMore") int page, @Query(value = "size") int size);

    /**
     * All four values are primitives and always sent, with page under the key loadMore.
     */
    @GET(value = "appserver/phone/county6_examList.xhtml")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamExam>> getUserTeamExamList(@Query(value = "teamId") int teamId, @Query(value = "type") int type,
                                                                                            @Query(value = "category") int category, @Query(value = "loadMore") int page);

    /**
     * This mirrors getTeamClassDetail with the common module's TeamClassDetail.
     */
    @GET(value = "app-service/api6/county/classDetail")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamClassDetail>> getUserTeamClassDetail(@Query(value = "teamId") int teamId,
                                                                                                       @Query(value = "classId") int classId);

    /**
     * This mirrors getTeamHome with the common module's TeamHome.
     */
    @GET(value = "app-service/api6/county/teamHomePage")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamHome>> getUserTeamHome(@Query(value = "teamId") int teamId);

    /**
     * This mirrors getTeamNotices. teamId, loadMore and size are always sent.
     */
    @GET(value = "app-service/api6/county/noticeList")
    Observable<DataBeanEx<com.pelmevo.common.common.bean.user.TeamNotes>> getUserTeamNotes(@Query(value = "teamId") int teamId,
                                                                                          @Query(value = "loadMore") int loadMore,
                                                                                          @Query(value = "size") int size);
}
