/*
 * Manages the course screen's seven fragment tabs through the activity's support FragmentManager.
 * showTab builds the full list of seven fragments, reusing those found by the tags "0" to "6", and
 * shows only the selected one. switchTab then swaps the visible fragment within that list, and
 * createAllFragments builds a fresh list without touching the FragmentManager. The list index, the
 * tag and the number passed to createFragment are the same value throughout.
 */
package com.pelmevo.zgjkj.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveCatalogFragment;
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveDesFragment;
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveInteractionFragment;
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveKeJianFragment;
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveTiWenFragment;
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveTuiJianFragment;
import com.pelmevo.zgjkj.fragments.videolive.VideoLiveWelfareFragment;

import java.util.ArrayList;
import java.util.List;

//课程
public class VideoLiveTabManager {
    private final int tabCount = 7;
    private AppCompatActivity activity;

    public VideoLiveTabManager(AppCompatActivity activity) {
        this.activity = activity;
    }


    public List<Fragment> showTab(int selectedItemId) {
        List<Fragment> fragmentList = new ArrayList<>();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragmentPage;
        for (int i = 0; i < tabCount; i++) {
            // Tags are the index as a string, so fragments the FragmentManager restores after
            // recreation are found here again instead of being duplicated.
            fragmentPage = fm.findFragmentByTag("" + i);
            if (selectedItemId == i) {
                if (fragmentPage == null) {
                    fragmentPage = createFragment(i);
                    transaction.add(R.id.rl_parent, fragmentPage, i + "");
                }
                transaction.show(fragmentPage);
            } else {
                if (fragmentPage != null) {
                    transaction.hide(fragmentPage);
                } else {
                    // Unselected tabs missing from the manager are only created for the list;
                    // switchTab adds them on first use.
                    fragmentPage = createFragment(i);
                }
            }
            fragmentList.add(fragmentPage);
        }
        // commitAllowingStateLoss lets this run even after the activity state is saved, at the
        // cost of losing the change if the activity is later restored.
        transaction.commitAllowingStateLoss();
        return fragmentList;
    }

    /**
     * currentIndex -1 means nothing is shown yet, so nothing is hidden; e.g. switching from 2 to 4
     * adds fragment 4 if needed, shows it, hides 2 and returns 4 as the new current index.
     */
    public int switchTab(int itemId, int currentIndex, List<Fragment> fragmentList) {
        if (currentIndex == itemId) {
            return itemId;
        }
        Fragment fragment = fragmentList.get(itemId);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            // The tag is the index, matching the tags showTab looks up.
            transaction.add(R.id.framelayoutVideolive, fragment, itemId + "").show(fragment);
        } else {
            transaction.show(fragment);
        }
        if (currentIndex != -1) {
            transaction.hide(fragmentList.get(currentIndex));
        }
        transaction.commitAllowingStateLoss();
        return itemId;
    }

    public List<Fragment> createAllFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabCount; i++) {
            fragmentList.add(createFragment(i));
        }
        return fragmentList;
    }


    private Fragment createFragment(int fragmentNo) {
        BaseFragment fragment;

        // Index 3 has no case of its own, so it, like any number outside 0 to 6, gets the welfare
        // fragment.
        switch (fragmentNo) {
            case 0://简介
                fragment = new VideoLiveDesFragment();
                break;
            case 1://互动
                fragment = new VideoLiveInteractionFragment();
                break;
            case 2://提问
                fragment = new VideoLiveTiWenFragment();
                break;
            case 4://目录
                fragment = new VideoLiveCatalogFragment();
                break;
            case 5://课件
                fragment = new VideoLiveKeJianFragment();
                break;
            case 6://推荐
                fragment = new VideoLiveTuiJianFragment();
                break;
            default: //福利
                fragment = new VideoLiveWelfareFragment();
        }

        return fragment;
    }
}
