package com.pelmevo.zgjkj.ui.floating

/**
 * Taps on the "read later" list: a row (open the article) or its delete mark.
 */
interface FloatingClickListener {
    fun onDelete(position: Int, item: FloatingItemBean)

    fun onClick(position: Int, item: FloatingItemBean)
}
