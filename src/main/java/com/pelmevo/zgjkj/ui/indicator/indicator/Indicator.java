package com.pelmevo.zgjkj.ui.indicator.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.zgjkj.ui.indicator.indicator.slidebar.ScrollBar;

/**
 * A row of tabs with a bar under the selected one, driven by a pager (IndicatorViewPager).
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    IndicatorAdapter getIndicatorAdapter();

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    int getPreSelectItem();

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener listener);

    /** The pager's scroll: from position towards position + 1 by positionOffset (0..1). */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    View getItemView(int item);

    /** Makes the tab views. */
    abstract class IndicatorAdapter {
        private Runnable observer;

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            if (observer != null) observer.run();
        }

        void setObserver(Runnable observer) {
            this.observer = observer;
        }
    }

    /** Told when a tab is tapped. */
    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /**
     * Told for each tab as the selection moves: selectOffset is 0 for the selected tab and grows to
     * 1 as the tab leaves the selection; direction is 0 while moving to the next page, 1 to the
     * previous one.
     */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectOffset, int direction);
    }
}
