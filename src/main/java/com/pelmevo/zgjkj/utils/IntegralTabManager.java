/*
 * Builds one details fragment per integral item and shows one of them in the rl_parent container,
 * tagging each fragment by its index. Each fragment receives its item as the serializable "DATA"
 * argument. The number of fragments is taken from the list size at construction.
 */
package com.pelmevo.zgjkj.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.IntegralDetailsBean;
import com.pelmevo.zgjkj.fragments.IntegralFragment.IntegralDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class IntegralTabManager {

    private AppCompatActivity activity;
    private List<IntegralDetailsBean.IntegralDetailsDataBean> items;
    private int count = 0;

    public IntegralTabManager(AppCompatActivity activity, List<IntegralDetailsBean.IntegralDetailsDataBean> items) {
        this.activity = activity;
        this.items = items;
        // Fixed here, so later changes to the list size are not seen by selectTab or
        // createAllFragments, while createFragment still reads items by index. A null list throws
        // here.
        count = items.size();
    }


    public List<Fragment> selectTab(int position) {
        List<Fragment> fragments = new ArrayList<Fragment>();
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        fragmentManager = activity.getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The selected index is added if missing and then shown. Every other index is hidden if
        // present, or created but not added. The returned list therefore has count entries in
        // index order.
        for (int i = 0; i < count; i++) {
            //find fragment
            Fragment fragment = fragmentManager.findFragmentByTag("" + i);
            if (position == i) {
                //有即显示
                if (fragment == null) {
                    fragment = createFragment(i);
                    fragmentTransaction.add(R.id.rl_parent, fragment, "" + i);
                }
                //show
                fragmentTransaction.show(fragment);
            } else {
                if (fragment != null) {
                    //hide
                    fragmentTransaction.hide(fragment);
                } else {
                    fragment = createFragment(i);
                }
            }
            fragments.add(fragment);
        }
        // Allows the commit after state was saved, at the risk of losing the change on restore.
        fragmentTransaction.commitAllowingStateLoss();
        return fragments;
    }


    public List<Fragment> createAllFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Fragment fragment = createFragment(i);
            fragments.add(fragment);
        }
        return fragments;
    }


    private Fragment createFragment(int i) {
        Fragment fragment = new IntegralDetailsFragment();
        Bundle bundle = new Bundle();
        // The item object goes into the bundle, and the fragment reads it from its arguments. i
        // must be below the list's current size.
        bundle.putSerializable("DATA", items.get(i));
        fragment.setArguments(bundle);
        return fragment;
    }
}
