/*
 * Reads the screen size in pixels and converts dp and sp values to pixels using the context's
 * display density.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Uses real metrics, which include the area taken by system bars, so this can exceed
     * getScreenHeight.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;
        return heightPixels;
    }

    /**
     * Filled once from the first context passed in and never refreshed, so width and height stay
     * those of the first call, even after rotation.
     */
    private static DisplayMetrics cachedMetrics;

    private static DisplayMetrics getCachedMetrics(Context context) {
        if (cachedMetrics != null)
            return cachedMetrics;
        cachedMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(cachedMetrics);
        return cachedMetrics;
    }

    public static int getScreenWidth(Context context) {
        return getCachedMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getCachedMetrics(context).heightPixels;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * giving 28.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Uses scaledDensity, so the result also follows the user's font size setting.
     */
    public static int spToPx(float sp, Context context) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
