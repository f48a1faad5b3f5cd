/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm" and converts date text between two patterns,
 * using the default time zone.
 */
package com.pelmevo.zgjkj.utils;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return sdf.format(timestamp);
    }

    /**
     * Parses with the default locale and time zone and reformats. Text that doesn't match
     * srcPattern throws ParseException to the caller.
     */
    public static String convertDateFormat( String srcPattern, String dstPattern, @NonNull String src ) throws ParseException {
        SimpleDateFormat sdfGMT = new SimpleDateFormat( srcPattern );
        Date date = sdfGMT.parse( src.toString() );
        SimpleDateFormat sdf = new SimpleDateFormat( dstPattern );
        return sdf.format( date );
    }
}
