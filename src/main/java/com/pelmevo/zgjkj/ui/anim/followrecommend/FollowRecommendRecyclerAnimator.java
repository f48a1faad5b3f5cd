package com.pelmevo.zgjkj.ui.anim.followrecommend;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Item animator of the recommendation and category lists: rows change in place without the
 * cross-fade (a followed card just redraws its button), while inserts and removals animate.
 */
public class FollowRecommendRecyclerAnimator extends DefaultItemAnimator {

    public FollowRecommendRecyclerAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
