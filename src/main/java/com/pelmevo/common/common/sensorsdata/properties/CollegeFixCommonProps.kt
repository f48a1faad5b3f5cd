package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * 知识页金刚区元素点击
 */
@SensorDataEventName(desc = "知识页金刚区元素点击", "knowledge_vajra_district_click")
open class CollegeFixCommonProps(

    /**
     * 元素名称
     */
    @SensorDataPropertyName(desc = "元素名称", "element_content") var elementContent: String? = "",

    /**
     * 二级页面名称
     */
    @SensorDataPropertyName(desc = "二级页面名称", "second_page_name") var secondPageName: String? = ""
) :
    SensorDataCommon()
