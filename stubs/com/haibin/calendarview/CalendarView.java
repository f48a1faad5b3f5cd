// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): shows one month through a MonthView (the
// class named by the app:month_view attribute), moves between months, keeps the selected day and the marked days, and
// tells the listeners about month changes and selections.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mYear;
    private int mMonth;
    Calendar mSelected;
    final Map<String, Calendar> mSchemes = new HashMap<>();
    private final MonthView mMonthView;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mCurYear;
        mMonth = mCurMonth;
        String monthViewClass = attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view");
        mMonthView = createMonthView(context, monthViewClass);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null && !className.isEmpty()) {
            try {
                Class<?> c = context.getClassLoader().loadClass(className);
                return (MonthView) c.getConstructor(Context.class).newInstance(context);
            } catch (Exception ignored) {
            }
        }
        return new PlainMonthView(context);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** The days of the shown month (only those of the month itself). */
    public List<Calendar> getCurrentMonthCalendars() {
        List<Calendar> out = new ArrayList<>();
        for (Calendar c : mMonthView.mItems) {
            if (c.isCurrentMonth()) {
                out.add(c);
            }
        }
        return out;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        mMonthView.invalidate();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        mMonthView.invalidate();
    }

    public void scrollToPre() {
        if (mMonth == 1) {
            moveTo(mYear - 1, 12);
        } else {
            moveTo(mYear, mMonth - 1);
        }
    }

    public void scrollToNext() {
        if (mMonth == 12) {
            moveTo(mYear + 1, 1);
        } else {
            moveTo(mYear, mMonth + 1);
        }
    }

    /** Shows the month of the given day and selects that day. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = newDay(year, month, day);
        moveTo(year, month);
        select(target, false);
    }

    private void moveTo(int year, int month) {
        if (year == mYear && month == mMonth) {
            return;
        }
        mYear = year;
        mMonth = month;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    void onDayClicked(Calendar calendar) {
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private Calendar newDay(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(year == mYear && month == mMonth);
        c.setCurrentDay(year == mCurYear && month == mCurMonth && day == mCurDay);
        return c;
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        int cells = ((lead + days + 6) / 7) * 7;
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            items.add(newDay(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH)));
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setup(this, items);
    }

    /** The month view used when the layout names none: a filled circle for the selected day and the day numbers. */
    static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(android.graphics.Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mCurDayTextPaint);
        }

        @Override
        protected void onDrawText(android.graphics.Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            android.graphics.Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            android.graphics.Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y + mItemHeight / 2f - (fm.descent + fm.ascent) / 2f;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, baseline, paint);
        }
    }
}
