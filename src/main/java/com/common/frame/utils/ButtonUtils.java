package com.common.frame.utils;

import android.os.SystemClock;

/** Drops a second tap that follows the last one within 500 ms. */
public class ButtonUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastClickTime;
        if (lastClickTime != 0 && elapsed >= 0 && elapsed < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
