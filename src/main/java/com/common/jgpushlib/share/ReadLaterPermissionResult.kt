package com.common.jgpushlib.share

import com.lzf.easyfloat.interfaces.OnPermissionResult

/**
 * Permission callback that runs the view's read-later action only when permission is granted; a
 * denial does nothing.
 */
class ReadLaterPermissionResult(private val view: SharePopView) : OnPermissionResult {
    override fun permissionResult(isOpen: Boolean) {
        if (isOpen) {
            view.readLaterAction();
        }
    }
}
