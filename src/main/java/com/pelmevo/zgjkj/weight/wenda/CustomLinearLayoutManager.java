/*
 * A LinearLayoutManager that checks a flag before allowing scrolling and replaces the default
 * smooth scroll with a LinearSmoothScroller running at a fixed time per pixel that scales with
 * screen density.
 */
package com.pelmevo.zgjkj.weight.wenda;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 *
 * RecyclerView专用的LayoutManager，可控制平滑滚动速度
 *
 */
public class CustomLinearLayoutManager extends LinearLayoutManager{

    private boolean canScroll = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Scrolling is allowed only when both the flag and the manager's orientation allow it, so
        // a vertical list still answers false here.
        return canScroll && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    //控制滑动速度
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The value is milliseconds per pixel: at 480 dpi it is 100 / 480 ≈ 0.21
                        // ms, so scrolling 1000 px takes about 208 ms.
                        return 100f / (float) displayMetrics.densityDpi;
                    }
                };
        // The target must be set before startSmoothScroll, which hands the scroller to the
        // attached RecyclerView to run.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
