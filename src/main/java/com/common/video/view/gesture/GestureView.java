package com.common.video.view.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.common.video.listener.GestureListener;
import com.common.video.listener.ViewAction;
import com.common.video.em.ScreenMode;

/**
 * A transparent layer over the picture turning touches into player gestures: single / double tap,
 * horizontal drag (seek), vertical drag on the left half (brightness) or right half (volume).
 * Drags are reported as (start, current) coordinates; the end of a touch as onGestureEnd.
 */
public class GestureView extends View implements ViewAction {
    private static final int NONE = 0, HORIZONTAL = 1, LEFT = 2, RIGHT = 3;

    private GestureListener mGestureListener;
    private HideType mHideType;
    private final GestureDetector mDetector;
    private int mDragType = NONE;

    public GestureView(Context context) {
        super(context);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mDragType = NONE;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onDoubleTap();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                if (down == null || mGestureListener == null) return false;
                float deltaX = move.getX() - down.getX();
                float deltaY = move.getY() - down.getY();
                if (mDragType == NONE) {
                    if (Math.abs(deltaX) >= Math.abs(deltaY)) {
                        mDragType = HORIZONTAL;
                    } else {
                        mDragType = down.getX() < getWidth() / 2f ? LEFT : RIGHT;
                    }
                }
                if (mDragType == HORIZONTAL) {
                    mGestureListener.onHorizontalDistance(down.getX(), move.getX());
                } else if (mDragType == LEFT) {
                    mGestureListener.onLeftVerticalDistance(down.getY(), move.getY());
                } else {
                    mGestureListener.onRightVerticalDistance(down.getY(), move.getY());
                }
                return true;
            }
        });
    }

    public void setOnGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mDragType != NONE && mGestureListener != null) mGestureListener.onGestureEnd();
            mDragType = NONE;
        }
        return handled;
    }

    public void setHideType(HideType hideType) {
        mHideType = hideType;
    }

    @Override
    public void reset() {
        mHideType = null;
    }

    @Override
    public void show() {
        if (mHideType == HideType.End) return;
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(HideType hideType) {
        if (mHideType != HideType.End) mHideType = hideType;
        setVisibility(GONE);
    }

    @Override
    public void setScreenModeStatus(ScreenMode screenMode) {
    }
}
