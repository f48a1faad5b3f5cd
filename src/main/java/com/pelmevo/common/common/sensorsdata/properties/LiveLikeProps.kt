/*
 * Tags like_live and reports only the inherited live properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "点赞直播", value = "like_live")
class LiveLikeProps : LiveCommonProps()
