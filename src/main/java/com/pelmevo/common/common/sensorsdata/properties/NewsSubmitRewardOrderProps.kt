package com.pelmevo.common.common.sensorsdata.properties

/**
 * 文章打赏订单提交事件
 *
 */
@SensorDataEventName(desc = "提交文章打赏", value = "submit_article_reward_order")
class NewsSubmitRewardOrderProps(
        @SensorDataPropertyName(value = "order_id", desc = "订单id") var orderId: String = "",
        @SensorDataPropertyName(value = "pay_amount", desc = "订单金额") var payAmount: Double = 0.0
) : NewsCommonProps()
