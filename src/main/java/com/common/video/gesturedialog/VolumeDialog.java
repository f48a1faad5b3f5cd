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
import com.common.video.em.ScreenMode;

/** The centred volume box (0-100) shown while dragging on the right half of the picture. */
public class VolumeDialog extends PopupWindow {
    private final DialogGestureLayoutBinding mBinding;
    private final float mInitVolume;
    private ScreenMode mScreenMode = ScreenMode.Small;

    public VolumeDialog(Activity activity, float initVolume) {
        super(activity);
        mInitVolume = initVolume;
        mBinding = DialogGestureLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));
        setFocusable(false);
        mBinding.gestureText.setTextColor(Color.WHITE);
        mBinding.gestureImage.setVisibility(View.GONE);
        updateVolume(initVolume);
    }

    public void setScreenMode(ScreenMode screenMode) {
        mScreenMode = screenMode;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, mScreenMode == ScreenMode.Full ? 0 : -parent.getHeight() / 8);
    }

    public void updateVolume(float volume) {
        mBinding.gestureText.setText("音量 " + (int) volume + "%");
    }

    /** The volume after a drag: the start volume less the drag's percentage (up is louder), 0-100. */
    public float getTargetVolume(int changePercent) {
        float target = mInitVolume - changePercent;
        if (target > 100) target = 100;
        if (target < 0) target = 0;
        return target;
    }
}
