/*
 * Carries the cancel_purchase_ebook event: the shared e-book properties plus order_id and
 * pay_amount, which default to an empty string and 0.0.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "cancel_purchase_ebook", desc = "取消购买电子书")
class EBookPurchaseCancelProps(
        @SensorDataPropertyName(value = "order_id", desc = "订单id")
        var orderId: String = "",
        @SensorDataPropertyName(value = "pay_amount", desc = "支付金额")
        var payAmount: Double = 0.0,
) : EBookCommonProps() {

}
