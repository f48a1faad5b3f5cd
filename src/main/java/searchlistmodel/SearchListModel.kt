package searchlistmodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.request_body.SearchBody
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The search results of one type, a page at a time (page 1: a new list; later pages are loaded
 * more), and the live reminder of a live course among them.
 */
class SearchListModel : BaseModel<ZhiKuBaseBean<ZhiKuSecondListBean>>() {

    fun searchData(searchBody: SearchBody) {
        val isRefresh = searchBody.page <= 1
        addDisposable(ApiRepository.getInstance().fetchSearchList(searchBody).subscribe({ result ->
            val bean = result.data ?: result.datas
            if (result.code == 0 && bean != null) {
                loadSuccess(bean, isRefresh, API_SEARCH)
            } else {
                loadFail(result.errorMsg, result.code, isRefresh, API_SEARCH)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, isRefresh, API_SEARCH)
        }))
    }

    /** Sets (type 1) or cancels (type 0) the live reminder of the course with id [position]. */
    fun liveRemind(position: Int?, type: Int) {
        addDisposable(ApiRepository.getInstance().liveRemind(position ?: 0, type).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(ZhiKuBaseBean(), API_LIVE_REMIND)
            } else {
                loadFail(result.errorMsg, result.code, API_LIVE_REMIND)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_LIVE_REMIND)
        }))
    }

    companion object {
        const val API_SEARCH = 0
        const val API_LIVE_REMIND = 1
    }
}
