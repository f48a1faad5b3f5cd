/*
 * Holds the properties of a customer-service interaction event: the content id, name and type, the
 * click location and the operation type, each an empty string by default. The fields are
 * @JvmField, so Java callers read and write them directly. The nested enums carry Chinese tag
 * strings, and nothing here copies a tag into a field, so callers must set those strings
 * themselves.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName("课程详情页曝光", "kefu_operation")
open class CustomerServiceProps : SensorDataCommon() {

    @JvmField
    @SensorDataPropertyName("课程ID", "content_id")
    var contentId: String = ""

    @JvmField
    @SensorDataPropertyName("内容名称", "content_name")
    var contentName: String = ""

    @JvmField
    @SensorDataPropertyName("内容名称", "content_type")
    var contentType: String = ""

    @JvmField
    @SensorDataPropertyName("内容名称", "click_location")
    var clickLocation: String = ""

    @JvmField
    @SensorDataPropertyName("内容名称", "operation_type")
    var operationType: String = ""

    /**
     * Click positions; the tag is the Chinese text for each corner.
     */
    enum class Location(val tag: String) {
        RT("右上角"),
        LB("左下角")
    }

    /**
     * Operation kinds; the tag is the Chinese text for each action.
     */
    enum class Operation(val tag: String) {
        ICON("点击客服icon"),
        DIAL("拨打客服电话")
    }
}
