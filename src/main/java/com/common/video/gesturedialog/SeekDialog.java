package com.common.video.gesturedialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.video.databinding.DialogGestureLayoutBinding;
import com.common.video.utils.TimeFormat;

/** The centred "position / duration" box shown while dragging to seek. */
public class SeekDialog extends PopupWindow {
    private final DialogGestureLayoutBinding mBinding;
    private int mFinalPosition;

    public SeekDialog(Activity activity, int position, long duration) {
        super(activity);
        mBinding = DialogGestureLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));
        setFocusable(false);
        mBinding.gestureText.setTextColor(Color.WHITE);
        mBinding.gestureImage.setVisibility(View.GONE);
        updatePosition(position, duration);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void updatePosition(int position, long duration) {
        mFinalPosition = position;
        mBinding.gestureText.setText(TimeFormat.formatMs(position) + " / " + TimeFormat.formatMs(duration));
    }

    /** The dragged-to position (already computed by the player view), kept within [0, duration]. */
    public int getTargetPosition(long duration, long position, long offset) {
        long target = position;
        if (target < 0) target = 0;
        if (target > duration) target = duration;
        return (int) target;
    }

    public int getFinalPosition() {
        return mFinalPosition;
    }
}
