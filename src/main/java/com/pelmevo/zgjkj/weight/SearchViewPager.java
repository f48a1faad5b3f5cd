/*
 * A ViewPager whose swipe paging can be turned off with setCanScroll; while it is off, the pager
 * neither intercepts nor handles touches and returns them unconsumed. setCurrentItem(int) always
 * switches page without the smooth scroll and still works while swiping is off.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 有条件禁止滑动的ViewPager
 */
public class SearchViewPager extends ViewPager {


    /**
     * 是否可以进行滑动
     */
    private boolean canScroll = true;
    public SearchViewPager(Context context) {
        super(context);
    }

    public SearchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置viewpager是否可以左右滑动
     * @param canScroll
     */
    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (canScroll) {
            //允许进行滑动
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for ACTION_DOWN as well means this pager receives no later events of
        // that gesture.
        if (canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
