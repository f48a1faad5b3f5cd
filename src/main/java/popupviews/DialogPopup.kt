package popupviews

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import popups.PopupManager

/**
 * A home pop-up shown as a dialog. Its controller keeps what the pop-up has done (e.g. an
 * activity's steps), and reset() starts it over, as after a sign-in the pop-up asked for.
 */
open class DialogPopup : DialogFragment() {

    open class Controller {
        open fun reset() {}
    }

    private val controller = Controller()

    open fun getController(): Controller? = controller

    open fun show(fragmentManager: FragmentManager) {
        if (!isAdded) show(fragmentManager, javaClass.simpleName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PopupManager.dismissed(this)
    }
}
