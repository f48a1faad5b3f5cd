/*
 * Feeds a view pager with a list of fragments and labels each page from a parallel list of detail
 * beans, matching the two lists by position.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevo.zgjkj.beans.IntegralDetailsBean;

import java.util.List;

public class IntegralDetailsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<IntegralDetailsBean.IntegralDetailsDataBean> titleBeans;

    public IntegralDetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<IntegralDetailsBean.IntegralDetailsDataBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titleBeans = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Page i shows the fragment at index i, and the tab title comes from the bean at the same
        // index.
        return fragments.get(position) ;
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so the title list needs at least as
        // many entries or getPageTitle fails with an index error.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleBeans.get(position).getTitle();
    }
}
