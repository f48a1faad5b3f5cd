package com.pelmevo.common.common.sensorsdata.properties

/**
 * 点击打赏icon
 */
@SensorDataEventName(desc = "点击文章打赏icon", value = "click_article_reward")
class NewsRewardProps():NewsCommonProps()
