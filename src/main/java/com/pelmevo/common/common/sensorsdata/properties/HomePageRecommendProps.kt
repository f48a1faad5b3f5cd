/*
 * Carries the app_recommend_page_num event with a single page_num integer that defaults to 0,
 * built on SensorDataCommon rather than an e-book or live base.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName(value = "app_recommend_page_num", desc = "首页推荐查看页数")
class HomePageRecommendProps(
        @SensorDataPropertyName(value = "page_num", desc = "页数")
        var pageNum: Int = 0
) : SensorDataCommon() {

}
