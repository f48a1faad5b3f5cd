/*
 * Describes the personal VIP payment-cancel event, adding order id and amount to the fields
 * inherited from VipCommonProps.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "个人会员取消支付", value = "cancel_personal_vip_order")
class VipOrderCancelProps(
    @SensorDataPropertyName(value = "order_id", desc = "订单id") var orderId: String = "",
    @SensorDataPropertyName(value = "pay_amount", desc = "支付金额") var payAmount: Double = 0.0
) : VipCommonProps()
