/*
 * The class adds no behaviour, because handleMessage only defers to the base Handler.
 */
package com.pelmevo.zgjkj.activitys.college

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

@SuppressLint("HandlerLeak")
class LiveMessageHandler : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
    }
}
