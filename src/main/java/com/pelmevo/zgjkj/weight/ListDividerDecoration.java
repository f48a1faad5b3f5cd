/*
 * Reserves and paints dividers between the items of a vertical or horizontal linear RecyclerView
 * list. getItemOffsets leaves a gap after each item, and for adapter position 0 also one before
 * it. onDraw then fills the gaps, drawing horizontal lines for a vertical list and vertical lines
 * for a horizontal one. Gaps are sized by dividerSize when no drawable divider is set, and by the
 * drawable's intrinsic size otherwise.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义RecyclerView 的ItemDecoration
 */

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private Paint dividerPaint;
    private int orientation;
    private int dividerSize = 2;

    /**
     * 设置分割线
     *
     * @param context 上下文
     * @param orientation
     */
    public ListDividerDecoration(Context context, int orientation,int dividerSize,int color) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws during construction.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        this.dividerSize = dividerSize;

        // Anti-aliased fill paint in the given colour; the draw methods paint with it whenever it
        // is non-null.
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable, dividerSize decides the gaps; e.g. dividerSize 2 in a vertical list
        // gives position 0 a top and bottom of 2, and every later item only a bottom of 2.
        if (null == divider) {
            if (parent.getChildAdapterPosition(view) == 0) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.set(0, dividerSize, 0, dividerSize);
                } else {
                    outRect.set(dividerSize, 0, dividerSize, 0);
                }
            } else {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.set(0, 0, 0, dividerSize);
                } else {
                    outRect.set(0, 0, dividerSize, 0);
                }
            }
            return;
        }
        // With a drawable, only the trailing gap is reserved, sized by the drawable's intrinsic
        // height or width.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The helpers are named by line direction: a vertical list stacks its items, so its
        // dividers are horizontal lines, and the reverse holds for a horizontal list.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /*************************
     * 绘制竖线(在item右侧)
     ***********************/
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Lines span the list's padded height and start just past each child's right margin,
        // filling the trailing gap reserved in getItemOffsets.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (null != dividerPaint) {
                // When both a drawable and the paint are present, both draw the same rectangle,
                // with the paint on top.
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /*************************
     * 绘制横线(在item下方，第一个item上方也加一条)
     ***********************/
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Lines span the list's padded width, and each visible child gets one below its bottom
        // margin.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Only adapter position 0 gets the leading gap reserved in getItemOffsets, and the
            // line is drawn inside that gap above the child.
            if (parent.getChildAdapterPosition(child) == 0) {//第一个加
                final int bottom = child.getTop() - params.topMargin;
                final int top = bottom - dividerSize;
                if (null != divider) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (null != dividerPaint) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
            // Sits directly under the child; e.g. child bottom 200, margin 0 and dividerSize 2
            // cover y 200 to 202.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (null != divider) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (null != dividerPaint) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
