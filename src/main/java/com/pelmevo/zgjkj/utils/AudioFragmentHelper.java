/*
 * Keeps one detail fragment per audio tab in the activity's R.id.rl_parent container and shows
 * only the chosen one. Fragments are found again by tags that are their decimal index, so repeated
 * selectTab calls reuse what the fragment manager already holds. Each new fragment gets its tab
 * bean as arguments.
 */
package com.pelmevo.zgjkj.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.fragments.zixun.AudioDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class AudioFragmentHelper {
    private List<AudioTabsBean> audioTabs;
    private AppCompatActivity activity;
    /**
     * Set once from the list size at construction, so later changes to the list do not change how
     * many tabs are handled.
     */
    private int tabCount = 0;

    public AudioFragmentHelper(AppCompatActivity activity, List<AudioTabsBean> audioTabs) {
        this.activity = activity;
        this.audioTabs = audioTabs;
        tabCount = audioTabs.size();
    }
    /**
     * Returns one fragment per tab, in index order. The selected one is added if missing and then
     * shown, other existing ones are hidden, and missing others are created but not attached. With
     * three tabs and none added, selecting 2 adds tag "2" and creates two detached fragments.
     */
    public List<Fragment> selectTab(int selectIndex) {
        List<Fragment> audioFragments = new ArrayList<>();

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
            audioFragments.add(currentFragment);
        }
        ft.commitAllowingStateLoss();
        return audioFragments;
    }
    public List<Fragment> createFragments() {
        List<Fragment> audioFragments = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            audioFragments.add(createFragment(i));
        }
        return audioFragments;
    }

    private Fragment createFragment(int position) {
        Fragment fragment = new AudioDetailsFragment();
        Bundle bundle = new Bundle();
        // The tab bean is stored as Serializable under "DATA" for the fragment to read back.
        bundle.putSerializable("DATA", audioTabs.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

}
