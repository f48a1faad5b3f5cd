/*
 * Static helpers that read the current clock and return it as a Timestamp, as display text, or as
 * a file-name stamp.
 */
package com.pelmevo.zgjkj.utils.scan;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	public static Timestamp currentTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}
	
	public static String currentTimestampText() {
		String time = currentTimestamp().toString();
		// Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, so keeping 19 characters drops
		// the dot and the fraction.
		return time.substring(0, 19);
	}

	public static String currentFileStamp() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

}
