/*
 * Shows recommended accounts as RecommendAccountView rows. An optional follow listener is handed
 * to each row before its data is set, so follow actions reach the caller.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.weight.zixunitemview.RecommendAccountView;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunItemView;

public class RecommendZsAdapter extends BaseRecyclerAdapter<RecommZsHao.DatasBean> {
    private ZixunItemView.UserFollowListener followListener;

    public void setFollowListener(ZixunItemView.UserFollowListener listener) {
        this.followListener = listener;
    }

    @Override
    protected void bindItemView(View itemView, RecommZsHao.DatasBean item, int viewType, int position) {
        RecommendAccountView rv = (RecommendAccountView) itemView;
        // With no listener set, rows are bound without one. A listener set later reaches only rows
        // bound after that point.
        if (followListener != null) {
            rv.setUserFollow(followListener);
        }
        rv.setData(item);
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        // Each row is a RecommendAccountView built in code, so bindItemView's cast always holds.
        return new RecommendAccountView(context);
    }
}
