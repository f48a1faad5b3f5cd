/*
 * Places children left to right and wraps to a new line when the next child would pass the content
 * width, with fixed gaps between them. onMeasure measures each visible child, counts the line
 * breaks to find the height, and stores the line step in lineHeight. onLayout repeats the same
 * wrap test on the measured sizes and moves down by lineHeight at each break, so it depends on a
 * prior onMeasure. GONE children are skipped in both passes.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    private int horizontalSpacing = 25;
    private int verticalSpacing = 25;

    /**
     * One value for all lines: the tallest child seen plus verticalSpacing, so every line is
     * spaced by the tallest child of the whole layout.
     */
    int lineHeight = 0;

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width must be bounded for wrapping to work. This is checked only when assertions are
        // enabled.
        assert MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;

        int sizeW = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeH = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthCount = getChildCount();

        int widthTotalOfLine = getPaddingLeft();
        int heightTotal = getPaddingTop();

        // Children may use up to the available height when the parent gives AT_MOST; otherwise
        // their height is unbounded, including under EXACTLY.
        int heightMeasureSpecChild = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                ? MeasureSpec.makeMeasureSpec(sizeH, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int maxHeightOfLine = 0;

        //循环，为childView分配最大化
        for (int i = 0; i < widthCount; ++i) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int widthMeasureSpecChild = MeasureSpec.makeMeasureSpec(sizeW, MeasureSpec.AT_MOST);

            childView.measure(widthMeasureSpecChild, heightMeasureSpecChild);

            int layoutWidth=childView.getMeasuredWidth();
            int layoutHeight=childView.getMeasuredHeight();

            // A running maximum over all children so far, never reset at a line break.
            maxHeightOfLine=Math.max(maxHeightOfLine,layoutHeight+verticalSpacing);

            // With sizeW 300, spacing 25 and no padding, three 120-wide children run as follows:
            // the first ends the line total at 145, the second at 290 because 265 ≤ 300, and the
            // third wraps because 290+120 > 300.
            if (widthTotalOfLine + layoutWidth > sizeW) {
                widthTotalOfLine = getPaddingLeft();
                // Each break adds one line step. The last line is added after the loop.
                heightTotal = heightTotal + maxHeightOfLine;
            }
            widthTotalOfLine = widthTotalOfLine + layoutWidth + horizontalSpacing;

        }

        lineHeight = maxHeightOfLine;

        int height;
        // UNSPECIFIED takes all rows, AT_MOST clamps that to the available height, and EXACTLY
        // takes the given height whatever the content.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Two breaks with a line step of 80 give paddingTop + 80*2 + 80. Bottom padding is not
            // added.
            height = heightTotal + maxHeightOfLine;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST){
            heightTotal = heightTotal + maxHeightOfLine;
            height = heightTotal < sizeH ? heightTotal : sizeH;
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }

        // The width is always the full width offered, whatever the content.
        setMeasuredDimension(sizeW + getPaddingLeft() + getPaddingRight(), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int widthCount = getChildCount();

        int sizeW = r - l - getPaddingLeft() - getPaddingRight();

        int widthUsed = getPaddingLeft();
        int heightUsed = getPaddingTop();

        for (int i = 0; i < widthCount; ++i) {
            View childView = getChildAt(i);

            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            int layoutWidth = childView.getMeasuredWidth();
            int layoutHeight = childView.getMeasuredHeight();
            // Uses the same wrap test as onMeasure, so the rows line up with the measured height.
            if (widthUsed + layoutWidth > sizeW) {
                widthUsed = getPaddingLeft();
                heightUsed = heightUsed + lineHeight;
            }

            childView.layout(widthUsed, heightUsed, widthUsed + layoutWidth, heightUsed + layoutHeight);
            widthUsed = widthUsed + layoutWidth + horizontalSpacing;

        }

    }

    public int getmHorizontalSpacing() {
        return horizontalSpacing;
    }

    public void setmHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public int getmVerticalSpacing() {
        return verticalSpacing;
    }

    public void setmVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // LayoutParams here is ViewGroup.LayoutParams, so every params object passes.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attr) {
        return new LayoutParams(getContext(), attr);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Only width and height carry over into the new params.
        return new LayoutParams(p.width, p.height);
    }
}
