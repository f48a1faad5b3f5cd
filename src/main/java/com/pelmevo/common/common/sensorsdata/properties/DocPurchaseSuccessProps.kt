/*
 * Records a successful document payment; the order id and amount sit alongside the shared document
 * properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("成功付费文档", "pay_archive")
class DocPurchaseSuccessProps(
    @SensorDataPropertyName("订单id", "order_id") var orderId: String = "",
    @SensorDataPropertyName("支付金额", "pay_amount") var payAmount: Double = 0.0,
) : DocCommonProps()
