package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling can be switched off (a list inside a scrolling page).
 */
public class MyLinearLayoutManage extends LinearLayoutManager {
    private boolean canScroll = true;

    public MyLinearLayoutManage(Context context) {
        super(context);
    }

    public MyLinearLayoutManage(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }
}
