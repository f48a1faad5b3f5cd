package repository

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.utils.FilePaths
import com.pelmevo.zhiku.api.ZhikuService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The live tab's requests: the list of lives and meeting lives by day (apiType 0; a page after the
 * first is asked with the last live's and the last meeting live's date and id), and a live's
 * reminder (apiType 6). Each result is the whole reply.
 */
class LiveRepository : BaseModel<DataBean<*>>() {

    private interface LiveApi {
        @GET("appserver/phone/sch6_liveHome.xhtml")
        fun liveList(@Query("refresh") refresh: String,
                     @Query("loadMore") loadMore: String,
                     @Query("type") type: String,
                     @Query("lastDate") lastDate: String,
                     @Query("liveId") liveId: String,
                     @Query("lastConferenceLiveDate") lastConferenceLiveDate: String,
                     @Query("conferenceLiveId") conferenceLiveId: String): Observable<DataBean<ZhiKuBaseBean<ZhiKuSecondListBean>>>
    }

    fun getLiveList(refresh: String, loadMore: String, type: String, lastDate: String,
                    liveId: String, lastConferenceLiveDate: String, conferenceLiveId: String) {
        val api = Retrofit.Builder()
            .baseUrl(FilePaths.ApiUrls.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LiveApi::class.java)
        request(api.liveList(refresh, loadMore, type, lastDate, liveId, lastConferenceLiveDate, conferenceLiveId),
            API_LIVE_LIST, loadMore == "0")
    }

    fun liveRemind(courseId: Int, appointmentStatus: Int) {
        request(ZhikuService.get().liveRemind(courseId, appointmentStatus), API_REMIND, true)
    }

    private fun request(call: Observable<out DataBean<*>>, apiType: Int, firstPage: Boolean) {
        call.subscribeOn(Schedulers.io()).subscribe(object : BaseObserver<DataBean<*>>() {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: DataBean<*>) {
                if (t.code == 0) {
                    if (firstPage) loadSuccess(t, apiType) else loadMoreSuccess(t, apiType)
                } else {
                    if (firstPage) loadFail(t.errorMsg, t.code, apiType) else loadMoreFail(t.errorMsg, t.code, apiType)
                }
            }

            override fun onError(e: ExceptionHandle.ResponseThrowable) {
                if (firstPage) loadFail(e.message, e.code, apiType) else loadMoreFail(e.message, e.code, apiType)
            }
        })
    }

    companion object {
        const val API_LIVE_LIST = 0
        const val API_REMIND = 6
    }
}
