/*
 * Lists follow or fan entries as UserFollowItemView rows and passes an optional follow-click
 * listener down to each row as it is bound.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.usercenter.UcenterFollowFunsBean;
import com.pelmevo.zgjkj.weight.UserFollowItemView;

public class UserFollowFunsAdapter extends BaseRecyclerAdapter<UcenterFollowFunsBean.DatasBean> {

    /**
     * Set this before rows are bound; rows bound while it is null get no listener from this
     * adapter.
     */
    private UserFollowItemView.OnFollowClickListener userFollowListener;

    public void setUserFollowListener(UserFollowItemView.OnFollowClickListener userFollowListener) {
        this.userFollowListener = userFollowListener;
    }

    @Override
    protected void bindItemView(View view,final UcenterFollowFunsBean.DatasBean item,final int position,final int type) {
        // The cast matches the view type returned by createItemView.
        UserFollowItemView itemView = (UserFollowItemView) view;
        if(userFollowListener!=null){
            itemView.setUserFollow(userFollowListener);
        }
        itemView.setData(item);
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        return new UserFollowItemView(context);
    }
}
