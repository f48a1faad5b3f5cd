package com.pelmevo.zhiku.api

import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.callback.AltApiClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.pelmevo.common.common.bean.request_body.SendInteractiveBody
import com.pelmevo.common.common.bean.user.UserInfoBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import conference.ConferenceResult
import coursedata.CourseDetailData
import retrofit2.http.Query
import retrofit2.http.QueryMap
import bean.DocContentBean
import com.pelmevo.common.common.bean.zhiku.CourseClassBean
import com.pelmevo.common.common.bean.zhiku.CourseSecondClassBean
import com.pelmevo.common.common.bean.zhiku.CourseDataBean
import com.pelmevo.common.common.bean.zhiku.ReverseBean
import com.pelmevo.common.common.bean.zhiku.DocDetailsBean
import com.pelmevo.common.common.bean.zhiku.EbookDetailsBean
import com.pelmevo.common.common.bean.zhiku.CounterBean
import com.pelmevo.common.common.bean.zhiku.PayOrderBean
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean
import themedetail.ThemeDetailData

/**
 * The library (智库) module's server calls, on the app's Retrofit client (AltApiClient).
 * Every reply is the app's envelope (code 0 = success, errorMsg) with the page under data.
 */
interface ZhikuService {

    /** 课程列表 (CourseListActivity): moreId is the course catalogue. */
    @GET("appserver/phone/sch6_courseList.xhtml")
    fun courseList(@Query("catelogId") catelogId: String?,
                   @Query("refresh") refresh: String?,
                   @Query("loadMore") loadMore: String?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 会员权益/知识点列表: benefits names the list ("knowledges"). */
    @GET("appserver/phone/vipData6_benefits.xhtml")
    fun benefits(@Query("benefits") benefits: String?,
                 @Query("moduleId") moduleId: String?,
                 @Query("refresh") refresh: String?,
                 @Query("loadMore") loadMore: String?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 专题模块数据 (系列课列表, 推荐列表). */
    @GET("app-service/api6/zhuti/mokuaiDataList")
    fun moduleDataList(@Query("mokuaiId") mokuaiId: String?,
                       @Query("zhutiId") zhutiId: String?,
                       @Query("refresh") refresh: String?,
                       @Query("loadMore") loadMore: String?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 系列课详情. */
    @GET("appserver/phone/sch6_seriesCourseDetail.xhtml")
    fun seriesCourseDetail(@Query("topicId") topicId: Int?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 百问百答列表. */
    @GET("appserver/phone/shareKu_qaList.xhtml")
    fun qaList(@Query("listType") listType: String?,
               @Query("categoryId") categoryId: String?,
               @Query("pageNo") pageNo: String?,
               @Query("keyword") keyword: String?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 专区文档列表. */
    @GET("appserver/phone/shareKu_areaDocList.xhtml")
    fun areaDocList(@Query("areaId") areaId: Int,
                    @Query("refresh") refresh: String?,
                    @Query("loadMore") loadMore: String?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 文档分类 (一级和二级分类). */
    @GET("appserver/phone/shareKu_docClass.xhtml")
    fun docClassList(@Query("type") type: Int,
                     @Query("classId") classId: Int): Observable<DataBean<DocContentBean>>

    /** 分类下的文档. */
    @GET("appserver/phone/shareKu_doclist.xhtml")
    fun docList(@Query("id") id: Int,
                @Query("classification") classId: Int,
                @Query("refresh") refresh: String?,
                @Query("loadMore") loadMore: String?,
                @Query("type") type: Int): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 专题详情: the topic with its modules. */
    @GET("app-service/api6/zhuti/detail")
    fun themeDetail(@Query("zhutiId") zhutiId: Int): Observable<DataBean<ThemeDetailData>>

    /** 专题文章列表: one page of a topic's articles, by tag and order. */
    @GET("app-service/api6/zhuti/newsDataList")
    fun themeNews(@Query("zhutiId") zhutiId: Int,
                  @Query("tag") tag: String?,
                  @Query("order") order: Int,
                  @Query("refresh") refresh: Long,
                  @Query("page") page: Int): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 收银台: create the order of a product (cash in cents, 0 for its price; flag the pay flag). */
    @GET("appserver/phone/pay5_createOrder.xhtml")
    fun createOrder(@Query("newsId") goodsId: String?,
                    @Query("cash") cash: Int,
                    @Query("flag") flag: Int): Observable<DataBean<CounterBean>>

    /** 收银台: an existing order by its trade number. */
    @GET("appserver/phone/pay5_wapOrder.xhtml")
    fun wapOrder(@Query("outTradeNo") outTradeNo: String?): Observable<DataBean<CounterBean>>

    /** The pay order of an order for the chosen channel. */
    @GET("appserver/phone/pay5_payOrder.xhtml")
    fun payOrder(@Query("payMode") payMode: Int,
                 @Query("orderId") orderId: String?,
                 @Query("discountId") discountId: String?,
                 @Query("originalPrice") originalPrice: Double?,
                 @Query("buyPrice") buyPrice: Double?): Observable<DataBean<PayOrderBean>>

    /** 支付校验 */
    @GET("appserver/phone/pay5_orderPayVali.xhtml")
    fun payVerification(@Query("orderid") orderId: String?,
                        @Query("payType") payType: String?): Observable<DataBean<PayVerificationBean>>

    /** 文档阅读记录: the page a document was left at. */
    @GET("appserver/phone/shareKu_docReadRecord.xhtml")
    fun saveDocReadRecord(@Query("docId") docId: Int,
                          @Query("page") page: Int): Observable<DataBean<Any>>

    /** 文档详情: its pages from pageIndex (page/pageSize: a page range, null for the default). */
    @GET("appserver/phone/shareKu_docDetails.xhtml")
    fun docDetails(@Query("docId") docId: Int?,
                   @Query("pageIndex") pageIndex: Int,
                   @Query("page") page: Int?,
                   @Query("pageSize") pageSize: Int?): Observable<DataBean<DocDetailsBean>>

    /** 智库电子书详情 */
    @GET("appserver/phone/sch6_ebookDetail.xhtml")
    fun ebookDetails(@Query("bookId") bookId: Int): Observable<DataBean<EbookDetailsBean>>

    /** 收藏 (state 1) or un-collect (state 2) a library item; source tells its kind (1 document, 5 e-book). */
    @GET("appserver/phone/shareKu_collect.xhtml")
    fun collect(@Query("id") id: Int,
                @Query("state") state: Int,
                @Query("source") source: Int): Observable<DataBean<Any>>

    /** 专题 (section) detail: the rows its screen lists. */
    @GET("appserver/phone/zhuti_sectionDetail.xhtml")
    fun sectionDetail(@Query("zhutiId") zhutiId: Int): Observable<DataBean<List<ZhiKuSecondListBean>>>

    /** The items of one module of a section. */
    @GET("app-service/api6/zhuti/mokuaiDataList")
    fun sectionModuleItems(@Query("mokuaiId") mokuaiId: Int,
                           @Query("zhutiId") zhutiId: Int,
                           @Query("loadMore") loadMore: String?,
                           @Query("size") size: Int,
                           @Query("refresh") refresh: Long,
                           @Query("order") order: Int): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** The authors of a section. */
    @GET("app-service/api6/zhuti/authors")
    fun sectionAuthors(@Query("zhutiId") zhutiId: Int,
                       @Query("loadMore") loadMore: String?,
                       @Query("size") size: Int): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 直播列表 of a course type: the page under data as a list, loadMore the next cursor ("1" first). */
    @GET("appserver/phone/sch6_liveList.xhtml")
    fun liveList(@Query("courseType") courseType: Int,
                 @Query("loadMore") loadMore: String?): Observable<DataBean<List<CourseDataBean>>>

    /** The live tab's lives and meeting lives by day; a later page names the last live's and meeting live's date and id. */
    @GET("appserver/phone/sch6_liveHome.xhtml")
    fun liveHome(@Query("refresh") refresh: String,
                 @Query("loadMore") loadMore: String,
                 @Query("type") type: String,
                 @Query("lastDate") lastDate: String,
                 @Query("liveId") liveId: String,
                 @Query("lastConferenceLiveDate") lastConferenceLiveDate: String,
                 @Query("conferenceLiveId") conferenceLiveId: String): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 会议列表, by draw type and page. */
    @GET("appserver/phone/sch6_meetingList.xhtml")
    fun meetingList(@Query("drawType") drawType: Int,
                    @Query("page") page: Int): Observable<DataBean<CourseDataBean>>

    /** 会议直播列表: two sources paged by their last course and date; the page under datas. */
    @GET("appserver/phone/sch6_meetingLiveList.xhtml")
    fun meetingLiveList(@Query("firstCourseId") firstCourseId: Int,
                        @Query("firstStartDate") firstStartDate: String?,
                        @Query("lastCourseId") lastCourseId: Int,
                        @Query("lastStartDate") lastStartDate: String?,
                        @Query("filter") filter: Int,
                        @Query("loadMore") loadMore: String?): Observable<DataBean<CourseDataBean>>

    /** 直播预约 (appointmentStatus 1) or its cancelling. */
    @GET("appserver/phone/sch6_liveRemind.xhtml")
    fun liveRemind(@Query("courseId") courseId: Int,
                   @Query("status") status: Int): Observable<DataBean<ReverseBean>>

    /** 课程分类 (first levels with their second levels). */
    @GET("appserver/phone/sch6_courseClass.xhtml")
    fun courseClass(): Observable<DataBean<List<CourseClassBean>>>

    /** One second-level course class: its courses and third levels. */
    @GET("appserver/phone/sch6_courseSecondClass.xhtml")
    fun courseSecondClass(@Query("id") id: Int): Observable<DataBean<CourseSecondClassBean>>

    /** 直播分类 */
    @GET("appserver/phone/sch6_liveClass.xhtml")
    fun liveClass(): Observable<DataBean<List<CourseClassBean>>>

    @GET("appserver/phone/sch6_liveSecondClass.xhtml")
    fun liveSecondClass(@Query("id") id: Int): Observable<DataBean<CourseSecondClassBean>>

    /** A page of a class's courses (page, limit, sort, level and the class ids as the screen gives them). */
    @GET("appserver/phone/sch6_courseSecondClassMore.xhtml")
    fun courseSecondClassMore(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<DataBean<List<CourseSecondClassBean.CoursesDTO.CoursesBean>>>

    @GET("appserver/phone/sch6_liveSecondClassMore.xhtml")
    fun liveSecondClassMore(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<DataBean<List<CourseSecondClassBean.CoursesDTO.CoursesBean>>>

    /** 设置成为机构课程 */
    @GET("app-service/member5/jigouCourseSet")
    fun teamCourseSet(@Query("courseId") courseId: Int,
                      @Query("jigoucard") jigoucard: String?,
                      @Query("type") type: Int,
                      @Query("banjiId") banjiId: String?): Observable<DataBean<Any>>

    /** 会议详情, by id or (id 0) by its slug. */
    @GET("appserver/phone/conf_detail.xhtml")
    fun confDetail(@Query("id") id: Int, @Query("slug") slug: String): Observable<DataBean<ConferenceResult>>

    /** A conference's guests (嘉宾). */
    @GET("appserver/phone/conf_casts.xhtml")
    fun confCasts(@Query("id") id: Int): Observable<DataBean<ConferenceResult>>

    /** A conference's agenda (日程), by hall. */
    @GET("appserver/phone/conf_agendas.xhtml")
    fun confAgendas(@Query("id") id: Int): Observable<DataBean<ConferenceResult>>

    /** A conference's lives. */
    @GET("appserver/phone/conf_lives.xhtml")
    fun confLives(@Query("id") id: Int): Observable<DataBean<ConferenceResult>>

    /** The agenda of a meeting live's hall. */
    @GET("appserver/phone/conf_liveAgendas.xhtml")
    fun liveAgendas(@Query("hallsId") hallsId: Int): Observable<DataBean<ConferenceResult>>

    /** A meeting live's details. */
    @GET("appserver/phone/conf_liveDetails.xhtml")
    fun meetingLiveDetails(@Query("id") id: Int): Observable<DataBean<ConferenceResult>>

    /** A page of a meeting live's guests. */
    @GET("appserver/phone/conf_liveCasts.xhtml")
    fun liveCasts(@Query("id") id: Int, @Query("page") page: Int): Observable<DataBean<ConferenceResult>>

    /** A page of a meeting live's interaction (comments). */
    @GET("appserver/phone/conf_liveInteractive.xhtml")
    fun liveInteractive(@Query("page") page: Int, @Query("id") id: Int): Observable<DataBean<ConferenceResult>>

    /** The play address (or VOD id and auth) of a meeting live. */
    @GET("appserver/phone/conf_videoUrl.xhtml")
    fun meetingVideoUrl(@Query("id") id: Int): Observable<DataBean<ConferenceResult>>

    /** Posts a comment to a meeting live's interaction. */
    @POST("appserver/phone/conf_sendInteractive.xhtml")
    fun sendInteractive(@Body body: SendInteractiveBody): Observable<DataBean<ConferenceResult>>

    /** The signed-in user's current info (after certification elsewhere). */
    @GET("appserver/phone/member5_info.xhtml")
    fun userInfo(): Observable<DataBean<UserInfoBean>>

    /** How long a live was watched, from where (banner, location) and how (orientation). */
    @GET("appserver/phone/conf_liveReport.xhtml")
    fun liveReport(@Query("bannerId") bannerId: Int?,
                   @Query("liveId") liveId: Int,
                   @Query("watchTime") watchTime: Long,
                   @Query("location") location: Int,
                   @Query("screenOrientation") screenOrientation: Int?): Observable<DataBean<Any>>

    /** 课程详情 (publishStatus, cache and ad kinds as the screen asks). */
    @GET("appserver/phone/sch6_courseDetail.xhtml")
    fun courseDetail(@Query("courseId") courseId: Int,
                     @Query("publishStatus") publishStatus: Int,
                     @Query("cacheMsType") cacheMsType: Int,
                     @Query("advType") advType: Int): Observable<DataBean<CourseDetailData>>

    /** The signed play address of a lesson (studyType: how it is studied). */
    @GET("appserver/phone/sch6_safeUrl.xhtml")
    fun safeUrl(@Query("id") id: Int, @Query("studyType") studyType: Int): Observable<DataBean<CourseDetailData>>

    @GET("appserver/phone/sch6_lessonAttachment.xhtml")
    fun lessonAttachment(@Query("lid") lid: Int): Observable<DataBean<CourseDetailData>>

    /** A live course's interaction (questions, prizes) by its cover key. */
    @GET("appserver/phone/sch6_interactive.xhtml")
    fun courseInteractive(@Query("cover") cover: String?): Observable<DataBean<CourseDetailData>>

    @GET("appserver/phone/sch6_highLights.xhtml")
    fun highLights(@Query("id") id: Int, @Query("publishStatus") publishStatus: Int): Observable<DataBean<CourseDetailData>>

    @GET("appserver/phone/sch6_courseRecommend.xhtml")
    fun courseRecommend(@Query("id") id: Int, @Query("page") page: Int): Observable<DataBean<CourseDetailData>>

    /** 领取 a live's treasure-chest prize. */
    @GET("appserver/phone/sch6_fetchPrize.xhtml")
    fun fetchPrize(@Query("prizeId") prizeId: Int): Observable<DataBean<CourseDetailData>>

    @GET("appserver/phone/sch6_interactionLike.xhtml")
    fun interactionLike(@Query("id") id: Int, @Query("status") status: Int): Observable<DataBean<Any>>

    /** 报名 a live course. */
    @GET("appserver/phone/sch6_liveSign.xhtml")
    fun liveSign(@Query("courseId") courseId: Int): Observable<DataBean<CourseDetailData>>

    @POST("appserver/phone/sch6_sendInteractive.xhtml")
    fun courseSendInteractive(@Body body: SendInteractiveBody): Observable<DataBean<CourseDetailData>>

    @POST("appserver/phone/sch6_lessonComment.xhtml")
    fun lessonComment(@Body body: com.pelmevo.common.common.bean.request_body.CommentCommitBody): Observable<DataBean<CourseDetailData>>

    /** 收藏 a course (1) or take it back (2). */
    @GET("appserver/phone/sch6_collect.xhtml")
    fun courseCollect(@Query("courseId") courseId: Int?, @Query("type") type: Int): Observable<DataBean<CourseDetailData>>

    /** 领取奖学金 of a lesson. */
    @GET("appserver/phone/sch6_scholarship.xhtml")
    fun scholarship(@Query("bookId") bookId: Int, @Query("lessonId") lessonId: Int,
                    @Query("scholarshipNum") scholarshipNum: Int, @Query("scholarshipBeHidden") hidden: Int,
                    @Query("scholarshipRecNum") recNum: Int): Observable<DataBean<CourseDetailData>>

    /** 学习时长 of a lesson's video. */
    @GET("appserver/phone/sch6_studyTime.xhtml")
    fun studyTime(@Query("courseId") courseId: Int, @Query("chapterId") chapterId: Int,
                  @Query("sectionId") sectionId: Int, @Query("unitId") unitId: Int,
                  @Query("videoId") videoId: Int, @Query("videoDuration") videoDuration: Long,
                  @Query("durationTime") durationTime: Long, @Query("watchedTime") watchedTime: Long,
                  @Query("isReplay") isReplay: Int): Observable<DataBean<Any>>

    @GET("appserver/phone/sch6_liveDuration.xhtml")
    fun liveDuration(@Query("videoId") videoId: Int, @Query("durationTime") durationTime: Long,
                     @Query("playback") playback: Int): Observable<DataBean<Any>>

    /** 学习进度 of a lesson (sign: the lesson key of the session). */
    @GET("appserver/phone/sch6_studyProgress.xhtml")
    fun studyProgress(@Query("sectionId") sectionId: Int, @Query("videoId") videoId: Int,
                      @Query("sign") sign: String?, @Query("watchedTime") watchedTime: Int): Observable<DataBean<Any>>

    companion object {
        private val service: ZhikuService by lazy { AltApiClient.getInstance().create(ZhikuService::class.java) }

        @JvmStatic
        fun get(): ZhikuService = service

        /** The first page is asked with an empty cursor or "1"; any other cursor asks the next page. */
        @JvmStatic
        fun isFirstPage(loadMore: String?) = loadMore.isNullOrEmpty() || loadMore == "1"
    }
}

/**
 * Runs the call off the main thread and hands its outcome on: the envelope's data on code 0, else its
 * errorMsg and code; a failed request gives the handled error's message and code.
 */
fun <T> Observable<DataBean<T>>.deliver(onStart: (Disposable) -> Unit,
                                        onSuccess: (T?) -> Unit,
                                        onFail: (String?, Int) -> Unit) {
    subscribeOn(Schedulers.io()).subscribe(object : BaseObserver<DataBean<T>>() {
        override fun onSubscribe(d: Disposable) {
            onStart(d)
        }

        override fun onNext(t: DataBean<T>) {
            if (t.code == 0) onSuccess(t.data) else onFail(t.errorMsg, t.code)
        }

        override fun onError(e: ExceptionHandle.ResponseThrowable) {
            onFail(e.message, e.code)
        }
    })
}
