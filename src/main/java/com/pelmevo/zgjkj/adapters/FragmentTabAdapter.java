/*
 * Supplies pager pages straight from a fragment list held by reference, with the page count equal
 * to its size. Returning POSITION_NONE for every object reports each page as changed whenever the
 * data set is refreshed.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pelmevo.zgjkj.ui.indicator.indicator.FragmentListPageAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentListPageAdapter {

    private List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every object gets the same answer, so after a data-set change no existing page is
        // treated as still being in place.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
