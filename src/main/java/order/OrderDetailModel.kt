package order

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.user.OrderDescriptionBean
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * One order's details.
 */
class OrderDetailModel : BaseModel<OrderDescriptionBean?>() {

    fun requestOrderDetail(orderId: String?) {
        addDisposable(ApiRepository.getInstance().fetchOrderDetail(orderId).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(result.data ?: result.datas)
            } else {
                loadFail(result.errorMsg)
            }
        }, { e -> loadFail(ExceptionHandle.handleException(e).message) }))
    }
}
