/*
 * Pair of callbacks marking the start and the end of player loading.
 */
package com.common.video.widget.listener

//加载
interface OnPlayerLoadingListener {

    fun onPlayerLoadingStart()

    fun onPlayerLoadingEnd()

}
