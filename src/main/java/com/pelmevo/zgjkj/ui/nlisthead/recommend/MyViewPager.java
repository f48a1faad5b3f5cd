package com.pelmevo.zgjkj.ui.nlisthead.recommend;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A banner pager that tells its listener which page was tapped (a single tap, not a swipe).
 */
public class MyViewPager extends ViewPager {

    /** Told the position of the page tapped. */
    public interface onSimpleClickListener {
        void setOnSimpleClickListenr(int position);
    }

    private onSimpleClickListener simpleClickListener;
    private final GestureDetector gestureDetector;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (simpleClickListener != null) {
                    simpleClickListener.setOnSimpleClickListenr(getCurrentItem());
                }
                return false;
            }
        });
    }

    public void setOnSimpleClickListener(onSimpleClickListener listener) {
        this.simpleClickListener = listener;
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }
}
