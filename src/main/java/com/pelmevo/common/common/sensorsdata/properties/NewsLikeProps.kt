/*
 * Carries the like_article event with where the like was made; the nested Location enum lists the
 * two like spots with their descriptions.
 */
package com.pelmevo.common.common.sensorsdata.properties

/**
 * 点赞文章
 */
@SensorDataEventName(desc = "点赞文章", value = "like_article")
class NewsLikeProps(
    @SensorDataPropertyName(desc = "点赞位置", value = "like_location")
    var likeLocation: String = "",
): NewsCommonProps() {

    enum class Location(val desc: String) {
        TAIL("文章末尾点赞"),
        BOTTOM_TOOL_BAR("吸底工具栏点赞"),
    }
}
