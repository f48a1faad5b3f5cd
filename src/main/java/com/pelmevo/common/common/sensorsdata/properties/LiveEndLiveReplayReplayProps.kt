/*
 * Carries the end_live_replay event: the live properties plus an is_finish flag and an
 * effect_duration Long, which default to false and 0.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "结束回放", value = "end_live_replay")
class LiveEndLiveReplayReplayProps(
        @SensorDataPropertyName(value = "is_finish", desc = "是否完成")
        var finish: Boolean = false,
        @SensorDataPropertyName(value = "effect_duration", desc = "有效时长")
        var effectDuration: Long = 0
) : LiveCommonProps()
