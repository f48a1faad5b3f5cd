/*
 * Static helpers that return the screen width in pixels and map a point to a character offset in a
 * TextView's text layout.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class DisplayTextUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
    public static int getTextOffsetAt(TextView widget, int x, int y) {
        Layout layout = widget.getLayout();
        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int textOffset = layout.getOffsetForHorizontal(line, x);
            // getOffsetForHorizontal picks the nearest boundary, which may lie right of x, so
            // stepping left gives the character under x. The method returns -1 before the TextView
            // has a layout.
            if ((int)layout.getPrimaryHorizontal(textOffset) > x) {
                textOffset = layout.getOffsetToLeftOf(textOffset);
            }
            return textOffset;
        } else {
            return -1;
        }
    }
}
