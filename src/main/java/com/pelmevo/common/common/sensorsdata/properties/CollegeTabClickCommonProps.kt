package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * 知识页一级页面元素点击
 */
@SensorDataEventName(desc = "知识页一级页面元素点击", "knowledge_first_level_click")
open class CollegeTabClickCommonProps(

    /**
     * 元素名称
     */
    @SensorDataPropertyName(desc = "元素名称", "element_content") var elementContent: String? = "",
) :
    SensorDataCommon()
