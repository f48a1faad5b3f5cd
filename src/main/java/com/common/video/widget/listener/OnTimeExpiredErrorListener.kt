/*
 * Single callback with no arguments, signalled for a time-expired error.
 */
package com.common.video.widget.listener

interface OnTimeExpiredErrorListener {

    fun onTimeExpiredError()

}
