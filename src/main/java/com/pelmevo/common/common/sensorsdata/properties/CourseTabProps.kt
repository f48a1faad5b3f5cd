/*
 * Records a course tab click, carrying the name of the tab.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("课程tab点击", "course_tab_click")
class CourseTabProps(
    @SensorDataPropertyName("tab名称", "tab_name") var tabName: String = ""
) : CourseCommonProps()
