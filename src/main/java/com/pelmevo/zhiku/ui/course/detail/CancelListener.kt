/*
 * A single shared cancel listener object whose onCancel callback does nothing.
 */
package com.pelmevo.zhiku.ui.course.detail

import com.common.cmnpop.interfaces.OnCancelListener

/**
 * 取消监听器
 */
internal val CancelListener = object : OnCancelListener {
    override fun onCancel() {

    }
}
