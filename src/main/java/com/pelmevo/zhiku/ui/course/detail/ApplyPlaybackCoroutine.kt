/*
 * Registers the activity's playerStateListener with its screenHelper when enabled is true and
 * unregisters it otherwise, doing nothing if screenHelper is null.
 */
package com.pelmevo.zhiku.ui.course.detail

fun applyPlaybackCoroutine(enabled: Boolean, activity: CourseActivity) {
    if (enabled) {
        activity.screenHelper?.register(activity.playerStateListener)
    } else {
        activity.screenHelper?.unregister(activity.playerStateListener)
    }
}
