package configapi

import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.common.common.bean.request_body.ConfigBody
import com.pelmevo.zgjkj.utils.FilePaths
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's client for its start config (ConfigBean): sent to the server the app is pointed at
 * (FilePaths.ApiUrls), answered on the main thread to the given observer.
 */
class ConfigApiClient private constructor() {

    private interface ConfigApi {
        @POST("appserver/phone/communal5_config.xhtml")
        fun getConfig(@Body body: ConfigBody): Observable<ConfigBean>
    }

    fun getConfig(body: ConfigBody, observer: BaseObserver<ConfigBean>) {
        Retrofit.Builder()
            .baseUrl(FilePaths.ApiUrls.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ConfigApi::class.java)
            .getConfig(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    companion object {
        @JvmStatic
        val instance: ConfigApiClient by lazy { ConfigApiClient() }
    }
}
