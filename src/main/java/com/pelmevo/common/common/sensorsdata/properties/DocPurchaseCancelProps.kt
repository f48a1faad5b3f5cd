/*
 * Records a cancelled payment for a document order; the order id and amount sit beside the
 * document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("取消支付文档订单", "cancel_pay_archive")
class DocPurchaseCancelProps(
    @SensorDataPropertyName("订单id", "order_id") var orderId: String = "",
    @SensorDataPropertyName("支付金额", "pay_amount") var payAmount: Double = 0.0,
) : DocCommonProps()
