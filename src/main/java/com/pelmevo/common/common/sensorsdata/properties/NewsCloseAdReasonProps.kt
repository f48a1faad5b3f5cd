/*
 * Carries the article_close_ad_reason event with the ad position, defaulting to 1 as in
 * NewsCloseAdProps, plus the close reason text.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "关闭广告弹窗原因", value = "article_close_ad_reason")
class NewsCloseAdReasonProps(
    @SensorDataPropertyName(desc = "页面中广告位置", value = "ad_position")
    var adPosition: Int = 1,
    @SensorDataPropertyName(desc = "关闭广告原因", value = "close_ad_reason")
    var closeAdReason: String = ""
): NewsCommonProps()
