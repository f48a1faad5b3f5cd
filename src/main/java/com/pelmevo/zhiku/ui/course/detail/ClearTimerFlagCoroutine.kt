/*
 * Forwards to the activity's reportStatistics, always passing false as its argument.
 */
package com.pelmevo.zhiku.ui.course.detail

fun clearTimerFlagCoroutine(activity: CourseActivity) {
    activity.reportStatistics(false)
}
