/*
 * Backs a fragment pager with two lists passed in by reference: fragments supplies page content by
 * position, and titles supplies each label through getColumnTitle. The page count comes from
 * fragments only, so titles needs at least as many entries, or getPageTitle fails for the extra
 * positions.
 */
package com.pelmevo.zgjkj.fragments.xueyuan;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;

import java.util.List;

public class XueyuanTabPagerAdapter<T extends BaseFragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private final List<AudioTabsBean> titles;

    public XueyuanTabPagerAdapter(FragmentManager fm, List<T> fragments, List<AudioTabsBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public T getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getColumnTitle();
    }
}
