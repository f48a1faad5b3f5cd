/*
 * Plain mutable state for a tab: title, subscript flag and resource id.
 */
package com.pelmevo.common.common.bean.zhiku

class TabSubscriptBean {
    var isShowSubscript: Boolean = false
    var title: String? = null
    var subscriptResId: Int = 0
}
