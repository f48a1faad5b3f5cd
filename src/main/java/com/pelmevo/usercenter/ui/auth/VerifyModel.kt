package com.pelmevo.usercenter.ui.auth

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository

import okhttp3.RequestBody

/**
 * Sends the certification form (text fields and pictures as one multipart body).
 */
class VerifyModel : BaseModel<Any?>() {

    fun submitVerify(requestBody: RequestBody) {
        addDisposable(ApiRepository.getInstance().submitVerify(requestBody).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
