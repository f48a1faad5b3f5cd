/*
 * Carries the share_live_to event: the live properties plus share_type, share_content and
 * click_location strings, each empty unless passed to the constructor.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "直播间点击分享到", value = "share_live_to")
class LiveShareActionProps(
        @SensorDataPropertyName(desc = "分享方式", value = "share_type")
        var shareType: String = "",
        @SensorDataPropertyName(desc = "分享内容", value = "share_content")
        var shareContent: String = "",
        @SensorDataPropertyName(desc = "点击位置", value = "click_location")
        var clickLocation: String = ""
) : LiveCommonProps()
