package ui

import android.content.DialogInterface
import android.view.View

/** A view in a dialog's own layout acting as one of its buttons: a click answers listener with which. */
class DialogButtonListener(
    private val dialog: DialogInterface,
    private val listener: DialogInterface.OnClickListener,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.onClick(dialog, which)
    }
}
