/*
 * Carries the share_live event, adding share content and click location, both empty by default, to
 * the inherited live properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "直播间点击分享", value = "share_live")
class LiveShareProps(
    @SensorDataPropertyName(desc = "分享内容", value = "share_content")
    var shareContent: String = "",
    @SensorDataPropertyName(desc = "点击位置", value = "click_location")
    var clickLocation: String = "",
) : LiveCommonProps()
