package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard: on each layout it measures how much of the
 * window the keyboard covers (0 when hidden) and tells the listeners when that height changes.
 * While paused (the activity not in front) nothing is reported.
 */
class KeyboardHeightHelper(private val activity: Activity) {

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    interface OnHeightChangedListener {
        fun onHeightChanged(height: Int)
    }

    private val listeners = LinkedHashSet<Any>()
    private var paused = false
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    init {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun measure() {
        if (paused) return
        val decor = activity.window.decorView
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val height = (decor.rootView.height - visible.bottom).coerceAtLeast(0)
        if (height == lastHeight) return
        lastHeight = height
        for (listener in listeners.toList()) {
            when (listener) {
                is KeyboardHeightListener -> listener.onKeyboardHeightChanged(height)
                is OnHeightChangedListener -> listener.onHeightChanged(height)
            }
        }
    }

    fun addListener(listener: KeyboardHeightListener) { listeners.add(listener) }
    fun addListener(listener: OnHeightChangedListener) { listeners.add(listener) }
    fun removeListener(listener: KeyboardHeightListener) { listeners.remove(listener) }
    fun removeListener(listener: OnHeightChangedListener) { listeners.remove(listener) }
    fun addKeyboardListener(listener: KeyboardHeightListener) = addListener(listener)
    fun removeKeyboardListener(listener: KeyboardHeightListener) = removeListener(listener)
    fun register(listener: KeyboardHeightListener) = addListener(listener)
    fun unregister(listener: KeyboardHeightListener) = removeListener(listener)

    /** The activity left the front: nothing is reported until resume. */
    fun pause() {
        paused = true
    }

    /** The activity is in front again: the height is measured anew. */
    fun resume() {
        paused = false
        lastHeight = -1
        measure()
    }

    fun onPause() = pause()
    fun onResume() = resume()

    /** Stops watching the window. */
    fun close() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listeners.clear()
    }
}
