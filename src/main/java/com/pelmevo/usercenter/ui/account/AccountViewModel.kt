/*
 * Thin view model that forwards account requests to a new AccountRepository, whose results the
 * activity reads through liveData. Only thirdPartRawData does work of its own. It copies a
 * third-party auth result into a raw-data body before forwarding it.
 */
package com.pelmevo.usercenter.ui.account

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.jg.JShareAuthInfo
import com.pelmevo.common.common.bean.request_body.ThirdPartBindBody
import com.pelmevo.common.common.bean.request_body.ThirdPartRawDataBody

import account.AccountApi
import account.AccountRepository

class AccountViewModel : CommonViewModel<AccountApi, AccountRepository>() {
    override fun getModel(): AccountRepository {
        return AccountRepository()
    }

    fun resignAccount() {
        model.resignAccount()
    }

    fun resignAccountText() {
        model.resignAccountText()
    }

    fun thirdPartBind(thirdPartBindBody: ThirdPartBindBody) {
        model.thirdPartBind(thirdPartBindBody)
    }

    fun thirdPartUnBind(thirdPartBindBody: ThirdPartBindBody) {
        model.thirdPartUnBind(thirdPartBindBody)
    }

    /**
     * The platform user id fills both id and openid. Platform keeps the SDK's platform name,
     * unlike the bind body, which uses mapped strings such as "qq".
     */
    fun thirdPartRawData(authInfo: JShareAuthInfo) {
        val rawDataBody = ThirdPartRawDataBody()
        rawDataBody.id = authInfo.userId
        rawDataBody.platform = authInfo.platName
        val body: ThirdPartRawDataBody.RawDataBody = ThirdPartRawDataBody.RawDataBody()
        body.headimgurl = authInfo.userIcon
        body.nickname = authInfo.name
        body.openid = authInfo.userId
        body.sex = authInfo.gender
        rawDataBody.rawData = body
        model.thirdPartRawData(rawDataBody)
    }
}
