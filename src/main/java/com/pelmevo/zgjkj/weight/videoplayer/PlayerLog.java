package com.pelmevo.zgjkj.weight.videoplayer;

import android.util.Log;

/** Debug log of the lesson players' state changes. */
public final class PlayerLog {
    private static final String TAG = "NiceVideoPlayer";

    private PlayerLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
