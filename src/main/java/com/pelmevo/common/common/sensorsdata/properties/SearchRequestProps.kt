package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

/**
 * 搜索请求事件
 *
 */
@SensorDataEventName(desc = "发起搜索", value = "search_request")
class SearchRequestProps(
        @SensorDataPropertyName(value = "keyword", desc = "关键词") var keyword: String = ""
) : SensorDataCommon()
