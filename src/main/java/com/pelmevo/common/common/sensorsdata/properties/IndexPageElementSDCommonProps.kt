/*
 * Declares an open SensorDataCommon subclass with no members, tagged index_element_click, so other
 * classes can extend it.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName(value = "index_element_click", desc = "首页元素")
open class IndexPageElementSDCommonProps: SensorDataCommon() {

}
