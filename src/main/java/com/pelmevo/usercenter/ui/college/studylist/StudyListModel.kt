package com.pelmevo.usercenter.ui.college.studylist

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * The learning list, page by page: refresh "0" asks for the first page, otherwise the cursors of
 * the last page are sent and the rows are a further page.
 */
class StudyListModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean?>?>() {

    fun requestStudyList(refresh: String?, loadMore: String?, studyType: String?, courseId: String?) {
        val isRefresh = refresh.isNullOrEmpty() || refresh == "0"
        addDisposable(ApiRepository.getInstance().fetchStudyList(refresh, loadMore, studyType, courseId).subscribe({ result ->
            if (result.code == 0) {
                @Suppress("UNCHECKED_CAST")
                val bean = (result.data ?: result.datas) as ZhiKuBaseBean<ZhiKuSecondListBean?>?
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
