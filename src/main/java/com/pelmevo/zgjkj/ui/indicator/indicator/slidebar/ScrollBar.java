package com.pelmevo.zgjkj.ui.indicator.indicator.slidebar;

import android.graphics.Canvas;

/**
 * The bar an indicator draws under its selected tab.
 */
public interface ScrollBar {
    /** Width of the bar for a tab of tabWidth (the bar's own width, or the tab's). */
    int getWidth(int tabWidth);

    int getHeight();

    /** Draws the bar into left..right at the bottom of an indicator of the given height. */
    void draw(Canvas canvas, int left, int right, int indicatorHeight);
}
