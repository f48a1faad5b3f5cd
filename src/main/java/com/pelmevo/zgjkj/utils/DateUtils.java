/*
 * Formats time values: a minutes-and-seconds duration, a timestamp in a given pattern, and two
 * descriptions of a timestamp relative to the current clock. The relative helpers compare against
 * System.currentTimeMillis, so the same input gives different output as time passes.
 */
package com.pelmevo.zgjkj.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Shared instance. SimpleDateFormat holds mutable state while formatting, so use from several
     * threads needs outside synchronization.
     */
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");


    /**
     * 毫秒数转换为 mm:ss
     */
    public static String formatDuration(Long mss) {

        // The day and hour parts are computed only to find the leftover seconds; the printed
        // minutes come from the total. Example: 65,000 ms gives minutes 1 and second 5, printed
        // "01:05". A null argument throws on unboxing.
        Integer msPerSecond = 1000;
        Integer msPerminute = msPerSecond * 60;
        Integer msPerHour = msPerminute * 60;
        Integer msPerDay = msPerHour * 24;

        Long day = mss / msPerDay;
        Long hour = (mss - day * msPerDay) / msPerHour;
        Long minute = (mss - day * msPerDay - hour * msPerHour) / msPerminute;
        // Counts every minute, so hours and days fold into this field: 3,725,000 ms
        // gives hour 1, minute 2, minutes 62, second 5, printed "62:05".
        Long minutes = mss / msPerminute;
        Long second = (mss - day * msPerDay - hour * msPerHour - minute * msPerminute) / msPerSecond;

        StringBuffer sb = new StringBuffer();
        //分
        if (minutes > 0) {
            // Values under 10 get a leading zero, so each field has at least two digits.
            if (minutes >= 10) {
                sb.append(minutes + ":");
            } else {
                sb.append("0" + minutes + ":");
            }

        } else {
            sb.append("00:");
        }
        //秒
        if (second > 0) {
            if (second >= 10) {
                sb.append(second);
            } else {
                sb.append("0" + second);
            }
        } else {
            sb.append("00");
        }
        if (StringUtils.isNotEmpty(sb.toString())) {
            return sb.toString();
        }
        return "00:00";
    }


    /**
     * 按 pattern 格式化 long 类型的时间戳
     */
    public static String formatTime(long timestamp, String pattern) {
        // Builds a new formatter on every call using the default locale and time zone, so the text
        // depends on device settings.
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    /**
     * 时间戳转换为相对当前时间的描述
     */
    public static String formatRelativeTime(long time) {
        long currentTime = System.currentTimeMillis();
        // A future time gives a negative duration, which falls in the first branch and prints
        // "1秒前". Each branch floors its unit and shows at least 1. Example: 50 minutes is past 45
        // minutes, so h = 0 and the text is "1小时前".
        long duration = currentTime - time;
        long minute = 60 * 1000;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 30 * day;

        if (duration < minute) {
            long second = duration / 1000;
            return (second > 0 ? second : 1) + "秒前";
        } else if (duration < 45 * minute) {
            long m = duration / 60 / 1000;
            return (m > 0 ? m : 1) + "分钟前";
        } else if (duration < day) {
            long h = duration / 60 / 60 / 1000;
            return (h > 0 ? h : 1) + "小时前";
        } else if (duration < 2 * day) {
            // Any age from 24 up to 48 hours reads as "yesterday", whatever the calendar day.
            return "昨天";
        } else if (duration < month) {
            long d = duration / 24 / 60 / 60 / 1000;
            return (d > 0 ? d : 1) + "天前";
        } else if (duration < 336 * day) {
            // Months count as 30 days, so 100 days gives 3.
            long m = duration / 24 / 30 / 60 / 60 / 1000;
            return (m > 0 ? m : 1) + "个月前";
        } else {
            // Years count as 365 days, so 340 days gives y = 0, shown as 1.
            long y = duration / 24 / 365 / 60 / 60 / 1000;
            return (y > 0 ? y : 1) + "年前";
        }
    }

    /**
     * 显示今天 昨天 具体时间
     *
     * @param timeDiff 时间戳
     */
    public static String formatSmartTime(long timeDiff) {
        long differ = System.currentTimeMillis() - timeDiff;
        // Windows are measured back from now, not by calendar date, so a time 23 hours ago shows
        // only the clock time even if it fell on the previous day. The int products 86,400,000 and
        // 172,800,000 both fit in an int.
        if (differ < 24 * 60 * 60 * 1000) {//24小时内
            return DateUtils.formatTime(timeDiff, "HH:mm");
        } else if (differ < 48 * 60 * 60 * 1000) {//昨天
            return "昨天 " + DateUtils.formatTime(timeDiff, "HH:mm");
        } else {
            return DateUtils.formatTime(timeDiff, "yyyy年MM月dd日 HH:mm");
        }
    }


}
