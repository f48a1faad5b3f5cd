package com.pelmevo.usercenter.ui.usercenter.integral.detail

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import response.IntegralDetailsResponse

/**
 * The points details: the summary (available points, tabs) and one tab's rows, paged by the time
 * of the last row (0 for the first page).
 */
class IntegralDetailsModel : BaseModel<IntegralDetailsResponse>() {

    fun getIntegralDetails() {
        addDisposable(ApiRepository.getInstance().fetchScoreDetails().subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(IntegralDetailsResponse(details = result.data ?: result.datas))
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }

    fun getIntegralDetailsList(sort: Long, type: Int) {
        val isRefresh = sort == 0L
        addDisposable(ApiRepository.getInstance().fetchScoreDetailList(sort, type).subscribe({ result ->
            if (result.code == 0) {
                val response = IntegralDetailsResponse(list = result.data ?: result.datas)
                if (isRefresh) loadSuccess(response) else loadMoreSuccess(response)
            } else {
                if (isRefresh) loadFail(result.errorMsg) else loadMoreFail(result.errorMsg)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (isRefresh) loadFail(message) else loadMoreFail(message)
        }))
    }
}
