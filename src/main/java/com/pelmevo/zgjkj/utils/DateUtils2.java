/*
 * Calendar helpers that give a one-based month, a year, or a month label relative to the current
 * month.
 */
package com.pelmevo.zgjkj.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils2 {
    private static TimeZone prcZone = TimeZone.getTimeZone("PRC");
    private static TimeZone gmtZone = TimeZone.getTimeZone("GMT");

    public DateUtils2() {
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Compares year and month with the current time in the default time zone. A match gives "本月".
     * Otherwise it gives the year, "年", the one-based month and "月", so MONTH 2 of year Y gives
     * "Y年3月".
     */
    public static String getMonthLabel(Calendar calendar) {
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int year = (calendar.get(Calendar.YEAR));

        Calendar currentCalendar = toCalendar(System.currentTimeMillis());
        int currentYear = currentCalendar.get(Calendar.YEAR);

        Calendar monthCalendar = toCalendar(System.currentTimeMillis());
        int currentMonth = monthCalendar.get(Calendar.MONTH) + 1;

        if (currentMonth == month && year == currentYear) {
            return "本月";
        }
        return (calendar.get(Calendar.YEAR)) + "年" + month + "月";
    }

    public static Calendar toCalendar(long timeMill) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMill);
        return calendar;
    }
}
