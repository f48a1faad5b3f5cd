package com.pelmevo.usercenter.ui.usercenter.browsehistory

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.BrowseHistoryBean

/**
 * The browsing history, paged by the time of the last row shown (0 for the first page).
 */
class BrowseHistoryModel : BaseModel<TypeBaseBean<BrowseHistoryBean>>() {

    fun requestBrowseHistory(lastTime: Long?) {
        request(lastTime, true)
    }

    fun requestMoreBrowseHistory(lastTime: Long?) {
        request(lastTime, false)
    }

    private fun request(lastTime: Long?, isRefresh: Boolean) {
        addDisposable(ApiRepository.getInstance().fetchBrowseHistory(lastTime ?: 0L).subscribe({ result ->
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
