package com.pelmevo.common.common

import android.app.Application
import com.common.frame.utils.Utils

/** The running application, for the code that has no Context at hand, and per-run app state. */
object MyApp {

    /** State of this run of the app. */
    class Identity {
        /** The identity choice is offered at most once a run: true until it has been. */
        var pending = true
    }

    val identity = Identity()

    @JvmStatic
    fun getInstance(): Application = Utils.appContext() as Application
}
