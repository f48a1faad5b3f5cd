/*
 * Marks the share-course event, which carries only the shared course properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("分享课程", "share_course")
class CourseShareProps : CourseCommonProps()
