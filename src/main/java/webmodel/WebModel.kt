package webmodel

import com.common.frame.model.BaseModel
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.bean.request_body.VipPayCreateOrderBody
import com.pelmevo.zgjkj.api.ApiRepository

/**
 * The in-app web page's payments: apiType 0 the VIP order created to pay, apiType 1 the server's
 * check of a payment the pay app reported done.
 */
class WebModel : BaseModel<PayOrderData>() {

    fun payVip(vipPayCreateOrder: VipPayCreateOrderBody) {
        addDisposable(ApiRepository.getInstance().createVipPayOrder(vipPayCreateOrder).subscribe({ result ->
            if (result.code == 0 && result.data != null) {
                loadSuccess(PayOrderData(result.data), API_CREATE_ORDER)
            } else {
                loadFail(result.errorMsg, result.code, API_CREATE_ORDER)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_CREATE_ORDER)
        }))
    }

    fun orderPayVerify(orderId: String?, paymentChannel: String?) {
        addDisposable(ApiRepository.getInstance().fetchPayVerification(orderId, paymentChannel).subscribe({ result ->
            if (result.code == 0) {
                loadSuccess(PayOrderData(), API_PAY_VERIFY)
            } else {
                loadFail(result.errorMsg, result.code, API_PAY_VERIFY)
            }
        }, { e ->
            val error = ExceptionHandle.handleException(e)
            loadFail(error.message, error.code, API_PAY_VERIFY)
        }))
    }

    companion object {
        const val API_CREATE_ORDER = 0
        const val API_PAY_VERIFY = 1
    }
}
