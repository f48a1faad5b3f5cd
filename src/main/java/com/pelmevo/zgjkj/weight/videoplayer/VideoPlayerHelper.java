package com.pelmevo.zgjkj.weight.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/** Helpers of the lesson players: the activity behind a view, sizes, times, and saved play places. */
public final class VideoPlayerHelper {
    private static final String POSITION_PREFS = "nice_video_player_position";

    private VideoPlayerHelper() {
    }

    /** The activity a (possibly wrapped) context belongs to, or null. */
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        return scanForActivity(context);
    }

    private static AppCompatActivity getAppCompActivity(Context context) {
        Activity activity = scanForActivity(context);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /** Full screen: hides the action bar and the status bar. */
    public static void hideActionBar(Context context) {
        AppCompatActivity activity = getAppCompActivity(context);
        if (activity != null) {
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                ab.setShowHideAnimationEnabled(false);
                ab.hide();
            }
        }
        Activity plain = scanForActivity(context);
        if (plain != null) {
            plain.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Back from full screen: shows the action bar and the status bar again. */
    public static void showActionBar(Context context) {
        AppCompatActivity activity = getAppCompActivity(context);
        if (activity != null) {
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                ab.setShowHideAnimationEnabled(false);
                ab.show();
            }
        }
        Activity plain = scanForActivity(context);
        if (plain != null) {
            plain.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on; 0 or less as "00:00". */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0 || milliseconds >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** Keeps where a video (by its url) was left; 0 forgets it. */
    public static void savePlayPosition(Context context, String url, long position) {
        if (url == null) return;
        prefs(context).edit().putLong(url, position).apply();
    }

    public static long getSavedPlayPosition(Context context, String url) {
        if (url == null) return 0;
        return prefs(context).getLong(url, 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(POSITION_PREFS, Context.MODE_PRIVATE);
    }
}
