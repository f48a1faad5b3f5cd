package com.pelmevo.usercenter.ui.usercenter.collect

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.zgjkj.api.ApiRepository
import collect.CollectBean
import io.reactivex.Observable

/**
 * The user's collection, one kind a call and page by page ([more] for the pages after the
 * first): courses and lives (apiType 0), documents (1), articles (2), e-books (3), solutions (4).
 */
class CollectModel : BaseModel<CollectBean>() {

    fun getCourseCollect(pageNum: Long?, type: Int?, more: Boolean) =
        request(ApiRepository.getInstance().fetchCourseCollect(pageNum ?: 1, type ?: 0), API_COURSE, more)

    fun getDocCollect(biz: String?, pageNum: Long?, more: Boolean) =
        request(ApiRepository.getInstance().fetchDocCollect(biz, pageNum ?: 1), API_DOC, more)

    fun getNewsCollect(business: String?, pageNum: Long?, more: Boolean) =
        request(ApiRepository.getInstance().fetchNewsCollect(business, pageNum ?: 1), API_NEWS, more)

    fun getEbookCollect(pageNum: String?, order: String?, printed: String?, more: Boolean) =
        request(ApiRepository.getInstance().fetchEbookCollect(pageNum ?: "1", order, printed), API_EBOOK, more)

    fun getSolutions(loadMore: String) =
        request(ApiRepository.getInstance().fetchSolutionCollect(loadMore), API_SOLUTION, loadMore.isNotEmpty() && loadMore != "0")

    private fun request(call: Observable<DataBean<CollectBean>>, apiType: Int, more: Boolean) {
        addDisposable(call.subscribe({ result ->
            if (result.code == 0) {
                val bean = result.data ?: CollectBean()
                if (more) loadMoreSuccess(bean, apiType) else loadSuccess(bean, apiType)
            } else {
                if (more) loadMoreFail(result.errorMsg, 0, apiType) else loadFail(result.errorMsg, 0, apiType)
            }
        }, { e ->
            val message = ExceptionHandle.handleException(e).message
            if (more) loadMoreFail(message, 0, apiType) else loadFail(message, 0, apiType)
        }))
    }

    companion object {
        const val API_COURSE = 0
        const val API_DOC = 1
        const val API_NEWS = 2
        const val API_EBOOK = 3
        const val API_SOLUTION = 4
    }
}
