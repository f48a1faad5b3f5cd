/*
 * Marks the ebook_view event, adding nothing to the inherited EBookCommonProps fields.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "ebook_view", desc = "电子书浏览")
class EBookDetailProps : EBookCommonProps() {

}
