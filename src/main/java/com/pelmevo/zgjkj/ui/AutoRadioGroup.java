package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

public class AutoRadioGroup extends RadioGroup {
    public static final String TAG = "AutoRadioGroup";
    private static final int DEFAULT_HORIZONTAL_SPACING = 8; // dp
    private static final int DEFAULT_VERTICAL_SPACING = 10;

    private int horizontalSpacing = 0; // 横线间距
    private int verticalSpacing = 0; // 竖线间距

    public AutoRadioGroup(Context context) {
        this(context, null);
    }

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HORIZONTAL_SPACING,
                getResources().getDisplayMetrics());
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_VERTICAL_SPACING,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();

        int boundlessWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int boundlessHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int count = getChildCount();
        int row = 0;
        int xpos = 0;
        int ypos = 0;
        int rowTop = 0;
        int rowHeight = 0;
        boolean placed = false;

        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }

            child.measure(boundlessWidthSpec, boundlessHeightSpec);
            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            boolean newLine = !placed;
            placed = true;
            if (newLine) {

                xpos += childw;
            } else {
                xpos += horizontalSpacing + childw;
            }
            int prevRowHeight = rowHeight;
            rowHeight = Math.max(rowHeight, childh);
            ypos = rowTop + rowHeight;
            if (xpos > contentWidth) {
                if (newLine) {

                    xpos = contentWidth;
                } else {
                    // 当前view放入下一行
                    xpos = childw;
                    row++;
                    rowTop += prevRowHeight + verticalSpacing;
                    rowHeight = childh;

                }
                ypos = rowTop + rowHeight;
            }

        }
        Log.d(TAG, "onMeasure y:" + ypos + "  row:" + row);
        setMeasuredDimension(width, ypos + getPaddingTop() + getPaddingBottom());
    }

    private Point generator(View child) {
        return null;
    }

    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        int count = getChildCount();
        int width = arg3 - arg1 - getPaddingLeft() - getPaddingRight();
        int row = 0;
        int xpos = 0;
        int ypos = 0;
        int rowTop = 0;
        int rowHeight = 0;
        boolean placed = false;

        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();

            boolean newLine = !placed;
            placed = true;

            if (newLine) {
                xpos += childw;
            } else {
                xpos += horizontalSpacing + childw;
            }
            int prevRowHeight = rowHeight;
            rowHeight = Math.max(rowHeight, childh);
            ypos = rowTop + childh;
            if (xpos > width) {
                if (newLine) {

                    xpos = width;
                } else {
                    // 当前view放入下一行
                    xpos = childw;
                    row++;
                    rowTop += prevRowHeight + verticalSpacing;
                    rowHeight = childh;

                }
                ypos = rowTop + childh;
            }
            child.layout(getPaddingLeft() + xpos - childw, getPaddingTop() + ypos - childh,
                    getPaddingLeft() + xpos, getPaddingTop() + ypos);

        }
    }

    /**
     * 判断当前行是否含有多个元素
     */
    private boolean findChildByRowTag(int row) {
        if (getChildCount() <= 0) {
            return false;
        }

        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            try {
                if (child.getTag() != null && row == (Integer) child.getTag()) {
                    rows += 1;
                }

            } catch (Exception e) {
                return false;
            }

        }

        return rows > 1;
    }

    private void clearTag() {
        int count = getChildCount();
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {

            getChildAt(i).setTag(null);
        }
    }

}
