package model

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.DataBeanEx
import com.pelmevo.common.common.bean.request_body.BindPhoneBody
import com.pelmevo.common.common.bean.request_body.ResetPwdBody
import com.pelmevo.common.common.bean.user.JPushCertPhoneBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.ApplicationData
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo
import com.pelmevo.zgjkj.utils.DeviceInfo
import com.pelmevo.zgjkj.utils.UserSession
import io.reactivex.Observable
import user.UserManager

/**
 * Sign-in and the phone/password requests of the login, password and account screens. Each
 * result carries the apiType its screen reads:
 * 0 send a code, 1 password login (failure), 2 logged in / bound, 4 third-party or one-tap login
 * failed (code 207: no phone bound yet), -4 one-tap bind failed, 5 code verified or one-tap phone
 * for login, -5 one-tap phone for binding, 6 login password reset, 8 phone changed,
 * 9 login password verified, 10 pay password set.
 * A successful login or bind saves the returned user as the signed-in one (in both user layers).
 */
class LoginModel : BaseModel<Any>() {

    fun sendMsgCode(mobile: String, msgType: Int, countryCode: String?) {
        request(ApiRepository.getInstance().sendMsgCode(mobile, msgType, countryCode), API_SEND_CODE, API_SEND_CODE)
    }

    fun verifyMsgCode(mobile: String?, msgCode: String, countryCode: String?) {
        request(ApiRepository.getInstance().verifyMsgCode(mobile, msgCode, countryCode), API_VERIFY_CODE, API_VERIFY_CODE)
    }

    fun loginByPwd(userInfoBean: UserInfoBean) {
        login(ApiRepository.getInstance().loginUser(userInfoBean), API_PWD_LOGIN)
    }

    fun loginByCode(mobile: String, areaCode: String, msgCode: String) {
        val userInfoBean = UserInfoBean()
        userInfoBean.mobile = mobile
        userInfoBean.areaCode = areaCode
        userInfoBean.smsnumber = msgCode
        login(ApiRepository.getInstance().loginUser(userInfoBean), API_LOGIN)
    }

    fun thirdLogin(userInfoBean: UserInfoBean) {
        login(ApiRepository.getInstance().loginUser(userInfoBean), API_THIRD_LOGIN)
    }

    fun loginByBind(body: BindPhoneBody?) {
        login(ApiRepository.getInstance().bindMobile(body), API_LOGIN)
    }

    fun bindMobileOneKey(bindPhoneBody: BindPhoneBody) {
        login(ApiRepository.getInstance().bindMobile(bindPhoneBody), API_ONE_KEY_BIND)
    }

    /** Turns a one-tap token into the phone number; secondary marks a bind after third-party sign-in. */
    fun exchangeToken(token: String?, secondary: String?) {
        val bind = !secondary.isNullOrEmpty()
        val successType = if (bind) -API_VERIFY_CODE else API_VERIFY_CODE
        val failType = if (bind) API_ONE_KEY_BIND else API_THIRD_LOGIN
        addDisposable(ApiRepository.getInstance().exchangeLoginToken(token).subscribe({ result ->
            val phone = result.data ?: result.datas
            if (result.code == 0 && phone != null) {
                val bean = DataBean<JPushCertPhoneBean>()
                bean.data = phone
                loadSuccess(bean, successType)
            } else {
                loadFail(result.errorMsg, result.code, failType)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, failType)
        }))
    }

    fun verifyLoginPwd(pwd: String?) {
        request(ApiRepository.getInstance().verifyLoginPwd(pwd), API_VERIFY_PWD, API_VERIFY_PWD)
    }

    fun modifyMobile(mobile: String, msgCode: String, areaCode: String) {
        request(ApiRepository.getInstance().modifyMobile(mobile, msgCode, areaCode), API_MODIFY_MOBILE, API_MODIFY_MOBILE)
    }

    fun resetPwd(resetPwd: ResetPwdBody) {
        request(ApiRepository.getInstance().resetLoginPwd(resetPwd), API_RESET_PWD, API_RESET_PWD)
    }

    fun resetPayPwd(resetPwd: ResetPwdBody) {
        request(ApiRepository.getInstance().resetPayPwd(resetPwd), API_RESET_PAY_PWD, API_RESET_PAY_PWD)
    }

    private fun login(observable: Observable<DataBeanEx<UserInfoBean>>, failType: Int) {
        addDisposable(observable.subscribe({ result ->
            val userInfo = result.data ?: result.datas
            if (result.code == 0 && userInfo != null) {
                UserManager.getUserStore().saveUserInfo(userInfo)
                signInLegacyLayer(userInfo)
                loadSuccess(userInfo, API_LOGIN)
            } else {
                loadFail(result.errorMsg, result.code, failType)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, failType)
        }))
    }

    /** The Java screens and the request headers (HeaderInterceptor) read the user from DeviceInfo and UserSession. */
    private fun signInLegacyLayer(info: UserInfoBean) {
        DeviceInfo.getInstance(ApplicationData.app).setMemCard(info.memcard)
        val legacy = UserInfo()
        legacy.memcard = info.memcard
        legacy.userid = info.userid
        legacy.nickname = info.nickname
        legacy.photo = info.photo
        legacy.mobile = info.mobile
        legacy.jigoucard = info.jigoucard
        legacy.logined = 2
        UserSession.getInstance().saveUserInfo(legacy)
    }

    private fun <T> request(observable: Observable<DataBeanEx<T>>, successType: Int, failType: Int) {
        addDisposable(observable.subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result, successType)
            } else {
                loadFail(result.errorMsg, result.code, failType)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, failType)
        }))
    }

    companion object {
        const val API_SEND_CODE = 0
        const val API_PWD_LOGIN = 1
        const val API_LOGIN = 2
        const val API_THIRD_LOGIN = 4
        const val API_ONE_KEY_BIND = -4
        const val API_VERIFY_CODE = 5
        const val API_RESET_PWD = 6
        const val API_MODIFY_MOBILE = 8
        const val API_VERIFY_PWD = 9
        const val API_RESET_PAY_PWD = 10
    }
}
