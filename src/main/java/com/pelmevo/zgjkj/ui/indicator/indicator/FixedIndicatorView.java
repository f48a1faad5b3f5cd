package com.pelmevo.zgjkj.ui.indicator.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmevo.zgjkj.ui.indicator.indicator.slidebar.ScrollBar;

/**
 * Tabs side by side sharing the width (or, in wrap mode, each as wide as its view), with the scroll
 * bar drawn under the selected tab and following the pager's scroll.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private int preSelectItem = -1;
    private int scrollPosition;
    private float scrollOffset;
    private boolean splitEvenly = true;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** false: each tab as wide as its view (the scrolling indicator's mode). */
    public void setSplitAuto(boolean splitEvenly) {
        this.splitEvenly = splitEvenly;
        updateTabs();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                updateTabs();
            }
        });
        updateTabs();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    private void updateTabs() {
        if (adapter == null) return;
        removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, null, this);
            if (tab.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) tab.getParent()).removeView(tab);
            }
            LayoutParams lp = splitEvenly
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pre = currentItem;
                    setCurrentItem(position, true);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(v, position, pre);
                    }
                }
            });
            addView(tab, lp);
        }
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        setCurrentItem(currentItem, false);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || (adapter != null && item >= adapter.getCount() && adapter.getCount() > 0)) return;
        if (item != currentItem) preSelectItem = currentItem;
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == item);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i, i == item ? 0f : 1f, 0);
            }
        }
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public int getPreSelectItem() {
        return preSelectItem;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        setCurrentItem(currentItem, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (onTransitionListener != null && positionOffset > 0) {
            int direction = position >= currentItem ? 0 : 1;
            View from = getChildAt(position);
            View to = getChildAt(position + 1);
            if (from != null) onTransitionListener.onTransition(from, position, positionOffset, direction);
            if (to != null) onTransitionListener.onTransition(to, position + 1, 1 - positionOffset, direction);
        }
        invalidate();
    }

    @Override
    public View getItemView(int item) {
        return getChildAt(item);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || getChildCount() == 0) return;
        View from = getChildAt(Math.min(scrollPosition, getChildCount() - 1));
        View to = getChildAt(Math.min(scrollPosition + 1, getChildCount() - 1));
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        float center = fromCenter + (toCenter - fromCenter) * scrollOffset;
        int width = scrollBar.getWidth((int) (from.getWidth() + (to.getWidth() - from.getWidth()) * scrollOffset));
        scrollBar.draw(canvas, (int) (center - width / 2f), (int) (center + width / 2f), getHeight());
    }
}
