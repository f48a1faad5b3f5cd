/*
 * Carries the share_article_to event with the share level and share type as plain strings, empty
 * by default; the nested Level enum separates first-level sharing at the article tail from
 * second-level sharing through the opened menu.
 */
package com.pelmevo.common.common.sensorsdata.properties

/**
 * 分享文章到
 */
@SensorDataEventName(desc = "分享文章到", value = "share_article_to")
class NewsShareToProps(
    @SensorDataPropertyName(desc = "分享层级", value = "share_level")
    var shareLevel: String = "",
    @SensorDataPropertyName(desc = "分享方式", value = "share_type")
    var shareType: String = "",
): NewsCommonProps() {

    enum class Level(val desc: String) {
        PRIME("一级分享(文章末尾点击微信或朋友圈icon)"),
        SUB("二级分享(调起菜单后的分享)"),
    }

}
