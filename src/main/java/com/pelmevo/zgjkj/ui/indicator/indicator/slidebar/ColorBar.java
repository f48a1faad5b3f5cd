package com.pelmevo.zgjkj.ui.indicator.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * A solid bar of one color and height; its width is set, or (0) the tab's width less the padding.
 */
public class ColorBar implements ScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Context context;
    private Drawable drawable;
    private final int height;
    private int width;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public ColorBar(Context context, int color, int height) {
        this.context = context;
        this.height = height;
        paint.setColor(color);
    }

    /** Draws the bar with this drawable instead of the color (0: back to the color). */
    public void setDrawablebg(int drawableRes) {
        drawable = drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width > 0 ? width : Math.max(0, tabWidth - paddingLeft - paddingRight);
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int indicatorHeight) {
        int bottom = indicatorHeight - paddingBottom;
        if (drawable != null) {
            drawable.setBounds(left, bottom - height, right, bottom);
            drawable.draw(canvas);
        } else {
            canvas.drawRect(left, bottom - height, right, bottom, paint);
        }
    }
}
