/*
 * Records a click on content under a course tab: the tab name plus the content's id and name, each
 * defaulting to an empty string.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("课程模块下点击内容", "course_tab_content_click")
class CourseTabContentProps(
    @SensorDataPropertyName("tab名称", "tab_name") var tabName: String = "",
    @SensorDataPropertyName("内容id", "content_id") var contentId: String = "",
    @SensorDataPropertyName("内容名称", "content_name") var contentName: String = "",
) : CourseCommonProps()
