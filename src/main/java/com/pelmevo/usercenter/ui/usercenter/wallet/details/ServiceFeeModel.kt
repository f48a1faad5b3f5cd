package com.pelmevo.usercenter.ui.usercenter.wallet.details

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The service-fee list; its results carry apiType 1, the type the screen reads.
 */
class ServiceFeeModel : BaseModel<ServiceFeeListBean>() {

    fun loadServiceFees() {
        addDisposable(ApiRepository.getInstance().fetchServiceFees().subscribe({ result ->
            val bean = result.data ?: result.datas
            if (result.code == 0 && bean != null) {
                loadSuccess(bean, API_SERVICE_FEES)
            } else {
                loadFail(result.errorMsg, result.code, API_SERVICE_FEES)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_SERVICE_FEES)
        }))
    }

    companion object {
        const val API_SERVICE_FEES = 1
    }
}
