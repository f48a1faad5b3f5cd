/*
 * Marks the start_replay event, sending only the inherited live properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "开始回放", value = "start_replay")
class LiveStartReplayProps: LiveCommonProps()
