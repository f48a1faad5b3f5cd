/*
 * A RecyclerView that decides, on each move event, whether its parent may intercept the gesture.
 * Mostly horizontal moves keep the touches, and mostly vertical moves hand them back to the
 * parent. lastX and lastY hold the raw screen coordinates of the previous down or move event.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int lastX = 0;
    int lastY = 0;

    //根据滑动方向决定是否允许父容器拦截触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // The deltas start at 0 on every event, so only the step since the previous event is
        // compared. For example, a move from (100,200) to (110,204) gives 10 ≥ 4, and the parent
        // is blocked.
        int dealtX = 0;
        int dealtY = 0;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                dealtX += Math.abs(x - lastX);//x轴的移动距离
                dealtY += Math.abs(y - lastY);//y轴的移动距离
                //如果是在x轴上移动,则不让父容器拦截事件。
                if (dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);//否则允许父容器拦截
                }
                // lastX and lastY are updated on down and move events.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_DOWN:
                // Blocking on down keeps the parent from taking the gesture before the first move
                // decides its direction.
                getParent().requestDisallowInterceptTouchEvent(true);//按下时父容器不会拦截事件
                lastX = x;
                lastY = y;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
