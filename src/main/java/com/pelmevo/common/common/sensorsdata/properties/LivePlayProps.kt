/*
 * Tags play_live and adds no fields to LiveCommonProps.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "直播到课", value = "play_live")
class LivePlayProps: LiveCommonProps()
