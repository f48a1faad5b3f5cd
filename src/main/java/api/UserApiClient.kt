package api

import com.common.net.observer.BaseObserver
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.common.UpgradeBean
import com.pelmevo.common.common.bean.user.IdentityBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.zgjkj.api.callback.HeaderInterceptor
import com.pelmevo.zgjkj.utils.FilePaths
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user calls the modules' background services make (follows, identity, share points, upgrade
 * check, user info): sent to the server the app is pointed at (FilePaths.ApiUrls), answered on the
 * main thread to the given observer.
 */
class UserApiClient private constructor() {

    private interface UserApi {
        /** Points for a share: the shared item's title, the points change and the share type. */
        @GET("appserver/phone/member4_shareScore.xhtml")
        fun shareIntegral(@Query("title") title: String?,
                          @Query("scoreChange") scoreChange: String?,
                          @Query("type") type: Int?): Observable<DataBean<Any>>

        /** The identity the user chose, with the labels chosen under it. */
        @GET("appserver/phone/news5_setidentity.xhtml")
        fun bindIdentity(@Query("id") id: Int,
                         @Query("labelIds") labelIds: String?): Observable<DataBean<Any>>

        /** opt 1 follows the topic, 2 takes the follow back. */
        @GET("app-service/api6/zhuti/guanzhu")
        fun followTheme(@Query("zhutiId") zhutiId: Int,
                        @Query("opt") opt: Int): Observable<DataBean<Any>>

        /** flag: the follow state asked for the member card followid. */
        @GET("appserver/phone/followUser.xhtml")
        fun followUser(@Query("followid") followId: String?,
                       @Query("flag") flag: Int): Observable<DataBeanEx<Any>>

        @GET("appserver/phone/upgrade.xhtml")
        fun checkUpgrade(@Query("code") code: String,
                         @Query("clienttype") clientType: Int): Observable<DataBeanEx<UpgradeBean>>

        @GET("appserver/phone/news5_getidentity.xhtml")
        fun getIdentityList(): Observable<DataBeanEx<List<IdentityBean>>>

        @GET("appserver/phone/member5_synsinfo.xhtml")
        fun fetchUserInfo(@Query("memcard") memberCard: String?): Observable<DataBeanEx<UserInfoBean>>
    }

    private fun api(): UserApi = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor.Builder().build()).build())   // the signed-in user's headers, as ApiRepository's client sends them
        .baseUrl(FilePaths.ApiUrls.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(UserApi::class.java)

    private fun <T : Any> Observable<T>.deliver(observer: BaseObserver<T>) {
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun shareIntegral(title: String?, scoreChange: String?, type: Int?, observer: BaseObserver<DataBean<Any>>) =
        api().shareIntegral(title, scoreChange, type).deliver(observer)

    fun bindIdentity(id: Int, labelIds: String?, observer: BaseObserver<DataBean<Any>>) =
        api().bindIdentity(id, labelIds).deliver(observer)

    fun followTheme(sectionId: Int, operation: Int, observer: BaseObserver<DataBean<Any>>) =
        api().followTheme(sectionId, operation).deliver(observer)

    fun followUser(memberCard: String?, operation: Int, observer: BaseObserver<DataBeanEx<Any>>) =
        api().followUser(memberCard, operation).deliver(observer)

    fun checkUpgrade(observer: BaseObserver<DataBeanEx<UpgradeBean>>) =
        api().checkUpgrade("zgjkj", 1).deliver(observer)

    fun getIdentityList(observer: BaseObserver<DataBeanEx<List<IdentityBean>>>) =
        api().getIdentityList().deliver(observer)

    fun fetchUserInfo(memberCard: String?, observer: BaseObserver<DataBeanEx<UserInfoBean>>) =
        api().fetchUserInfo(memberCard).deliver(observer)

    companion object {
        private val client: UserApiClient by lazy { UserApiClient() }

        @JvmStatic
        val instance: UserApiClient get() = client

        @JvmStatic
        fun instance(): UserApiClient = client
    }
}
