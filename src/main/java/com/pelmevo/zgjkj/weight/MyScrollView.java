/*
 * A ScrollView that never intercepts hover events, so they reach the child under the pointer;
 * touch handling is unchanged.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 不拦截悬停事件的ScrollView
 */
public class MyScrollView extends ScrollView{

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {

        //停止进行事件拦截
        return false ;
    }
}
