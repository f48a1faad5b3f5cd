/*
 * Draws an image span centred vertically in its line. getSize reshapes the line's font metrics
 * around the drawable's height and returns its width as the advance. draw then shifts the canvas
 * so the drawable sits midway between the line's top and bottom.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 设置imageSpan垂直居中 公式：(父控件高-图片高)/2
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    // update span bounds based on size of text
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();

            int fontHeight = pfm.bottom - pfm.top;
            int drHeight = rect.bottom - rect.top;

            // Keeps the line exactly as tall as the drawable, with its middle a quarter of the
            // font height above the baseline; e.g. drawable 40 and font 20 give top 15 and bottom
            // 25, so ascent is -25 and descent 15, which totals 40.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The span advances by the drawable's right bound.
        return rect.right;
    }

    // Update image center based on height of text
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // Free space is the line height minus the drawable height, and half of it below the line
        // top centres the image; e.g. top 0, bottom 60 and drawable 40 give transY 10.
        int transY = bottom - top - b.getBounds().bottom;
        transY = transY / 2 + top;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
