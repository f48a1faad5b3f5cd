package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the soft keyboard of an activity's window: on each layout of the window it measures how
 * much of the window the visible frame leaves out at the bottom, beyond what it leaves out with the
 * keyboard closed, and tells the listeners when that height changes (0 when the keyboard is
 * closed). Paused (onPause) it reports nothing.
 */
class KeyboardHeightHelper(activity: Activity) {

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    private val rootView: View = activity.window.decorView
    private val listeners = mutableListOf<KeyboardHeightListener>()
    private var lastHeight = 0
    private var paused = false

    /** What the window leaves out with the keyboard closed (a navigation bar): the least seen. */
    private var baseline = Int.MAX_VALUE

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (!paused) measure()
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun measure() {
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val covered = rootView.height - frame.bottom
        if (covered < baseline) baseline = covered
        val height = covered - baseline
        if (height != lastHeight) {
            lastHeight = height
            listeners.toList().forEach { it.onKeyboardHeightChanged(height) }
        }
    }

    fun addListener(listener: KeyboardHeightListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: KeyboardHeightListener) {
        listeners.remove(listener)
    }

    fun onPause() {
        paused = true
    }

    fun onResume() {
        paused = false
    }
}
