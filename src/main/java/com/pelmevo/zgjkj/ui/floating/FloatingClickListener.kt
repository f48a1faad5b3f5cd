package com.pelmevo.zgjkj.ui.floating

/**
 * Taps on a row of the "read later" list: the row itself opens the article, its delete mark
 * removes it.
 */
interface FloatingClickListener {
    fun onDelete(position: Int, item: FloatingItemBean)
    fun onClick(position: Int, item: FloatingItemBean)
}
