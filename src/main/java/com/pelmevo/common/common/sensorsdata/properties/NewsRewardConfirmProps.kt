/*
 * Carries the confirm_article_reward event with the chosen pay amount, 0.0 by default.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "点击确认打赏", value = "confirm_article_reward")
class NewsRewardConfirmProps(
    @SensorDataPropertyName(desc = "订单金额", value = "pay_amount")
    var payAmount: Double = 0.0
): NewsCommonProps()
