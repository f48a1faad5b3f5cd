/*
 * A centred popup with three options. Clicking any of them reports to listener and then dismisses
 * the popup.
 */
package com.pelmevo.news.wiedget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.common.cmnpop.core.CenterPopupView
import com.pelmevo.news.R

class NewsAdClosePopup(context: Context) : CenterPopupView(context), View.OnClickListener {


    /**
     * Passed through unchanged to the listener, so the caller sets it before showing the popup.
     */
    var fromWeb = false

    var listener: OnCloseListener? = null


    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.no_interest || it.id == R.id.viewed || it.id == R.id.cancel) {
                // The string sent is always the no_interest view's text, whichever option was
                // clicked. Only isCancel tells the cancel option apart.
                listener?.onItemSelected(findViewById<TextView>(R.id.no_interest).text.toString(), fromWeb, it.id == R.id.cancel)
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.no_interest).setOnClickListener(this)
        findViewById<TextView>(R.id.viewed).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel).setOnClickListener(this)
    }

    fun interface OnCloseListener {
        fun onItemSelected(s: String, fromWeb: Boolean, isCancel: Boolean)
    }


    override fun getImplLayoutId(): Int {
        return R.layout.widget_pop_ad_close
    }
}
