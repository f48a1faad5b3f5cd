/*
 * Emoji text view that ellipsizes at the end by default, with helpers for a rounded solid-colour
 * background sized in dp and a check for text wider than the content area.
 */
package com.pelmevo.zgjkj.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.pelmevo.common.common.widget.textview.emoji.EmojiTextView;

@SuppressLint("NewApi")
public class MyTextView extends EmojiTextView {
    public MyTextView(Context context) {
        super(context);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setBackground(int radius, int color) {
        // The radius is converted from dp to pixels, then repeated eight times as an x/y pair for
        // each of the four corners.
        radius = dip2Px(radius);
        float[] r = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(r, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        drawable.getPaint().setColor(color);
        // Passing a Drawable selects View's own setBackground overload, not this int version.
        this.setBackground(drawable);
    }

    /**
     * 将dip或dp值转换为px值
     */
    private int dip2Px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest before the int cast: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 rather than 4.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获得控件的宽度
     */
    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 判断文字是否超过了控件宽度
     */
    public boolean isOverFlowed() {
        TextPaint paint = getPaint();
        // Measures the whole text as a single line against the width minus padding, ignoring
        // wrapping; before layout the width is 0, so any non-empty text counts as overflowing.
        float textLength = paint.measureText(getText().toString());
        return textLength > getAvailableWidth();
    }
}
