/*
 * Parses "yyyy-MM-dd" strings in the default time zone, with a new SimpleDateFormat on each call.
 * One method returns epoch milliseconds and throws ParseException on bad input; the other returns
 * a Date, or null on bad input.
 */
package com.zxy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	private static final String FORMAT = "yyyy-MM-dd";

	/**
	 * 日期字符串转毫秒
	 */
	public static long verifyDateformString(String date) throws ParseException {
		return new SimpleDateFormat(FORMAT).parse(date).getTime();
	}

	/**
	 * 日期字符串转Date
	 */
	public static Date parse(String date) {
		try {
			return new SimpleDateFormat(FORMAT).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
