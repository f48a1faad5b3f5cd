/*
 * Describes the search_page_click event, reporting the area tapped and the keyword; the nested
 * SearchArea enum holds text labels for the hot and history areas.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * 搜索页点击事件
 *
 */
@SensorDataEventName(desc = "搜索页点击", value = "search_page_click")
class SearchPageClickProps(
        @SensorDataPropertyName(value = "search_area", desc = "搜索区域") var searchArea: String = "",
        @SensorDataPropertyName(value = "keyword", desc = "关键词") var keyword: String = ""
) : SensorDataCommon() {
    enum class SearchArea(val tag: String) {
        HOT("热门搜索"), HISTORY("历史搜索")
    }
}
