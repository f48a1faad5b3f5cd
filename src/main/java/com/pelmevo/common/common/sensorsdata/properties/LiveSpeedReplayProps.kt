/*
 * Carries the speed_replay event with the playback speed, which defaults to normal speed 1.0.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "倍速播放回放", value = "speed_replay")
class LiveSpeedReplayProps(
    @SensorDataPropertyName(desc = "播放倍速", value = "play_speed")
    var speed: Float = 1.0f,
): LiveCommonProps()
