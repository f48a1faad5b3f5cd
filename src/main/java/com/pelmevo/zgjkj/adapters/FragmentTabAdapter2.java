/*
 * Pages a list of fragments in a ViewPager and takes each page title from the tab bean at the same
 * index, so the two lists are read in step. Because getItemPosition always returns POSITION_NONE
 * and item ids come from each fragment's hashCode, a notifyDataSetChanged call treats every page
 * as changed.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevo.zgjkj.beans.AudioTabsBean;

import java.util.List;

/**
 * Tab页面适配器
 *
 */
public class FragmentTabAdapter2 extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<AudioTabsBean> tabs;

    public FragmentTabAdapter2(FragmentManager fm, List<Fragment> fragments,
                               List<AudioTabsBean> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and look up attached fragments. Tying it to the
        // fragment instance instead of the index means a different fragment at the same position
        // gets a new id rather than reusing the old one.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getColumnTitle();
    }


    /**
     * Returning POSITION_NONE for every page makes the pager rebuild all pages on each
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
