/*
 * Shows one of two download tab fragments inside R.id.rl_parent of the given activity, hiding the
 * other tab rather than removing it. Each fragment is tagged with its tab index as a string, so
 * showTab can find instances the FragmentManager already holds, for example after the activity is
 * recreated. showTab builds the first state and returns a list indexed by tab. The caller keeps
 * that list and the current index and passes them to switchTab for each later change.
 */
package com.pelmevo.zgjkj.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.fragments.mydownload.DownLoadedFragment;
import com.pelmevo.zgjkj.fragments.mydownload.DownLoadingFragment;

import java.util.ArrayList;
import java.util.List;

public class DownloadTabManager {

    private AppCompatActivity activity;
    /**
     * Must match the positions createFragment handles; tabs are numbered 0 to tabCount - 1.
     */
    private final int tabCount = 2;

    public DownloadTabManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns one fragment per tab, in tab order. A non-target tab with no fragment yet gets a new
     * instance that is not added here; switchTab adds it on first use. Example: on a fresh
     * activity showTab(1) returns [tab 0 not added, tab 1 added with tag "1" and shown].
     */
    public List<Fragment> showTab(int targetTab) {
        List<Fragment> fragmentList = new ArrayList<>();
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        for (int i = 0; i < tabCount; i++) {
            Fragment tabFragment = manager.findFragmentByTag("" + i);
            if (targetTab == i) {
                if (tabFragment == null) {
                    tabFragment = createFragment(i);
                    fragmentTransaction.add(R.id.rl_parent, tabFragment, "" + i);
                }
                fragmentTransaction.show(tabFragment);
            } else {
                if (tabFragment != null) {
                    fragmentTransaction.hide(tabFragment);
                } else {
                    tabFragment = createFragment(i);
                }
            }
            fragmentList.add(tabFragment);
        }
        // Commits even if the activity state is already saved, in which case the change can be
        // lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        return fragmentList;
    }

    /**
     * Returns targetTab so the caller can store it as the new current tab. Pass -1 as currentTab
     * when nothing is shown yet; both indexes must be valid positions in tabFragments.
     */
    public int switchTab(int targetTab, int currentTab, List<Fragment> tabFragments) {
        if (currentTab == targetTab) {
            return targetTab;
        }
        Fragment targetFragment = tabFragments.get(targetTab);
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        if (targetFragment.isAdded()) {
            fragmentTransaction.show(targetFragment);
        } else {
            fragmentTransaction.add(R.id.rl_parent, targetFragment, "" + targetTab).show(targetFragment);
        }
        if (currentTab != -1) {
            fragmentTransaction.hide(tabFragments.get(currentTab));
        }
        fragmentTransaction.commitAllowingStateLoss();
        return targetTab;
    }

    public List<Fragment> createTabFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            Fragment tabFragment = createFragment(i);
            fragmentList.add(tabFragment);
        }
        return fragmentList;
    }

    private Fragment createFragment(int position) {
        Fragment tabFragment;
        switch (position) {
            case 0:
                tabFragment = new DownLoadedFragment();
                break;
            case 1:
                tabFragment = new DownLoadingFragment();
                break;
            // Any position other than 0 and 1 also yields the downloaded-list fragment.
            default:
                tabFragment = new DownLoadedFragment();
                break;
        }
        return tabFragment;
    }
}
