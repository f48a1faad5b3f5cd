/*
 * Tags comment_live and reports only the fields inherited from LiveCommonProps.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "直播互动", value = "comment_live")
class LiveInteractionProps : LiveCommonProps()
