package com.pelmevo.news.api

import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.news.AudioTabBean
import com.pelmevo.common.common.bean.news.ThemeListBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.callback.AltApiClient
import io.reactivex.Observable
import retrofit2.http.GET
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

    companion object {
        private val service: NewsService by lazy { AltApiClient.getInstance().create(NewsService::class.java) }

        @JvmStatic
        fun get(): NewsService = service
    }
}
