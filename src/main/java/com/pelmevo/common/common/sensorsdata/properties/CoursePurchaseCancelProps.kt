/*
 * Describes the cancelled course-payment event; it adds the order id and paid amount to the shared
 * course properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("取消课程支付", "cancel_purchase_course")
class CoursePurchaseCancelProps(
    @SensorDataPropertyName("订单id", "order_id") var orderId: String = "",
    @SensorDataPropertyName("支付金额", "pay_amount") var payAmount: Double = 0.0,
) : CourseCommonProps()
