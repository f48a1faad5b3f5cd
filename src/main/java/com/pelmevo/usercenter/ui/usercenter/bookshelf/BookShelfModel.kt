package com.pelmevo.usercenter.ui.usercenter.bookshelf

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.common.TypeBean

/**
 * The member's bookshelf, paged by the refresh and loadMore cursors of the last reply.
 */
class BookShelfModel : BaseModel<TypeBaseBean<TypeBean>>() {

    fun loadBookShelf(refreshTag: String?, loadMoreTag: String?, isRefresh: Boolean) {
        addDisposable(ApiRepository.getInstance().fetchBookShelf(refreshTag, loadMoreTag).subscribe({ result ->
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
