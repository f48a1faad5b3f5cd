/*
 * Records the submission of a document purchase order; the order id and amount sit beside the
 * shared document properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("提交文档购买订单", "submit_purchase_archive_order")
class DocOrderProps(
    @SensorDataPropertyName("订单id", "order_id") var orderId: String = "",
    @SensorDataPropertyName("支付金额", "pay_amount") var payAmount: Double = 0.0,
) : DocCommonProps()
