/*
 * Describes the personal VIP payment-success event, reporting order id and paid amount together
 * with the VipCommonProps fields.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "pay_personal_vip_success", desc = "个人会员成功开通")
class VipOrderSuccessProps(
        @SensorDataPropertyName(value = "order_id", desc = "订单id") var orderId: String = "",
        @SensorDataPropertyName(value = "pay_amount", desc = "支付金额") var payAmount: Double = 0.0,
) : VipCommonProps()
