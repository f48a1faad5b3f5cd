package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * 搜索结果点击事件
 *
 */
@SensorDataEventName(desc = "搜索结果点击", value = "click_search_result")
class SearchResultClickProps(
        @SensorDataPropertyName(value = "keyword", desc = "关键词") var keyword: String = "",
        @SensorDataPropertyName(value = "tab_name", desc = "关键词") var tabName: String = "",
        @SensorDataPropertyName(value = "content_id", desc = "内容id") var contentId: String = "",
        @SensorDataPropertyName(value = "content_title", desc = "内容标题") var contentTitle: String = ""
) : SensorDataCommon()
