/*
 * Callback that receives the Animator when a zoom animation ends.
 */
package com.pelmevo.zgjkj.ui.floating

import android.animation.Animator

interface ZoomListener {
    fun onEnd(animation: Animator?)
}
