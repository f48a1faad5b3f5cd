/*
 * Marks the course trial-play event, which carries only the shared course properties.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("课程试看", "course_audition")
class CourseTrialPlayProps : CourseCommonProps()
