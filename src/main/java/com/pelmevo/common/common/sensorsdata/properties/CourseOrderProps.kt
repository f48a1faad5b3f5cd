package com.pelmevo.common.common.sensorsdata.properties

/**
 * 提交课程购买订单
 */
@SensorDataEventName("提交课程购买订单", "submit_purchase_course_order")
class CourseOrderProps(
    /**
     * 订单id
     */
    @SensorDataPropertyName(desc = "订单id", value = "order_id") var orderId: String = "",
    /**
     * 支付金额
     */
    @SensorDataPropertyName(desc = "支付金额", value = "pay_amount") var payAmount: Double = 0.0,
) :
    CourseCommonProps()
