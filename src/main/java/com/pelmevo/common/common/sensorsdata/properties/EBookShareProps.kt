/*
 * Tags the share_ebook event and uses only the inherited e-book properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "share_ebook", desc = "电子书分享")
class EBookShareProps: EBookCommonProps() {

}
