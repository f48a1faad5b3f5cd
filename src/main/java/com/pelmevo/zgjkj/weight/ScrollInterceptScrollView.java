/*
 * A ScrollView that takes a gesture over from its children as soon as the finger has moved
 * vertically more than the touch slop, and that reports every scroll change to one optional
 * listener. ACTION_DOWN records the starting point that later moves are measured from.
 */
package com.pelmevo.zgjkj.weight;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollInterceptScrollView extends ScrollView {

    private int downX,downY,touchSlop;

    public ScrollInterceptScrollView(Context context) {
        // The shorter constructors chain to the three-argument one, so touchSlop is set however
        // the view is built.
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Example: with a slop of 8, a down at y 200 and a move to y 209 differ by 9, so
                // the view intercepts and its children get a cancel.
                if (Math.abs(moveY - downY) > touchSlop)
                    return true;
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /** 监听滑动控件 */
    private ScrollListener scrollListener = null;

    /** 滑动控件的监听器 */
    public interface ScrollListener {

        /** 滑动事件的回调 */
        void onScroll(ScrollInterceptScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /** 设置监听器 */
    public void setScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only the last listener set is called; none is set by default, and setting null stops the
        // callbacks.
        if (scrollListener != null) {
            scrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

}
