package webmodel

import com.pelmevo.common.common.bean.zhiku.PayOrderBean

/** What the web page's pay calls answer: the created order to pay (none after a payment check). */
class PayOrderData(var payOrder: PayOrderBean? = null)
