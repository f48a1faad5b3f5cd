/*
 * Callback FloatingListView fires after recomputing its window layout params on each draw.
 */
package com.pelmevo.zgjkj.ui.floating

interface OnCalculateListener {
    fun onUpdateWindowLayoutParams()
}
