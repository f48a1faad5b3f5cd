package com.pelmevo.zgjkj.my

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.request_body.BindPhoneBody
import com.pelmevo.common.common.bean.user.PunchTaskGoodsBean
import com.pelmevo.common.common.bean.user.UserCenterRollDataBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.zgjkj.api.ApiRepository
import io.reactivex.Observable
import io.reactivex.functions.Function3
import user.UserManager
import usercenter.UserCenterBean

/**
 * The "my" page's requests. Each answer carries the loadType the page reads as its state:
 * 0 member ads, points-mall goods and task counts; 1 signed in (third-party or one-tap bind;
 * code 207: no phone bound yet); 2 the user's info synced on opening, 5 synced again on resume;
 * 3 / -3 the phone of a one-tap token, for login / for binding; 4 / -4 one-tap login / binding
 * unavailable (the page falls back to the code screens); a failed bind answers -4 as a failure.
 * A sign-in or sync saves the returned user as the signed-in one.
 */
class MyModel : BaseModel<UserCenterBean>() {

    fun fetchUserVipAds() {
        val api = ApiRepository.getInstance()
        addDisposable(Observable.zip(api.fetchUserVipAds(), api.fetchPunchGoods(), api.fetchPunchTasks(),
            Function3 { ads: DataBeanEx<UserCenterRollDataBean>, goods: DataBeanEx<PunchTaskGoodsBean>,
                        tasks: DataBeanEx<PunchTaskGoodsBean> -> Triple(ads, goods, tasks) })
            .subscribe({ (ads, goods, tasks) ->
                val failed = listOf(ads, goods, tasks).firstOrNull { it.code != 0 }
                if (failed != null) {
                    loadFail(failed.errorMsg, failed.code, 0)
                } else {
                    loadSuccess(UserCenterBean(ads.data ?: ads.datas, goods.data ?: goods.datas, tasks.data ?: tasks.datas), 0)
                }
            }, { fail(it, 0) }))
    }

    fun thirdLogin(userInfoBean: UserInfoBean) {
        signIn(ApiRepository.getInstance().loginUser(userInfoBean), 1)
    }

    fun bindMobile(bindPhoneBody: BindPhoneBody) {
        signIn(ApiRepository.getInstance().bindMobile(bindPhoneBody), -4)
    }

    /** Turns a one-tap token into its phone number; type is the one-tap mode, "login" or "bind". */
    fun exchangeToken(token: String?, type: String?) {
        val login = type == "login"
        addDisposable(ApiRepository.getInstance().exchangeLoginToken(token).subscribe({ result ->
            val phone = result.data ?: result.datas
            if (result.code == 0 && phone != null) {
                loadSuccess(UserCenterBean(certPhone = phone), if (login) 3 else -3)
            } else {
                loadSuccess(UserCenterBean(), if (login) 4 else -4)
            }
        }, { loadSuccess(UserCenterBean(), if (login) 4 else -4) }))
    }

    fun syncUserInfo(memCard: String, isNeedComFenceLivaData: Boolean) {
        sync(memCard, 2)
    }

    fun syncInfo(memCard: String) {
        sync(memCard, 5)
    }

    private fun sync(memCard: String, loadType: Int) {
        signIn(ApiRepository.getInstance().syncMemberInfo(memCard), loadType, loadType)
    }

    private fun signIn(observable: Observable<DataBeanEx<UserInfoBean>>, failType: Int, successType: Int = 1) {
        addDisposable(observable.subscribe({ result ->
            val userInfo = result.data ?: result.datas
            if (result.code == 0 && userInfo != null) {
                UserManager.getUserStore().saveUserInfo(userInfo)
                loadSuccess(UserCenterBean(), successType)
            } else {
                loadFail(result.errorMsg, result.code, failType)
            }
        }, { fail(it, failType) }))
    }

    private fun fail(e: Throwable, loadType: Int) {
        val error = ExceptionHandle.handleException(e)
        loadFail(error.message, error.code, loadType)
    }
}
