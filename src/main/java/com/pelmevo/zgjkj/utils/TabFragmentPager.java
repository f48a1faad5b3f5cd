/*
 * Shows one QuctionDetailsFragment per tab bean inside R.id.rl_parent, tagging each with its index
 * as a string so it can be found again. The tab count is fixed from the list size at construction,
 * so later changes to the list do not change it.
 */
package com.pelmevo.zgjkj.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.fragments.zixun.QuctionDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPager {
    private final AppCompatActivity activity;
    private final List<AudioTabsBean> tabBeans;
    private int count = 0;

    public TabFragmentPager(AppCompatActivity activity, List<AudioTabsBean> tabBeans) {
        this.activity = activity;
        this.tabBeans = tabBeans;
        this.count = tabBeans.size();
    }

    /**
     * Adds the selected tab's fragment on first use and shows it, and hides the others already
     * added. A tab never shown gets a new fragment made only for the returned list; it is not
     * added, so it differs on each call.
     */
    public List<Fragment> showTab(int index) {
        List<Fragment> lists = new ArrayList<>();
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < count; i++) {
            Fragment f = manager.findFragmentByTag("" + i);
            if (index == i) {
                if (f == null) {
                    f = createFragment(i);
                    ft.add(R.id.rl_parent, f, "" + i);
                }
                ft.show(f);
            } else {
                if (f != null) {
                    ft.hide(f);
                } else {
                    f = createFragment(i);
                }
            }
            lists.add(f);
        }
        // commitAllowingStateLoss lets this run after the activity state is saved, at the cost
        // that the change may be lost if that state is restored.
        ft.commitAllowingStateLoss();
        return lists;
    }

    /**
     * Every call creates new fragments, none of them added to the manager.
     */
    public List<Fragment> getAllFragments() {
        List<Fragment> lists = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            lists.add(createFragment(i));
        }
        return lists;
    }

    private Fragment createFragment(int index) {
        Fragment fragment = new QuctionDetailsFragment();
        Bundle args = new Bundle();
        // Each fragment receives its tab bean under "DATA".
        args.putSerializable("DATA", tabBeans.get(index));
        fragment.setArguments(args);
        return fragment;
    }

}
