/*
 * Carries the subscribe_live event: the shared live properties plus a subscribe_location string.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "预约直播(成功)", value = "subscribe_live")
class LiveAppointmentProps(
        @SensorDataPropertyName(value = "subscribe_location")
        var location: String = ""
) : LiveCommonProps() {

    /**
     * Pairs each location constant with a display label; location is a plain String, so nothing
     * here ties it to these values.
     */
    enum class Location(
            val desc: String
    ) {
        LIVE_TAB("直播tab"),
        LIVE_MOORE_LIST("即将直播列表"),
        SEARCH("搜索结果"),
        TOPIC("专题列表"),
        LIVE_DETAIL("直播详情页")
    }

}
