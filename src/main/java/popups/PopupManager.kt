package popups

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import popupviews.DialogPopup
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus

/**
 * The home screen's pop-ups, shown one at a time in the order they were added: add() queues one
 * and tells the home screen (popupLiveData); showNext() shows the next one unless one is showing;
 * resume() does the same when the home screen comes back. anchorY is where the home
 * screen's column button sits, for pop-ups that point at it.
 */
object PopupManager {

    private val queue = LinkedList<DialogPopup>()
    private val popupLiveData = MutableLiveData<DialogPopup?>()
    private var current: DialogPopup? = null

    @JvmStatic
    var anchorY: Int = 0
        private set

    @JvmStatic
    fun getPopupLiveData(): MutableLiveData<DialogPopup?> = popupLiveData

    @JvmStatic
    fun getCurrentPopup(): DialogPopup? = current

    @JvmStatic
    fun setAnchorY(y: Int) {
        anchorY = y
    }

    @JvmStatic
    fun add(popup: DialogPopup) {
        queue.add(popup)
        popupLiveData.postValue(popup)
    }

    @JvmStatic
    fun showNext(context: Context, fragmentManager: FragmentManager) {
        val showing = current
        if (showing != null && showing.isAdded) return
        val next = queue.poll() ?: run {
            current = null
            return
        }
        current = next
        next.show(fragmentManager)
    }

    /** The home screen came back: the pop-up due is shown, if none is showing. */
    @JvmStatic
    fun resume(context: Context, fragmentManager: FragmentManager) = showNext(context, fragmentManager)

    /** A pop-up closed: the next one may show (the home screen hears PopupEvent). */
    @JvmStatic
    fun dismissed(popup: DialogPopup) {
        if (current === popup) current = null
        EventBus.getDefault().post(PopupEvent())
    }
}
