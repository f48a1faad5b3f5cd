/*
 * Records course playback at a changed speed; the speed defaults to 1f when a caller supplies
 * none.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName("倍速播放课程", "multiple_speed_play_course")
class CourseSpeedPlayProps(
    @SensorDataPropertyName("播放倍速", "play_speed") var speed: Float = 1f
) : CourseCommonProps()
