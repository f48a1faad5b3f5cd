/*
 * Top-bar click callback. Back must be handled; share, collect and service default to no-ops.
 */
package com.common.video.widget.listener

interface OnTopBarClickListener {

    fun onBackClick()

    fun onShareClick() {

    }

    fun onCollectClick() {

    }

    fun onServiceClick() {

    }
}
