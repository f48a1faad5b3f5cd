package com.pelmevo.usercenter.ui.usercenter.wallet.details

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.user.WithdrawalsBean
import io.reactivex.Observable
import com.pelmevo.common.common.bean.DataBeanEx

/**
 * The wallet's income details and its withdrawal records, page by page (page 1 is the first).
 */
class WalletDetailsModel : BaseModel<DataBean<WithdrawalsBean>>() {

    fun loadWalletDetails(page: Int) {
        request(ApiRepository.getInstance().fetchWalletDetails(page), page <= 1)
    }

    fun loadWalletRecord(page: Int) {
        request(ApiRepository.getInstance().fetchWalletRecord(page), page <= 1)
    }

    private fun request(observable: Observable<DataBeanEx<DataBean<WithdrawalsBean>>>, isRefresh: Boolean) {
        addDisposable(observable.subscribe({ result ->
            if (result.code == 0) {
                val bean = result.data ?: result.datas
                if (isRefresh) loadSuccess(bean) else loadMoreSuccess(bean)
            } else {
                if (isRefresh) loadFail(result.errorMsg) else loadMoreFail(result.errorMsg)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (isRefresh) loadFail(message) else loadMoreFail(message)
        }))
    }
}
