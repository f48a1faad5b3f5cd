package com.common.frame.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting and parsing with the formats the screens use. */
public class DateUtil {

    public static final String FORMAT_Y = "yyyy";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMD_CN = "yyyy年MM月dd日";
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static String date2Str(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String getCurDateStr(String format) {
        return date2Str(new Date(), format);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; null when the text does not match. */
    public static Date str2Date(String str) {
        return str2Date(str, FORMAT_YMDHMS);
    }

    public static Date str2Date(String str, String format) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse. */
    public static long getMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }

    public static long getMillis(String str) {
        Date date = str2Date(str);
        return date == null ? 0L : date.getTime();
    }

    /** Re-formats a date text; the text itself is returned when it does not match fromFormat. */
    public static String strToStr(String str, String fromFormat, String toFormat) {
        Date date = str2Date(str, fromFormat);
        return date == null ? str : date2Str(date, toFormat);
    }
}
