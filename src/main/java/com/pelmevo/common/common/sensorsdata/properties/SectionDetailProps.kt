package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * 专区详情页面曝光事件
 *
 */
@SensorDataEventName(desc = "专区详情页面曝光", value = "section_detail_page_view")
class SectionDetailProps(
    @SensorDataPropertyName(value = "section_id", desc = "专区id") var sectionId: Int = 0,
    @SensorDataPropertyName(
        value = "section_category",
        desc = "专区分类"
    ) var sectionCategory: String? = "",
    @SensorDataPropertyName(
        value = "section_name",
        desc = "专区标题"
    ) var sectionName: String = ""
) : SensorDataCommon()
