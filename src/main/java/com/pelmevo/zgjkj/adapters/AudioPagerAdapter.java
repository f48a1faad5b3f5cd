/*
 * Pages a fixed list of fragments, titling each page with the column title of the tab at the same
 * index.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevo.zgjkj.beans.AudioTabsBean;

import java.util.List;

public class AudioPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<AudioTabsBean> tabs;

    public AudioPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<AudioTabsBean> tabStrs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabStrs;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so tabs needs at least as many entries or
        // getPageTitle throws for the extra pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getColumnTitle();
    }
}
