package com.pelmevo.zgjkj.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Joins two pictures one above the other (a screenshot and the app's footer card under it); the
 * lower one is scaled to the upper one's width.
 */
public class BitmapUtils {

    public static Bitmap merge(Bitmap top, Bitmap bottom) {
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        int width = top.getWidth();
        int bottomHeight = Math.round(bottom.getHeight() * (width / (float) bottom.getWidth()));
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottomHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, null, new Rect(0, top.getHeight(), width, top.getHeight() + bottomHeight), null);
        return result;
    }
}
