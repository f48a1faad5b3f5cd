package com.pelmevo.zgjkj.ui.indicator.indicator;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * A pager adapter of fragments (getItem), kept by the fragment manager once made.
 */
public abstract class FragmentListPageAdapter extends FragmentPagerAdapter {

    public FragmentListPageAdapter(FragmentManager fm) {
        super(fm);
    }
}
