/*
 * Tags live_room_duration; it declares no duration field and has only the inherited live
 * properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "直播间停留时长(观播)", value = "live_room_duration")
class LiveRoomDurationProps : LiveCommonProps()
