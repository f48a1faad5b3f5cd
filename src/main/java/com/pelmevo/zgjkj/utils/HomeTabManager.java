/*
 * Manages the five home tabs as fragments in one container, showing the chosen tab and hiding the
 * rest within a single transaction. It uses two tagging schemes: showTab tags fragments "0" to
 * "4", while switchTab tags them with the position followed by "tag" and finds them again through
 * resolveTab. createTabs and showTab both return a list of five fragments indexed by tab position,
 * which is the list switchTab expects. The fragment class for each position is fixed in
 * createFragment.
 */
package com.pelmevo.zgjkj.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.fragments.my.MyFragment;
import com.pelmevo.zgjkj.fragments.xueyuan.TongxueHomeFragment;
import com.pelmevo.zgjkj.fragments.xueyuan.XueyuanHomeFragment;
import com.pelmevo.zgjkj.fragments.xueyuan.XueyuanTabFragment;
import com.pelmevo.zgjkj.fragments.zixun.ZixunFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeTabManager {

    private final AppCompatActivity activity;

    public HomeTabManager(AppCompatActivity activity) {
        this.activity = activity;
    }


    public List<Fragment> showTab(int position) {
        List<Fragment> fragments = new ArrayList<Fragment>();
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        fragmentManager = activity.getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only the selected tab is added when missing. Each other tab is found by tag and hidden,
        // or created without being added, so the list always holds five entries.
        for (int i = 0; i < 5; i++) {
            //find fragment
            Fragment fragment = fragmentManager.findFragmentByTag("" + i);
            if (position == i) {
                //有即显示
                if (fragment == null) {
                    fragment = createFragment(i);
                    fragmentTransaction.add(R.id.fl_content, fragment, "" + i);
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
        // Commits even after the activity has saved its state; such a change may be lost if that
        // state is restored later.
        fragmentTransaction.commitAllowingStateLoss();
        return fragments;
    }

    public int switchTab(int positionCurrent, int positionPrev, List<Fragment> fragments) {
        // Selecting the current tab again returns at once, without a transaction.
        if (positionPrev == positionCurrent) return positionCurrent;

        // Example: switchTab(2, 0, tabs) shows the fragment for tab 2, hides tab 0 and returns 2.
        // If tab 2's fragment is neither added nor found by the tag "2tag", it is first added
        // under that tag.
        Fragment to = resolveTab(fragments.get(positionCurrent), positionCurrent);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (!to.isAdded() && activity.getSupportFragmentManager().findFragmentByTag(positionCurrent + "tag") == null) {
            transaction.add(R.id.fl_content, to, positionCurrent + "tag").show(to);
        } else {
            transaction.show(to);
        }

        // A value of -1 means no tab was shown before, so nothing is hidden.
        if (positionPrev != -1) {
            Fragment from = resolveTab(fragments.get(positionPrev), positionPrev);
            transaction.hide(from);
        }
        transaction.commitAllowingStateLoss();

        // Runs the committed transaction immediately, so the fragments are already added and shown
        // when this method returns.
        activity.getSupportFragmentManager().executePendingTransactions();
        return positionCurrent;
    }


    private Fragment resolveTab(Fragment fragment, int position) {
        // The list entry may be a fresh instance while the FragmentManager holds the fragment it
        // restored after recreation. In that case the restored fragment, found by its "tag" name,
        // is used instead, so no duplicate is added.
        if (fragment.isAdded()) return fragment;
        Fragment restored = activity.getSupportFragmentManager().findFragmentByTag(position + "tag");
        return restored != null ? restored : fragment;
    }


    public List<Fragment> createTabs() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i < 5; i++) {
            Fragment fragment = createFragment(i);
            fragments.add(fragment);
        }
        return fragments;
    }


    /**
     * Positions 0 to 3 map to fixed classes, and any other value gives MyFragment. Tab 1 receives
     * an AudioTabsBean under "DATA" with title "直播" and column type "0".
     */
    private Fragment createFragment(int i) {
        Fragment fragment;
        switch (i) {
            case 0:
                fragment = new ZixunFragment();
                break;
            case 1:
                fragment = new XueyuanTabFragment();
                Bundle bundle = new Bundle();
                AudioTabsBean audioTabsBean = new AudioTabsBean();
                audioTabsBean.setColumnTitle("直播");
                audioTabsBean.setColumnType("0");
                bundle.putSerializable("DATA", audioTabsBean);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new TongxueHomeFragment();
                break;
            case 3:
                fragment = new XueyuanHomeFragment();
                break;
            default:
                fragment = new MyFragment();
                break;
        }
        return fragment;
    }
}
