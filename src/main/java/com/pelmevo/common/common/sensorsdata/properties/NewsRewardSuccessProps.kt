/*
 * Carries the article_reward_success event with the order id and pay amount, the same fields as
 * the cancel event under another event name.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "文章打赏成功", value = "article_reward_success")
class NewsRewardSuccessProps(
    @SensorDataPropertyName(desc = "订单id", value = "order_id")
    var orderId: String = "",
    @SensorDataPropertyName(desc = "订单金额", value = "pay_amount")
    var payAmount: Double = 0.0
): NewsCommonProps()
