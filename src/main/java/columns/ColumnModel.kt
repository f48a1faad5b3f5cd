package columns

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.common.ColumnBean
import com.pelmevo.zgjkj.utils.FilePaths
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The home columns' requests: the column list for the home tabs (apiType 0), the same list for
 * the column editor (my and other columns, apiType 3), and saving the user's columns (apiType 4).
 */
class ColumnModel : BaseModel<ColumnData>() {

    private interface ColumnApi {
        @GET("appserver/phone/columnList.xhtml")
        fun columnList(): Observable<ColumnData>

        /** opt "update" (the whole choice), "add" or "del" of the columns in columnids, comma separated. */
        @GET("appserver/phone/columnsByOpt.xhtml")
        fun columnsByOpt(@Query("opt") opt: String, @Query("columnids") columnIds: String): Observable<ColumnData>
    }

    private fun api(): ColumnApi = Retrofit.Builder()
        .baseUrl(FilePaths.ApiUrls.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ColumnApi::class.java)

    fun getColumnData() = request(api().columnList(), API_HOME_COLUMNS)

    fun newColumnData() = request(api().columnList(), API_MY_COLUMNS)

    /** The user's columns, in their order, are saved as the chosen ones; the others are dropped. */
    fun updateColumn(userChannelList: List<ColumnBean>) =
        request(api().columnsByOpt("update", userChannelList.joinToString(",") { it.id.toString() }), API_UPDATE)

    private fun request(call: Observable<ColumnData>, apiType: Int) {
        call.subscribeOn(Schedulers.io()).subscribe(object : BaseObserver<ColumnData>() {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: ColumnData) {
                if (t.code == 0) loadSuccess(t, apiType) else loadFail(t.errorMsg, t.code, apiType)
            }

            override fun onError(e: ExceptionHandle.ResponseThrowable) {
                loadFail(e.message, e.code, apiType)
            }
        })
    }

    companion object {
        const val API_HOME_COLUMNS = 0
        const val API_MY_COLUMNS = 3
        const val API_UPDATE = 4
    }
}
