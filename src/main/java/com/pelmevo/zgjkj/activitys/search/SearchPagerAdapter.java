/*
 * Pages the search fragments by index and takes each title from the tab at the same index. Both
 * lists are kept by reference, so they must stay equal in length and order.
 */
package com.pelmevo.zgjkj.activitys.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevo.zgjkj.beans.AudioTabsBean;

import java.util.List;

/**
 * des: 搜索界面的tab
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {
    private List<MainSearchFragment> fragments;
    private List<AudioTabsBean> tabs;

    public SearchPagerAdapter(FragmentManager fm, List<MainSearchFragment> fragments, List<AudioTabsBean> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * Returns the existing instance the activity configured, not a new fragment.
     */
    public MainSearchFragment getFragment(int index) {
        return this.fragments.get(index);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getColumnTitle();
    }
}
