package com.pelmevo.zgjkj.utils;

import android.content.Context;

/** Counts as the lists show them, dp to px, and opening a link. */
public class CommonUtils {

    private CommonUtils() {
    }

    /** Below 10000 the number itself; from 10000 on, tens of thousands with one decimal: 12345 -> 1.2万. */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        long tenths = count / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "万" : (tenths / 10) + "." + (tenths % 10) + "万";
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Opens url the way the app opens links from a list (from tells where it was tapped). */
    public static boolean openLink(Context context, String url, int from) {
        return DeviceInfo.handleUrl(context, url, from);
    }
}
