/*
 * A GridLayoutManager whose vertical scrolling can be switched off at run time with
 * setScrollEnabled; it starts enabled.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager{
    /**
     * 是否允许RecycleView滑动
     */
    private boolean canScroll = true;
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // The flag and the base check must both allow it, so a horizontal grid still does not
        // scroll vertically when enabled.
        return canScroll && super.canScrollVertically();
    }
}
