package event

import com.common.frame.utils.ToastUtil

/**
 * The result of a payment at the counter, for the screen it came from (from). The first screen
 * that deals with a failure marks the event handled, so the failure is shown once.
 */
class PayResultEvent(
    val status: PayStatus,
    val from: EbookPayFrom,
    val orderId: String,
    val price: Double
) {
    var handled: Boolean = false

    val isHandled: Boolean get() = handled

    @get:JvmName("payFromValue")
    val payFrom: EbookPayFrom get() = from

    fun getPayFrom(): EbookPayFrom = from

    val success: Boolean get() = status == PayStatus.SUCCESS

    @get:JvmName("successValue")
    val isSuccess: Boolean get() = success

    fun isSuccess(): Boolean = success

    /** Shows why the payment did not go through; an order just placed has no result yet. */
    fun handleFailure() {
        if (handled) return
        when (status) {
            PayStatus.CANCEL -> ToastUtil.show("已取消支付")
            PayStatus.ERROR -> ToastUtil.show("支付失败")
            else -> return
        }
        handled = true
    }

    fun showFailure() = handleFailure()
}
