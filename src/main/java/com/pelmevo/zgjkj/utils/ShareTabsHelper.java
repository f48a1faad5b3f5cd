/*
 * Manages four tab fragments in R.id.rl_parent, tagged by their decimal index. selectTab builds
 * the list and shows the chosen tab, switchFragment moves between entries of that list, and
 * createFragments gives a fresh set that is not attached.
 */
package com.pelmevo.zgjkj.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.fragments.shareku.MyFileListFragment;
import com.pelmevo.zgjkj.fragments.shareku.MyVideoFragment;
import com.pelmevo.zgjkj.fragments.shareku.ZhuanquFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareTabsHelper {
    private AppCompatActivity activity;

    /**
     * Fixed tab count. createFragment maps every index above 1 to the same fragment type.
     */
    private final int tabCount = 4;

    public ShareTabsHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Looks up each tab by its tag. The selected one is added if missing and then shown, other
     * existing ones are hidden, and missing ones are created but not attached. switchFragment adds
     * those later on demand.
     */
    public List<Fragment> selectTab(int selectIndex) {
        List<Fragment> obtainedFragments = new ArrayList<>();

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabCount; i++) {
            Fragment currentFragment = fm.findFragmentByTag("" + i);
            if (selectIndex == i) {
                if (currentFragment == null) {
                    currentFragment = createFragment(i);
                    ft.add(R.id.rl_parent, currentFragment, "" + i);
                }

                ft.show(currentFragment);

            } else {
                if (currentFragment != null)
                    ft.hide(currentFragment);
                else currentFragment = createFragment(i);
            }

            obtainedFragments.add(currentFragment);
        }

        ft.commitAllowingStateLoss();
        return obtainedFragments;
    }

    /**
     * Returns the position for the caller to store as the new current one. A current position of
     * -1 means nothing is shown yet, so nothing is hidden. A fragment that is not yet added is
     * added with its index as its tag.
     */
    public int switchFragment(int position, int currentFragmentPosition, List<Fragment> obtainedFragments) {
        if (currentFragmentPosition == position) {
            return position;
        }

        Fragment jumpToFragment = obtainedFragments.get(position);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (jumpToFragment.isAdded()) {
            ft.show(jumpToFragment);
        } else {
            ft.add(R.id.rl_parent, jumpToFragment, "" + position).show(jumpToFragment);
        }

        if (currentFragmentPosition != -1) {
            ft.hide(obtainedFragments.get(currentFragmentPosition));
        }

        ft.commitAllowingStateLoss();
        return position;
    }

    public List<Fragment> createFragments() {
        List<Fragment> audioFragments = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            audioFragments.add(createFragment(i));
        }
        return audioFragments;
    }

    private Fragment createFragment(int position) {
        // Index 0 gives MyFileListFragment and index 1 gives MyVideoFragment. Every other index,
        // including 2 and 3, gets a new ZhuanquFragment.
        BaseFragment fragment;
        switch (position) {
            case 0:
                fragment = new MyFileListFragment();
                break;

            case 1:
                fragment = new MyVideoFragment();
                break;

            default:
                fragment = new ZhuanquFragment();
                break;
        }
        return fragment;
    }

}
