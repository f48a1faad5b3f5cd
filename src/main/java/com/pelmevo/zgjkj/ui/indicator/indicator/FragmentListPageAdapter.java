package com.pelmevo.zgjkj.ui.indicator.indicator;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A pager adapter of fragments (getItem), each removed when its page goes (a page of POSITION_NONE is
 * made again from getItem on notifyDataSetChanged).
 */
public abstract class FragmentListPageAdapter extends FragmentStatePagerAdapter {

    public FragmentListPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
