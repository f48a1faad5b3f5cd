/*
 * Gson model of an order's payment data: an Int pay type, a Double amount, the order id and an
 * order info string.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class PayOrderBean {
    @SerializedName("payType")
    var payType = 0

    @SerializedName("orderSizes")
    var orderSizes: Double = 0.0

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("orderinfo")
    var orderInfo: String? = null
}
