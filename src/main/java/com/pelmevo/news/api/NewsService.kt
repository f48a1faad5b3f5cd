package com.pelmevo.news.api

import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.news.AudioTabBean
import com.pelmevo.common.common.bean.news.ThemeListBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.callback.AltApiClient
import com.pelmevo.common.common.bean.request_body.CommentCommitBody
import io.reactivex.Observable
import com.pelmevo.common.common.bean.request_body.ExposureCountBody
import newsdata.NewsListPage
import newsdetail.NewsDetailResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The news module's server calls, on the app's Retrofit client (AltApiClient). */
interface NewsService {

    /**
     * 专题列表: classId is the topic class (a negative one asks the classes themselves, typeList),
     * order the sort key, loadMore the cursor ("1" for the first page), size the page size.
     */
    @GET("app-service/api6/zhuti/list")
    fun themeList(@Query("classId") classId: Int,
                  @Query("order") order: String?,
                  @Query("loadMore") loadMore: String?,
                  @Query("size") size: Int): Observable<DataBean<ThemeListBean>>

    /** FM: the programmes of an audio column. */
    @GET("appserver/phone/audio5_audioColumnList.xhtml")
    fun audioColumnList(@Query("columnType") columnType: String?,
                        @Query("icType") icType: String?,
                        @Query("loadMore") loadMore: String?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** FM home: the audio columns (tabs). */
    @GET("appserver/phone/audio5_audioHomePage.xhtml")
    fun audioHomePage(): Observable<DataBean<ZhiKuBaseBean<AudioTabBean>>>

    /** The play list around one programme of a column. */
    @GET("appserver/phone/audio5_playList.xhtml")
    fun fmPlayList(@Query("id") id: String?,
                   @Query("columnType") columnNo: String?,
                   @Query("collectShow") collectShow: String?): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>

    /** 收藏 a news item, or take it back, by type. */
    @GET("appserver/phone/news5_collect.xhtml")
    fun collectNews(@Query("id") id: Int,
                    @Query("type") type: Int): Observable<DataBean<Any>>

    /** 点赞: operationType 0 likes, 1 takes the like back. */
    @GET("appserver/phone/news5_phrase.xhtml")
    fun phraseNews(@Query("newsId") newsId: Int,
                   @Query("operationType") operationType: Int): Observable<DataBean<Any>>

    /**
     * 新闻详情 (video true: a video news item): the article with its related news and solutions;
     * fontSize the reader's size mode, imagePath the base of its pictures, viewFrom where it was
     * opened from, pid the push or parent id it came with.
     */
    @GET("appserver/phone/news5_detail.xhtml")
    fun newsDetail(@Query("newsId") newsId: String,
                   @Query("fontSize") fontSize: String,
                   @Query("imagePath") imagePath: String,
                   @Query("viewFrom") viewFrom: String,
                   @Query("pid") pid: String?,
                   @Query("video") video: Int): Observable<DataBean<NewsDetailResponse>>

    /** A page of a news item's comments (flash 1: a flash news item), after the comment lastId. */
    @GET("appserver/phone/news5_comments.xhtml")
    fun newsComments(@Query("newsId") newsId: String,
                     @Query("page") page: Int,
                     @Query("lastId") lastId: Long,
                     @Query("flash") flash: Int): Observable<DataBean<NewsDetailResponse>>

    /** Posts a comment or a reply (comid set) to a news item (flash 1: a flash news item); answers the comment. */
    @POST("appserver/phone/news5_postComment.xhtml")
    fun postComment(@Body body: CommentCommitBody,
                    @Query("flash") flash: Int): Observable<DataBean<NewsDetailResponse>>

    @GET("appserver/phone/news5_deleteComment.xhtml")
    fun deleteComment(@Query("commentId") commentId: Int,
                      @Query("flash") flash: Int): Observable<DataBean<Any>>

    /** 点赞 a comment (or takes the like back). */
    @GET("appserver/phone/news5_phraseComment.xhtml")
    fun phraseComment(@Query("commentId") commentId: Int,
                      @Query("flash") flash: Int): Observable<DataBean<Any>>

    /** The like or collect state after a change: status 1 (liked: taken back; collected). */
    @GET("appserver/phone/news5_collect.xhtml")
    fun collectNewsState(@Query("id") id: Int,
                         @Query("type") type: Int): Observable<DataBean<NewsDetailResponse>>

    @GET("appserver/phone/news5_phrase.xhtml")
    fun phraseNewsState(@Query("newsId") newsId: Int,
                        @Query("operationType") operationType: Int): Observable<DataBean<NewsDetailResponse>>

    /** Reading time of a page (type, seconds) reported for a news link. */
    @GET("appserver/phone/news5_readReport.xhtml")
    fun readReport(@Query("type") type: Int,
                   @Query("seconds") seconds: Int,
                   @Query("url") url: String?): Observable<DataBean<Any>>

    /** 打赏: gives the author of a news item the amount (yuan). */
    @GET("appserver/phone/news5_reward.xhtml")
    fun reward(@Query("newsId") newsId: Int,
               @Query("amount") amount: String): Observable<DataBean<Any>>

    /** A page of a column's news, from earliestDate back (null: the newest page). */
    @GET("appserver/phone/news5_newsList.xhtml")
    fun newsList(@Query("columnId") columnId: Int,
                 @Query("channel") channel: Int,
                 @Query("memcard") memCard: String,
                 @Query("earliestDate") earliestDate: Long?): Observable<DataBean<NewsListPage>>

    /** A page of a column's flash (快讯) or activity news, from earliestDate back. */
    @GET("appserver/phone/news5_activityNewsList.xhtml")
    fun activityNewsList(@Query("columnId") columnId: Int,
                         @Query("channel") channel: Int,
                         @Query("earliestDate") earliestDate: Long): Observable<DataBean<NewsListPage>>

    /** 专题详情: a topic's sections with their news. */
    @GET("appserver/phone/news5_topicDetails.xhtml")
    fun topicDetails(@Query("newsId") newsId: String,
                     @Query("isBaiWenBaiDa") flag: String?): Observable<DataBean<NewsListPage>>

    /** When list news came into view (exposure counts). */
    @POST("appserver/phone/news5_exposure.xhtml")
    fun reportExposure(@Body body: ExposureCountBody): Observable<DataBean<Any>>

    companion object {
        private val service: NewsService by lazy { AltApiClient.getInstance().create(NewsService::class.java) }

        @JvmStatic
        fun get(): NewsService = service
    }
}
