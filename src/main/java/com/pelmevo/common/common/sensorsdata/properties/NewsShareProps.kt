/*
 * Carries the share_article event with where sharing began; the nested Location enum names the
 * top-right menu and the share icon.
 */
package com.pelmevo.common.common.sensorsdata.properties

/**
 * 分享文章
 */
@SensorDataEventName(desc = "分享文章", value = "share_article")
class NewsShareProps(
    @SensorDataPropertyName(desc = "分享位置", value = "share_location")
    var shareLocation: String = ""
): NewsCommonProps() {
    enum class Location(val desc: String) {
        TOP("详情页菜单(右上角3个点)"),
        BOTTOM("分享icon"),
    }
}
