/*
 * Static helpers: a short toast, UTF-8 URL encoding that returns the input unchanged if the
 * encoding is reported unsupported, and a fixed character set.
 */
package com.zxy.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class T {
	/**
	 * 短时间显示Toast
	 */
	public static void showShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 中文参数编码
	 */
	public static String EncodingCnString(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * 球局号可输入的字符
	 */
	public static char[] Keyboard() {
		// Returns a new 62-character array on each call: ten digits, then lowercase letters, then
		// uppercase letters.
		return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	}
}
