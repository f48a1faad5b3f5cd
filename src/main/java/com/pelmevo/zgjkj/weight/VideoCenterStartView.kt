/*
 * Shows a centre text and image from an inflated layout, letting callers read or change the text,
 * switch its visibility and swap the image.
 */
package com.pelmevo.zgjkj.weight

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelmevo.zgjkj.R

class VideoCenterStartView(context: Context) :
    FrameLayout(context) {

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(
            R.layout.layout_videoplayercenterstart,
            this, true
        )
    }

    fun getStuduyMessage(): String {
        return findViewById<TextView>(R.id.tv_try_pause_play).text.toString()
    }

    fun setCenterTv(text: String) {
        findViewById<TextView>(R.id.tv_try_pause_play).text = text
    }

    /**
     * Overload that takes a View visibility constant, such as VISIBLE or GONE, for the same text
     * view.
     */
    fun setCenterTv(visi:Int) {
        findViewById<TextView>(R.id.tv_try_pause_play).visibility = visi
    }

    /**
     * resId must be a drawable resource.
     */
    fun setCenterImg(resId: Int) {
        findViewById<ImageView>(R.id.iv_try_pause_play).setImageDrawable(
            resources.getDrawable(
                resId
            )
        )
    }
}
