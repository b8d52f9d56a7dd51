/*
 * Formats and parses "yyyy-MM-dd HH:mm:ss" in the default time zone, with a new SimpleDateFormat
 * on each call.
 */
package com.zxy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 当前时间
	 */
	public static String getNowTime() {
		return new SimpleDateFormat(FORMAT).format(new Date());
	}

	/**
	 * 时间字符串转秒
	 */
	public static long getTime1(String time) {
		try {
			// Whole seconds since the epoch. Unparsable text gives 0, the same value as the epoch
			// itself.
			return new SimpleDateFormat(FORMAT).parse(time).getTime() / 1000L;
		} catch (ParseException e) {
			return 0;
		}
	}
}
