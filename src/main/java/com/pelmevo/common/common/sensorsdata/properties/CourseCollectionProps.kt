/*
 * Course collection event, which adds a collection-type string to the shared course fields.
 */
package com.pelmevo.common.common.sensorsdata.properties

/**
 * 课程收藏
 */
@SensorDataEventName("课程收藏", "collect_course")
class CourseCollectionProps(
    @SensorDataPropertyName("课程收藏类型", "course_collect_type") var collectionType: String = "",
) :
    CourseCommonProps() {
    /**
     * desc holds the Chinese label for each collection entry point.
     */
    enum class CollectionType(val desc: String) {

        /**
         * 详情页收藏
         */
        ICON("详情页收藏"),

        /**
         * 退出挽留收藏
         */
        BACK_BUTTON("退出挽留收藏");
    }
}
