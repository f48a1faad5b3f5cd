package com.pelmevo.usercenter.ui.college.member_manage.apply

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * Applications to join the organisation: the list (apiType 0; an empty loadMore cursor is the
 * first page) and the answer to one application (apiType 1: 1 agree, 2 refuse).
 */
class ApplyRecordModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun applyList(refreshId: String?, loadMoreId: String?, moreId: String?) {
        val isRefresh = loadMoreId.isNullOrEmpty()
        addDisposable(ApiRepository.getInstance().fetchApplyList(refreshId, loadMoreId, moreId).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas, isRefresh, API_LIST)
            } else {
                loadFail(result.errorMsg, result.code, isRefresh, API_LIST)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, isRefresh, API_LIST)
        }))
    }

    fun setUserApply(processingType: Int, memcard: String?) {
        addDisposable(ApiRepository.getInstance().setUserApply(processingType, memcard).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(null, API_APPLY)
            } else {
                loadFail(result.errorMsg, result.code, API_APPLY)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_APPLY)
        }))
    }

    companion object {
        const val API_LIST = 0
        const val API_APPLY = 1
    }
}
