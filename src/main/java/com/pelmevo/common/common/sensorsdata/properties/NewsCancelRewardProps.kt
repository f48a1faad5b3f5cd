/*
 * Carries the cancel_article_reward_order event with the order id and its pay amount, the amount
 * defaulting to 0.0, on top of the shared article fields.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "提交文章打赏取消支付", value = "cancel_article_reward_order")
class NewsCancelRewardProps(
    @SensorDataPropertyName(desc = "订单id", value = "order_id")
    var orderId: String = "",
    @SensorDataPropertyName(desc = "订单金额", value = "pay_amount")
    var payAmount: Double = 0.0
): NewsCommonProps()
