/*
 * Describes the VIP order-submit event; vipType defaults to a fixed label, and price is reported
 * alongside the inherited VIP fields.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "submit_vip_order", desc = "提交会员订单")
class VipOrderProps(
        @SensorDataPropertyName(value = "vip_type", desc = "vip身份") var vipType: String = "个人会员",
        @SensorDataPropertyName(value = "order_id", desc = "订单id") var orderId: String = "",
        @SensorDataPropertyName(value = "price", desc = "售价") var price: Double = 0.0,
) : VipCommonProps()
