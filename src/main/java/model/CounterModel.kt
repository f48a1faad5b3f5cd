package model

import bean.OrderService
import com.common.frame.model.BaseModel
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver

/**
 * The checkout's calls: create or fetch the order (apiType 0), make the pay order (1), check the
 * payment (2). Each result comes as the matching part of an OrderService.
 */
class CounterModel : BaseModel<OrderService>() {

    fun getOrderInfo(orderNo: String?) {
        ZhikuService.get().wapOrder(orderNo)
                .deliver({ addDisposable(it) },
                        { loadSuccess(OrderService().apply { counterBean = it }, API_COUNTER) },
                        { msg, code -> loadFail(msg, code, API_COUNTER) })
    }

    /** type is the amount in cents (0: the product's own price), couponId the pay flag. */
    fun createOrder(goodsId: String?, type: Int, couponId: Int) {
        ZhikuService.get().createOrder(goodsId, type, couponId)
                .deliver({ addDisposable(it) },
                        { loadSuccess(OrderService().apply { counterBean = it }, API_COUNTER) },
                        { msg, code -> loadFail(msg, code, API_COUNTER) })
    }

    /** payMode 1 Alipay, 2 WeChat; tradeNo carries the chosen coupon (discount id). */
    fun getPayOrder(payMode: Int, orderNo: String?, tradeNo: String?, originalPrice: Double?, buyPrice: Double?) {
        ZhikuService.get().payOrder(payMode, orderNo, tradeNo, originalPrice, buyPrice)
                .deliver({ addDisposable(it) },
                        { loadSuccess(OrderService().apply { payOrderBean = it }, API_PAY_ORDER) },
                        { msg, code -> loadFail(msg, code, API_PAY_ORDER) })
    }

    fun getPayVerification(orderId: String?, type: String) {
        ZhikuService.get().payVerification(orderId, type)
                .deliver({ addDisposable(it) },
                        { loadSuccess(OrderService().apply { payVerificationBean = it }, API_VERIFICATION) },
                        { msg, code -> loadFail(msg, code, API_VERIFICATION) })
    }

    companion object {
        const val API_COUNTER = 0
        const val API_PAY_ORDER = 1
        const val API_VERIFICATION = 2
    }
}
