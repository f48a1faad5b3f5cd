/*
 * Exposes the login screen's account operations: sending and checking text-message codes, logging
 * in by password, code, third-party data or phone binding, exchanging tokens, and changing the
 * mobile or passwords. Each method returns nothing and passes its arguments unchanged to the
 * same-named LoginModel method. PhoneLoginActivity reads the outcomes from the inherited liveData,
 * not from these calls.
 */
package com.pelmevo.usercenter.ui.login

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.BindPhoneBody
import com.pelmevo.common.common.bean.request_body.ResetPwdBody
import com.pelmevo.common.common.bean.user.UserInfoBean
import model.LoginModel

class LoginViewModel : CommonViewModel<Any, LoginModel>() {
    /**
     * Builds a new LoginModel on each call; the forwarding methods below reach it through the
     * inherited model property.
     */
    override fun getModel(): LoginModel {
        return LoginModel()
    }

    /**
     * countryCode may be null here; PhoneLoginActivity passes its current areaCode, without a plus
     * sign, together with msgType 7.
     */
    fun sendMsgCode(mobile: String, msgType: Int, countryCode: String?) {
        model.sendMsgCode(mobile, msgType, countryCode)
    }

    fun loginByPwd(userInfoBean: UserInfoBean) {
        model.loginByPwd(userInfoBean)
    }

    fun loginByBind(body: BindPhoneBody?) {
        model.loginByBind(body)
    }

    fun thirdLogin(userInfoBean: UserInfoBean) {
        model.thirdLogin(userInfoBean)
    }

    fun loginByCode(mobile: String, areaCode: String, msgCode: String) {
        model.loginByCode(mobile, areaCode, msgCode)
    }

    fun verifyMsgCode(mobile: String?, msgCode: String, countryCode: String?) {
        model.verifyMsgCode(mobile, msgCode, countryCode)
    }

    fun bindMobileOneKey(bindPhoneBody: BindPhoneBody) {
        model.bindMobileOneKey(bindPhoneBody)
    }

    fun exchangeToken(token: String?, secondary: String?) {
        model.exchangeToken(token, secondary)
    }

    fun verifyLoginPwd(pwd: String?) {
        model.verifyLoginPwd(pwd)
    }

    fun modifyMobile(mobile: String, msgCode: String, areaCode: String) {
        model.modifyMobile(mobile, msgCode, areaCode)
    }

    fun resetPwd(resetPwd: ResetPwdBody) {
        model.resetPwd(resetPwd)
    }

    fun resetPayPwd(resetPwd: ResetPwdBody) {
        model.resetPayPwd(resetPwd)
    }
}
