/*
 * A NestedScrollView that passes each scroll-position change to one optional listener. Once it has
 * scrolled away from the top, it also passes the vertical over-scroll clamp flag. It never scrolls
 * on its own to bring a focused child into view. Callers register the listener with
 * setScrollViewListener; with none set, both hooks only run the default behaviour.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 名称：带有滚动监听的ScrollView的实现
 * 功能：ScrollView添加滚动事件监听器
 */
public class UserCenterScrollview extends NestedScrollView
{
    /**
     * 监听接口
     * 定义一接口，包含ScrollView滚动时调用和上下滚动到顶部和底部时调用这两个方法
     */
    public interface ScrollListener
    {

        /**
         * Receives the new and previous horizontal and vertical offsets exactly as onScrollChanged
         * gets them.
         */
        void onScrolled(UserCenterScrollview scrollView, int x, int y, int oldx, int oldy);

        /**
         * clampedY is true when the vertical over-scroll was clamped at an edge; it is never
         * called while scrollY is 0.
         */
        void onOverScrollY(boolean clampedY);

    }


    //定义一个全局变量监听器
    private ScrollListener scrollListener = null;


    public UserCenterScrollview(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

    }

    public UserCenterScrollview(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public UserCenterScrollview(Context context)
    {
        super(context);

    }

    /**
     * 添加滚动监听事件触发方法
     */
    public void setScrollViewListener(ScrollListener l)
    {
        // Replaces any earlier listener; passing null turns off both notifications.
        this.scrollListener = l;
    }


    /**
     * 当ScrollView滚动时，该方法会随之触发，并把滚动位置通知给监听器
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null)
        {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }


    /**
     * 纵向滚动位置不为0时，把是否到达边界通知给监听器
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // A scrollY of 0 means the view is at the top, so clamp reports there are dropped.
        if (scrollY != 0 && scrollListener != null)
        {
            scrollListener.onOverScrollY(clampedY);
        }
    }

    /**
     * Returning 0 for every rect means focus changes and child rectangle requests never move the
     * scroll position.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect)
    {
        // 返回0，子View获取焦点时不自动滚动
        return 0;
    }
}
