/*
 * Hides the top cover widget; binding must already be set or the !! throws.
 */
package com.pelmevo.zhiku.ui.course.detail

fun hideCoverCoroutine(activity: CourseActivity) {
    activity.binding!!.widgetTopCover.setCoverVisible(false)
}
