/*
 * A RecyclerView whose touch handling can be switched off. While the flag set through
 * setCanTouchControl is false, both touch callbacks return false without calling RecyclerView, so
 * the list neither scrolls nor takes gestures away from its children; while it is true, both defer
 * to RecyclerView.
 */
package com.pelmevo.zgjkj.weight.wenda;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止触摸的RecyclerView
 */

public class AnswerRecyclerView extends RecyclerView {

    /**
     * Defaults to true, so a freshly inflated list behaves like a plain RecyclerView until a
     * caller disables it.
     */
    private boolean canTouchControl = true;

    private void initView(Context mContext) {
    }

    public AnswerRecyclerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AnswerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnswerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public void setCanTouchControl(boolean canTouchControl) {
        this.canTouchControl = canTouchControl;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if(canTouchControl){
            return super.onTouchEvent(e);
        }
        // Skipping super means no scroll or fling is started, and returning false reports the
        // event as unhandled to the parent.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if(canTouchControl){
            return super.onInterceptTouchEvent(e);
        }else{
            // Not intercepting leaves child views free to receive the gesture even while list
            // scrolling is disabled.
            return false;
        }
    }
}
