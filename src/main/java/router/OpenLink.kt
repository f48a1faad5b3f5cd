package router

import android.content.Context
import action.ActionHelper

/** Opens this link (an app route, a web page) from [where], as the app's links are opened. */
fun String.openLink(where: Context) {
    ActionHelper.handleAction(this, where)
}
