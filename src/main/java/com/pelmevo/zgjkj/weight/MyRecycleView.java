/*
 * A RecyclerView that never takes touches from its children and consumes every touch that reaches
 * it without passing it on to RecyclerView, so touch scrolling through the base class does not
 * run.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        //不拦截触摸事件
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        //自己处理触摸事件
        return true;
    }
}
