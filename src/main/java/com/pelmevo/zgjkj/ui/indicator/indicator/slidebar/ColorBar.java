package com.pelmevo.zgjkj.ui.indicator.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A solid bar of one color and height; its width is set, or (0) the tab's width less the padding.
 */
public class ColorBar implements ScrollBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private int width;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public ColorBar(Context context, int color, int height) {
        this.height = height;
        paint.setColor(color);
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
        canvas.drawRect(left, bottom - height, right, bottom, paint);
    }
}
