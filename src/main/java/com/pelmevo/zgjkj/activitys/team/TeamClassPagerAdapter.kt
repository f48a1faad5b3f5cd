/*
 * Provides the given TeamClassFragment list to a ViewPager in list order, one page per fragment.
 * Each page's tab title is that fragment's title.
 */
package com.pelmevo.zgjkj.activitys.team

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class TeamClassPagerAdapter(fm: FragmentManager, private val fragments: List<TeamClassFragment>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].title
    }
}
