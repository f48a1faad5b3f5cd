/*
 * A NestedScrollView that leaves horizontal drags to its children: once a move has gone further
 * sideways than the touch slop from where the finger went down, it declines to intercept. All
 * other events go through the normal NestedScrollView logic.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/*
 *功能：嵌套滑动(NestedScrollView)
 *
 */
public class MyNestedScrollView extends NestedScrollView{


    private int touchSlop;
    private int downX,downY,moveY,moveX;

    public MyNestedScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                moveX = (int) ev.getRawX();
                // Raw screen coordinates are compared with the ACTION_DOWN values, so DOWN must
                // come first; with a slop of 8, a move from x 100 to 110 is not intercepted, and
                // super is skipped for that event.
                if(Math.abs(moveX - downX) > touchSlop) //判断X轴滑动
                    return false;
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

}
