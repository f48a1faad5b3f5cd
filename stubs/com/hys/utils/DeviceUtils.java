// Stand-in for com.hys.utils.DeviceUtils (a utility library not served by Maven): screen size from the display metrics.
package com.hys.utils;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
