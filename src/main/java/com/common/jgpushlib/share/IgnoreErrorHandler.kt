/*
 * Takes any Throwable and returns without acting, so the error stops here.
 */
package com.common.jgpushlib.share

private fun IgnoreErrorHandler(e: Throwable) {
}
