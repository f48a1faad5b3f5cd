// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): draws one month as a 7-column grid of days
// (with the neighbouring months' days greyed), asking the subclass to draw the selected day, the marks and the numbers;
// a tap selects a day of the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;

    CalendarView mOwner;
    final List<Calendar> mItems = new ArrayList<>();
    private int mRows = 6;

    public MonthView(Context context) {
        super(context);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        setupText(mCurMonthTextPaint, 0xFF111111, sp);
        setupText(mOtherMonthTextPaint, 0xFFBBBBBB, sp);
        setupText(mCurDayTextPaint, 0xFFFF5959, sp);
        setupText(mSelectTextPaint, Color.WHITE, sp);
        setupText(mSchemeTextPaint, 0xFF111111, sp);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF0096FC);
    }

    private static void setupText(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    void setup(CalendarView owner, List<Calendar> items) {
        mOwner = owner;
        mItems.clear();
        mItems.addAll(items);
        mRows = (items.size() + 6) / 7;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMeasuredDimension(width, itemHeight * mRows);
    }

    /** Draws the selected day's background; true lets the marks be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a day's mark. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws a day's number. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / mRows;
        Calendar selected = mOwner == null ? null : mOwner.mSelected;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            Calendar marked = mOwner == null ? null : mOwner.mSchemes.get(calendar.toString());
            boolean hasScheme = marked != null && marked.hasScheme();
            if (hasScheme) {
                calendar.setScheme(marked.getScheme());
                calendar.setSchemeColor(marked.getSchemeColor());
            } else {
                calendar.setScheme(null);
            }
            boolean isSelected = calendar.equals(selected);
            if (isSelected) {
                boolean drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme);
                if (drawScheme && hasScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = ((int) event.getY() / mItemHeight) * 7 + (int) event.getX() / mItemWidth;
            if (index >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth() && mOwner != null) {
                mOwner.onDayClicked(mItems.get(index));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
