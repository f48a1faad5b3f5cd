package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A tint behind the status bar of a screen whose window is translucent there (its content then lies
 * under the bar): a view of the bar's height at the top of the window, in the tint colour.
 */
public class StatusBarHelper {

    private final Activity activity;
    private final View tintView;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
        tintView = new View(activity);
        int height = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        tintView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        tintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView);
    }

    /** Shows the tint; only a window translucent under the status bar has room for it. */
    public void setStatusBarTintEnabled(boolean enabled) {
        boolean translucent = (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        tintView.setVisibility(enabled && translucent ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
