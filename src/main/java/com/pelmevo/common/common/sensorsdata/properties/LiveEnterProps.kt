/*
 * Tags enter_live_room with the inherited live properties and nothing else.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "直播详情页曝光", value = "enter_live_room")
class LiveEnterProps : LiveCommonProps()
