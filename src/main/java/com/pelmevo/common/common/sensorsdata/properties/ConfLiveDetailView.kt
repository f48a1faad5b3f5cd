/*
 * Analytics event for the conference live detail page. It carries the conference ID, live ID, live
 * title and live status.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * There is no from() override, so a source passed to SensorData.track only logs a mismatch. Set
 * the fields directly instead.
 */
@SensorDataEventName(desc = "会议直播详情页", value = "conf_live_view")
class ConfLiveDetailView(
    @SensorDataPropertyName(desc = "会议id", value = "conference_id") var confId: Int = 0,
    @SensorDataPropertyName(desc = "直播id", value = "live_id") var liveId: Int = 0,
    @SensorDataPropertyName(desc = "直播标题", value = "live_name") var liveName: String = "",
    @SensorDataPropertyName(desc = "直播状态", value = "live_status") var liveStatus: Int = 0,
) :
    SensorDataCommon()
