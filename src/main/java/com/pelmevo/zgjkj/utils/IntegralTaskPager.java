/*
 * Shows one task-list fragment per IntegralTaskBean entry inside R.id.rl_parent and switches
 * between them by hiding and showing fragments tagged with their position. The count is fixed from
 * the list size at construction, and each fragment gets its entry under the "DATA" argument key.
 */
package com.pelmevo.zgjkj.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.IntegralTaskBean;
import com.pelmevo.zgjkj.fragments.IntegralFragment.IntegralTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskPager {

    private AppCompatActivity activity;
    private List<IntegralTaskBean.IntegralTasDataskBean> tasks;
    private int count = 0;

    public IntegralTaskPager(AppCompatActivity activity, List<IntegralTaskBean.IntegralTasDataskBean> tasks) {
        this.activity = activity;
        this.tasks = tasks;
        this.count = tasks.size();
    }

    /**
     * Only the selected fragment is ever added; others that don't exist yet are created but left
     * detached. Every position still gets an entry in the returned list. For count 3 and index 1
     * on the first call, tag "1" is added and shown, while 0 and 2 are new, unattached fragments.
     */
    public List<Fragment> showTab(int index) {
        List<Fragment> result = new ArrayList<>();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < count; i++) {
            Fragment fragment = fm.findFragmentByTag("" + i);
            if (index == i) {
                if (fragment == null) {
                    fragment = createFragment(i);
                    ft.add(R.id.rl_parent, fragment, "" + i);
                }
                ft.show(fragment);
            } else {
                if (fragment != null) {
                    ft.hide(fragment);
                } else {
                    fragment = createFragment(i);
                }
            }
            result.add(fragment);
        }
        // Allowing state loss lets a tab switch commit even after the activity has saved its
        // state, but then the change is not restored.
        ft.commitAllowingStateLoss();
        return result;
    }

    public List<Fragment> getAllFragments() {
        List<Fragment> result = new ArrayList<>();
        // Each call builds new fragments, and none of them is added to the FragmentManager.
        for (int i = 0; i < count; i++) {
            Fragment fragment = createFragment(i);
            result.add(fragment);
        }
        return result;
    }

    private Fragment createFragment(int i) {
        IntegralTaskFragment fragment = new IntegralTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", tasks.get(i));
        fragment.setArguments(bundle);
        return fragment;
    }

}
