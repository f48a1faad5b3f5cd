/*
 * Tags the ebook_view_duration event; it declares no duration field of its own.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "ebook_view_duration", desc = "电子书浏览时长")
class EBookViewDurationProps : EBookCommonProps() {

}
