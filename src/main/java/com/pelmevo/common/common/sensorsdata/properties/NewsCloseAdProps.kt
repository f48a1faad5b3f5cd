/*
 * Carries the article_close_ad_click event with the ad position, which defaults to 1.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "点击关闭广告按钮", value = "article_close_ad_click")
class NewsCloseAdProps(
    @SensorDataPropertyName(desc = "页面中广告位置", value = "ad_position")
    var adPosition: Int = 1
): NewsCommonProps()
