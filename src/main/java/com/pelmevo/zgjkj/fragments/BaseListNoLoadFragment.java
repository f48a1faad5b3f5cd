/*
 * Lighter base for paged list fragments: it keeps the page counter, item list and visibility hooks
 * that BaseListFragment has, but builds no views and makes no requests, leaving loading to
 * subclasses.
 */
package com.pelmevo.zgjkj.fragments;

import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListNoLoadFragment<P extends FollowFunsContract.FollowActions, RESPONSE, ITEMBEAN> extends BaseFragment<P> implements FollowFunsContract.FollowCallback<RESPONSE> {

    public int page = 1;

    public boolean loaded = false;

    private long lastItemTime = 0L;

    public boolean userVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each visibility change updates userVisible before the matching hook runs.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    public abstract void onUserVisible();

    public abstract void onUserInvisible();

    protected List<ITEMBEAN> items = new ArrayList<>();


}
