package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * 点击专区金刚位事件
 *
 */
@SensorDataEventName(desc = "点击专区金刚位", value = "section_click_nav_btn")
class SectionClickNavBtn(
    @SensorDataPropertyName(value = "section_id", desc = "专区id") var sectionId: Int = 0,
    @SensorDataPropertyName(
        value = "section_name",
        desc = "专区标题"
    ) var sectionName: String = "",
    @SensorDataPropertyName(
        value = "section_category",
        desc = "专区分类"
    ) var sectionCategory: String? = "",
    @SensorDataPropertyName(
        value = "element_content",
        desc = "元素名称"
    ) var elementContent: String = ""
) : SensorDataCommon()
