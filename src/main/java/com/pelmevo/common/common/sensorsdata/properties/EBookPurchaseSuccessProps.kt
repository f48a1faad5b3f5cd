/*
 * Carries the pay_ebook event: the inherited e-book properties plus order_id and pay_amount, which
 * default to an empty string and 0.0 when not passed.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "pay_ebook", desc = "付费购买电子书成功")
class EBookPurchaseSuccessProps(
        @SensorDataPropertyName(value = "order_id", desc = "订单id")
        var orderId: String = "",
        @SensorDataPropertyName(value = "pay_amount", desc = "支付金额")
        var payAmount: Double = 0.0,
) : EBookCommonProps() {

}
