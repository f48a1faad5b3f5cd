/*
 * Intercepts every touch so the pager itself handles each gesture. It reports a quick, short tap
 * as a click on the current page through IClick, and on each move decides whether the parent may
 * intercept. onTouchEvent records the down position and time in the down_ fields, and
 * isHorizontalScroll and isClickEvent compare later events against them. Taps are dropped until
 * setiClick supplies a listener.
 */
package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 拦截所有触摸事件的ViewPager：短按时通过IClick回调当前页，
 * 横向滑动时禁止父布局拦截，纵向滑动时交还给父布局
 * */
public class TouchDispatchViewPager extends ViewPager {

    private float down_x;
    private float down_y;
    private long down_ts;

    private IClick iClick;

    public interface  IClick{
        void onClick(int index);
    }

    public void setiClick(IClick iClick){
        this.iClick = iClick;
    }

    public TouchDispatchViewPager(Context context) {
        super(context);
    }

    public TouchDispatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes every event, including those aimed at the page views, to
        // onTouchEvent, so the children never receive touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //子View不超过一个时额外先交给父类处理一次
        if(getChildCount() <= 1){
            // With zero or one child, super.onTouchEvent sees the same event twice: here and again
            // at the end of this method.
            super.onTouchEvent(ev);
        }
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                down_x = ev.getX();
                down_y = ev.getY();
                down_ts = System.currentTimeMillis();
                if(getParent() != null){
                    // The parent is blocked from intercepting on down, so the gesture stays here
                    // until the first move decides its direction.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(getParent() != null){
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Only ACTION_UP can count as a click, never CANCEL. For example, an up 150 ms
                // after down and 10 px away is a click; 250 ms or 40 px is not.
                if(ev.getAction() == MotionEvent.ACTION_UP && isClickEvent(ev.getX(), ev.getY())){
                    if(iClick != null){
                        iClick.onClick(getCurrentItem());
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if(getParent() != null){
                    // Moving dx=50, dy=20 gives true and keeps the parent blocked; dx=10, dy=40
                    // gives false, so a vertically scrolling parent can take the gesture.
                    this.getParent().requestDisallowInterceptTouchEvent(isHorizontalScroll(ev.getX() , ev.getY()));
                }
                break;
        }
        super.onTouchEvent(ev);
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    private boolean isHorizontalScroll(float x, float y){
        return Math.abs(x - down_x) > Math.abs(y - down_y) ;
    }

    public boolean isClickEvent(float x, float y) {
        // All three limits are strict: under 200 ms, and under 30 px on each axis.
        return System.currentTimeMillis() - down_ts < 200 && Math.abs(down_x - x) < 30 && Math.abs(down_y - y) < 30;
    }
}
