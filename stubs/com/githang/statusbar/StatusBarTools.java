// Stand-in for StatusBarCompat (com.githang:status-bar-compat, not served): the status bar's height, from the
// framework's status_bar_height dimension.
package com.githang.statusbar;

import android.content.Context;

public class StatusBarTools {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
