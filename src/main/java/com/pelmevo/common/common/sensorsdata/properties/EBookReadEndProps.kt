/*
 * Tags the finish_ebook_reading event and adds no properties beyond EBookCommonProps.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "finish_ebook_reading", desc = "电子书完读")
class EBookReadEndProps: EBookCommonProps() {

}
