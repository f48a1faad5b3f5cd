package com.pelmevo.news.list

import androidx.fragment.app.Fragment

/** The home tab of the recommended feed (a column of theme 4): the news list of the feed (column 0). */
object NewsFeedFragments {
    @JvmStatic
    fun newInstance(): Fragment = NewsListFragments.newInstance(0)
}
