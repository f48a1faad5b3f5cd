package com.pelmevo.news.list

import androidx.fragment.app.Fragment

/** The home tab of a flash-news column (快讯): its flash news list. */
object TabType {
    @JvmStatic
    fun newInstance(columnId: Int): Fragment = NewsListFragments.newInstance(columnId, true)
}
