/*
 * Blocking GET and form POST helpers that return the response body as UTF-8 text, or null on any
 * exception. open applies the timeouts and the stored cookie to each connection, and read replaces
 * the cookie. The order of calls is therefore open, write any body, then read. HttpUtils uses the
 * same two package-level methods for its uploads.
 */
package com.zxy.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 同步的HTTP请求（在子线程里调用），失败时返回null。
 * 登录返回的会话Cookie保存在这里，之后的每个请求都带上，不管是哪个域名。
 */
public class HttpUtilsNetWork {
	/**
	 * Holds only the name=value pair of the Set-Cookie header last read. It is static, so it is
	 * shared by every caller and thread.
	 */
	public static String cookie;

	/** 表单POST，map可以为空 */
	public static String TpostRequest(String url, Map<String, String> map, Context context) {
		try {
			StringBuilder sb = new StringBuilder();
			// The map must not be null, and an empty map sends an empty body. For example, {"q":"a
			// b"} is encoded as "q=a+b".
			for (Map.Entry<String, String> e : map.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = open(url);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(sb.toString().getBytes("UTF-8"));
			out.close();
			return read(conn);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** GET请求 */
	public static String getContent(String url, Context context) {
		try {
			return read(open(url));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connect timeout is 10 s and read timeout is 20 s. A timeout surfaces as an exception, so
		// the public methods return null.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		return conn;
	}

	/** 读出返回内容（UTF-8），并记下服务器发来的Cookie */
	static String read(HttpURLConnection conn) throws IOException {
		// Reading a header makes the connection send the request, so a POST body must be fully
		// written first. Attributes after the first ';' are dropped, so "SID=1; Path=/" is stored
		// as "SID=1".
		String c = conn.getHeaderField("Set-Cookie");
		if (c != null) {
			cookie = c.split(";")[0];
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			bos.write(buf, 0, n);
		}
		in.close();
		return bos.toString("UTF-8");
	}
}
