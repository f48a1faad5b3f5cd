/*
 * Turns list scroll callbacks into up and down events. Each onScroll first forwards the raw values
 * to onListScrolled. It then compares the first visible position and the first child's top against
 * the values kept from earlier calls, and fires onScrollUp or onScrollDown. Subclasses supply all
 * three callbacks, and the comparison state lives in this listener instance.
 */
package com.pelmevo.zgjkj.weight;

import android.widget.AbsListView;

public abstract class AutoHideScrollListener implements AbsListView.OnScrollListener {

    /**
     * Position of the first visible row as last stored; it starts at 0 and is updated only when
     * the first row changes.
     */
    private int firstVisibleItem;
    private int lastScrollTop;
    private int scrollThreshold;
    private AbsListView listView;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listView = view;
        onListScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // An empty list fires neither direction callback and leaves the stored state untouched.
        if (totalItemCount == 0) {
            return;
        }

        // With the same first row as before, the direction comes from the first child's top. For
        // example, lastScrollTop 0 and top -30 differ by 30, and since 0 > -30, onScrollUp fires.
        if (isFirstItem(firstVisibleItem)) {
            int top = getFirstChildTop();
            if (Math.abs(lastScrollTop - top) > scrollThreshold) {
                if (lastScrollTop > top) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
            }
            lastScrollTop = top;
        } else {
            // The first row changed. A higher index, for example 2 to 3, fires onScrollUp; any
            // lower index fires onScrollDown.
            if (firstVisibleItem > this.firstVisibleItem) {
                onScrollUp();
            } else {
                onScrollDown();
            }
            lastScrollTop = getFirstChildTop();
            this.firstVisibleItem = firstVisibleItem;
        }
    }

    abstract public void onScrollUp();

    abstract public void onScrollDown();

    abstract public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    private boolean isFirstItem(int firstVisibleItem) {
        return firstVisibleItem == this.firstVisibleItem;
    }

    private int getFirstChildTop() {
        if (listView == null || listView.getChildAt(0) == null)return 0;
        return listView.getChildAt(0).getTop();
    }
}
