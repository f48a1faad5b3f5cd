package event

/** The result the WeChat pay callback reported. */
class WxPayEvent(val status: PayStatus) {
    val payStatus: PayStatus get() = status
}
