/*
 * Carries the live_room_click event: the live properties plus a button_name string, which is empty
 * by default.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "live_room_click", desc = "直播间点击行为")
class LiveRoomClickProps(
        @SensorDataPropertyName(value = "button_name", desc = "按钮名称")
        var buttonName: String = ""
) : LiveCommonProps() {

    /**
     * Gives each clickable live-room button a display label; buttonName is a plain String, so the
     * type does not restrict it to these constants.
     */
    enum class LiveClickButtonName(
            val desc: String
    ) {
        DESC("介绍"),
        CATALOG("目录"),
        INTERACTION("互动"),
        WELFARE("福利"),
        RECOMMEND("推荐"),
        FREE_WATCH("免费观看"),
        SAVE_POSTER("保存海报到手机"),
        FETCH_ATTACHMENT("微信领资料"),
        FETCH_ATTACHMENT_IMAGE_SAVE("保存图片领取资料")
    }
}
