package event

/** The web page asked to buy the VIP plan vipType, paid with payType. */
class VipOpenEvent(val vipType: String?, val payType: Int)
