/*
 * Drives a view pager over task fragments and titles each page from the task bean at the same
 * position in a second list.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevo.zgjkj.beans.IntegralTaskBean;

import java.util.List;

public class IntegralTaskPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<IntegralTaskBean.IntegralTasDataskBean> titleBeans;

    public IntegralTaskPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<IntegralTaskBean.IntegralTasDataskBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titleBeans = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position) ;
    }

    @Override
    public int getCount() {
        // The count is taken from the fragments alone, so the task bean list needs at least as
        // many entries or getPageTitle throws an index error.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleBeans.get(position).getTitle();
    }
}
