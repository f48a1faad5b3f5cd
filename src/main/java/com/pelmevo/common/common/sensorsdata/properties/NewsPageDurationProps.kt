/*
 * Carries the article_detail_page_duration event; duration is a body property starting at 0, set
 * after construction.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "文章详情页时长", value = "article_detail_page_duration")
class NewsPageDurationProps : NewsCommonProps() {
    @SensorDataPropertyName(desc = "时长", value = "duration")
    var duration: Long = 0
}
