/*
 * Keeps the seek and volume gesture popups for one activity. Each dialog is created on its first
 * show and dropped on dismiss, so the next show builds a fresh one. Seek and volume updates go to
 * the current dialog, so they must come between a show and its dismiss. Brightness is tracked only
 * as a stored percent: showBrightness records the baseline, and updateBrightness derives a clamped
 * target from it. The screen mode is stored here and handed to the volume dialog each time it is
 * shown.
 */
package com.common.video.view.gesture;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.common.video.em.ScreenMode;
import com.common.video.gesturedialog.SeekDialog;
import com.common.video.gesturedialog.VolumeDialog;

/**
 * <p>
 * 手势dialog 管理类
 */
public class GestureDialogManager {

    private final Activity mActivity;
    private SeekDialog mSeekDialog = null;
    private VolumeDialog mVolumeDialog = null;
    /**
     * Baseline brightness percent set by showBrightness; it is 0 until then.
     */
    private int mCurrentBrightness;
    private ScreenMode mCurrentScreenMode = ScreenMode.Small;

    /**
     * Construct
     *
     * @param activity {@link Activity}
     */
    public GestureDialogManager(final Activity activity) {
        mActivity = activity;
    }

    /**
     * Get Current Activity Brightness
     *
     * @param activity {@link Activity}
     * @return integer = 10~100
     */
    public static int getActivityBrightness(Activity activity) {
        if (activity != null) {
            final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            final float f = lp.screenBrightness;
            // Clamps to 0.1..1.0 before scaling, so a negative value such as the window's unset
            // brightness of -1 reports 10, and values above 1 report 100.
            return (int) ((f > 1.0F ? 1.0F : (f < 0.1F ? 0.1F : f)) * 100.0F);
        }
        return 0;
    }

    public int dismissSeekDialog() {
        // -1 signals that no seek dialog was showing, so there is no position to apply.
        int to = -1;
        if (mSeekDialog != null && mSeekDialog.isShowing()) {
            to = mSeekDialog.getFinalPosition();
            mSeekDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showSeekDialog constructs a
        // new one.
        mSeekDialog = null;
        return to;
    }

    public void dismissVolumeDialog() {
        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            mVolumeDialog.dismiss();
        }
        mVolumeDialog = null;
    }

    public boolean isVolumeDialogIsShow() {
        if (mVolumeDialog == null) {
            return false;
        }
        return mVolumeDialog.isShowing();
    }

    public void showSeekDialog(View rootView, int duration, long page) {
        if (mSeekDialog == null) {
            mSeekDialog = new SeekDialog(mActivity, duration, page);
        }
        // A repeated call while the dialog is visible does nothing, so its arguments are ignored
        // until dismissal; later positions go through updateSeekDialog.
        if (!mSeekDialog.isShowing()) {
            mSeekDialog.show(rootView);
            mSeekDialog.updatePosition(duration, page);
        }
    }

    /**
     * @param rootView view
     * @param page     音量
     */
    public void showVolumeDialog(View rootView, float page) {
        if (mVolumeDialog == null) {
            mVolumeDialog = new VolumeDialog(mActivity, page);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.setScreenMode(mCurrentScreenMode);
            mVolumeDialog.show(rootView);
            mVolumeDialog.updateVolume(page);
        }
    }

    public void updateSeekDialog(long duration, long page, long touPage) {
        // Throws a NullPointerException unless showSeekDialog ran after the last
        // dismissSeekDialog.
        int position = mSeekDialog.getTargetPosition(duration, page, touPage);
        mSeekDialog.updatePosition(position, duration);
    }

    public float updateVolumeDialog(int position) {
        float volume = mVolumeDialog.getTargetVolume(position);
        mVolumeDialog.updateVolume(volume);
        return volume;
    }

    public void updateSeekDialog(long currentPosition, int duration) {
        mSeekDialog.updatePosition(duration, currentPosition);
    }

    public int getTargetBrightnessPercent(int offset) {
        // Subtracting means a positive offset dims the screen; e.g. baseline 60 with offset -50
        // gives 110, clamped to 100, and offset 70 gives -10, clamped to 0.
        int percent = mCurrentBrightness - offset;
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) percent = 0;

        return percent;
    }

    public void setCurrentScreenMode(ScreenMode screenMode) {
        mCurrentScreenMode = screenMode;
    }

    public void showBrightness(int percent) {
        this.mCurrentBrightness = percent;
    }

    /**
     * The argument is treated as an offset from the stored baseline, not as an absolute
     * brightness.
     */
    public int updateBrightness(int currentBrightness) {
        return getTargetBrightnessPercent(currentBrightness);
    }
}
