/*
 * Sets a scrolling view's bottom padding to the app bar's scroll room still unused, so the view's
 * lower edge stays on screen while the CoordinatorLayout pushes it down under an expanded app bar.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the first dependency seen is cached; every later call measures that same app bar.
        if (appBarLayout == null)
            appBarLayout = (AppBarLayout) dependency;

        boolean calChanged = super.onDependentViewChanged(parent, child, dependency);
        int off = calculateOffset(appBarLayout);

        boolean offChanged = false;
        if (off != child.getPaddingBottom()) {
            offChanged = true;
        }

        if (offChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), off);
            child.requestLayout();
        }
        // Reports a change when either the base layout offset or the padding moved, so the parent
        // lays the view out again.
        return offChanged || calChanged;
    }

    private int calculateOffset(AppBarLayout appbar) {
        // With a 300px scroll range, an expanded bar (top 0) gives 300 and a fully collapsed one
        // (top -300) gives 0.
        return appbar.getTotalScrollRange() + appbar.getTop();
    }
}
