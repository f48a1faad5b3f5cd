/*
 * Carries the submit_purchase_ebook_order event: the shared e-book properties plus an order_id
 * string and a pay_amount double, which default to empty and 0.0.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "submit_purchase_ebook_order", desc = "提交电子书购买订单")
class EBookOrderProps(
        @SensorDataPropertyName(value = "order_id", desc = "订单id")
        var orderId: String = "",
        @SensorDataPropertyName(value = "pay_amount", desc = "支付金额")
        var payAmount: Double = 0.0,
) : EBookCommonProps() {

}
