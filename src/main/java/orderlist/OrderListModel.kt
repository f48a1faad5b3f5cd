package orderlist

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.OrderListBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The member's orders of one kind (at: the tab), paged by the cursors of the last reply: getOrderList asks
 * for the first page, loadMoreList for the next one.
 */
class OrderListModel : BaseModel<TypeBaseBean<OrderListBean>>() {

    fun getOrderList(at: Int?, refresh: String, loadMore: String?) {
        request(at, refresh, loadMore, true)
    }

    fun loadMoreList(at: Int?, refresh: String, loadMore: String?) {
        request(at, refresh, loadMore, false)
    }

    private fun request(at: Int?, refresh: String, loadMore: String?, isRefresh: Boolean) {
        addDisposable(ApiRepository.getInstance().fetchUserOrderList(at, refresh, loadMore).subscribe({ result ->
            val bean = result.data ?: result.datas
            if (result.code == 0 && bean != null) {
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
