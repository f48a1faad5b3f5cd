package com.common.video.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's physical orientation while started and tells the player when it turns to
 * portrait, landscape, or reverse landscape (each once per change).
 */
public class OrientationWatchDog {
    public interface OnOrientationListener {
        void changedToLandForwardScape(boolean value);

        void changedToLandReverseScape(boolean value);

        void changedToPortrait(boolean value);
    }

    private enum Orientation { Port, Land, LandReverse }

    private final Context mContext;
    private OrientationEventListener mListener;
    private OnOrientationListener mOnOrientationListener;
    private Orientation mLast = Orientation.Port;

    public OrientationWatchDog(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    public void startWatch() {
        if (mListener == null) {
            mListener = new OrientationEventListener(mContext) {
                @Override
                public void onOrientationChanged(int degrees) {
                    if (degrees == ORIENTATION_UNKNOWN) return;
                    Orientation now;
                    if (degrees < 20 || degrees > 340) {
                        now = Orientation.Port;
                    } else if (degrees > 250 && degrees < 290) {
                        now = Orientation.Land;
                    } else if (degrees > 70 && degrees < 110) {
                        now = Orientation.LandReverse;
                    } else {
                        return;
                    }
                    if (now == mLast || mOnOrientationListener == null) return;
                    mLast = now;
                    if (now == Orientation.Port) {
                        mOnOrientationListener.changedToPortrait(true);
                    } else if (now == Orientation.Land) {
                        mOnOrientationListener.changedToLandForwardScape(true);
                    } else {
                        mOnOrientationListener.changedToLandReverseScape(true);
                    }
                }
            };
        }
        mListener.enable();
    }

    public void stopWatch() {
        if (mListener != null) mListener.disable();
    }

    public void destroy() {
        stopWatch();
        mListener = null;
    }
}
