/*
 * Records a successful course purchase; the order id and paid amount sit on top of the shared
 * course properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("课程购买成功", "purchase_course")
class CoursePurchaseSuccessProps(
    @SensorDataPropertyName("订单id", "order_id") var orderId: String = "",
    @SensorDataPropertyName("支付金额", "pay_amount") var payAmount: Double = 0.0,
) : CourseCommonProps()
