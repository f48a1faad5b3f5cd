package com.pelmevo.usercenter.ui.usercenter.coupon

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.common.TypeBean

/**
 * The member's coupons: getCouponList for the first page, loadMore for the next one (the
 * cursors of the last reply).
 */
class CouponModel : BaseModel<TypeBaseBean<TypeBean>>() {

    fun getCouponList(refresh: String?, loadMore: String?, moreId: String?) {
        request(refresh, loadMore, moreId, true)
    }

    fun loadMore(refresh: String?, loadMore: String?, moreId: String?) {
        request(refresh, loadMore, moreId, false)
    }

    private fun request(refresh: String?, loadMore: String?, moreId: String?, isRefresh: Boolean) {
        addDisposable(ApiRepository.getInstance().fetchUserCouponList(refresh, loadMore, moreId).subscribe({ result ->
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
