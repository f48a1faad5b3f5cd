/*
 * Places children left to right and wraps to a new row whenever the next child would cross the
 * right padding edge. onMeasure measures each visible child against the inner width, tracks the
 * tallest child height plus vertical spacing, and stores that in lineHeight. onLayout then repeats
 * the same wrapping walk and steps down by lineHeight at each wrap, so a measure pass must come
 * before layout. Children marked GONE take no space, and only plain width and height layout params
 * are used.
 */
package com.pelmevo.common.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 水平流式布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * 水平间距
     */
    private int horizontalSpacing = 25;
    /**
     * 竖直间距
     */
    private int verticalSpacing = 25;

    /**
     * This is the only constructor, so the view has to be inflated from XML or built with an
     * explicit AttributeSet.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Written at the end of onMeasure and read by onLayout as the fixed distance between rows;
     * while it is still 0, every row would sit at the top padding.
     */
    int lineHeight = 0;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        int width = r - l;
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        // Walks children in index order. With width 300, no padding and 25px horizontal spacing,
        // three 100px-wide children go at x 0 and 125, and the third wraps because 250 + 100
        // exceeds 300.
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                if (xpos + childw > width - getPaddingRight()) {
                    xpos = getPaddingLeft();
                    // Every row advances by the same lineHeight, the measured maximum, so rows
                    // stay evenly spaced even when a row holds only short children.
                    ypos += lineHeight;
                }
                child.layout(xpos, ypos, xpos + childw, ypos + childh);
                xpos += childw + horizontalSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes exclude padding. The reported width is always the full spec size,
        // whatever the width mode.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();// 宽的values

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();// 高的values

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int mWidth = sizeWidth + getPaddingLeft() + getPaddingRight();
        int mHeight = sizeHeight + getPaddingTop() + getPaddingBottom();
        final int childCount = getChildCount();
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int childHeightMeasureSpec;
        // Children get an AT_MOST height cap only when the parent itself is AT_MOST; under EXACTLY
        // or UNSPECIFIED they measure with no height limit.
        if (modeHeight == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int maxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child may take up to the whole inner width, so a child is asked to fit
                // within one full row.
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST);
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                int childw = child.getMeasuredWidth();
                // maxHeight is a running maximum that already includes verticalSpacing, so each
                // wrap adds the tallest height seen so far, and the last row also carries spacing
                // below it.
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + verticalSpacing);

                // The same break test as onLayout, written relative to the left padding, so both
                // passes agree on where each row wraps.
                if (xpos + childw > getPaddingLeft() + sizeWidth) {
                    xpos = getPaddingLeft();
                    ypos += maxHeight;
                }
                xpos += childw + horizontalSpacing;
            }
        }
        lineHeight = maxHeight;
        // Under EXACTLY neither branch runs, so the height stays the full spec size.
        if (modeHeight == MeasureSpec.UNSPECIFIED) {
            // With 40px-tall children, 25px vertical spacing and two rows, maxHeight is 65 and
            // ypos ends at 65, giving 130 plus the bottom padding.
            mHeight = ypos + maxHeight + getPaddingBottom();
        } else if (modeHeight == MeasureSpec.AT_MOST) {
            // AT_MOST shrinks the height to the content when the content is smaller, but never
            // grows past the offered size.
            if ((ypos + maxHeight + getPaddingBottom()) < mHeight) {
                mHeight = ypos + maxHeight + getPaddingBottom();
            }

        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Copies only width and height and drops any margins, since layout places children without
        // margins.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Accepts any non-null params, so params from another parent type are kept as they are
        // rather than converted.
        return p != null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 获取水平间距
     */
    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    /**
     * 获取竖直间距
     */
    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    /**
     * 设置水平间距
     */
    public void setHorizontalSpacing(int pixelHorizontalSpaceing) {
        horizontalSpacing = pixelHorizontalSpaceing;
    }

    /**
     * 设置竖直间距
     */
    public void setVerticalSpacing(int pixelVerticalSpacing) {
        verticalSpacing = pixelVerticalSpacing;
    }
}
