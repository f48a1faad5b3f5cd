/*
 * Queues dismiss() through post instead of calling it inline, whatever error arrives.
 */
package com.common.jgpushlib.share

internal fun SharePopView.DismissOnError(e: Throwable) {
    post { dismiss() }
}
