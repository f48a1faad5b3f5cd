/*
 * Feeds a ViewPager from a fixed list of fragments: each page position returns the fragment at the
 * same index, and the page count is the list size.
 */
package com.pelmevo.zgjkj.activitys.topic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;

    /**
     * The list passed in replaces the field's initial empty list, so a null argument leaves the
     * adapter with no list at all.
     */
    public TopicPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position fails in List.get; the pager only asks for positions below
        // getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}
