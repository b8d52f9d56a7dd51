/*
 * Saves bitmaps to external storage and uploads files as multipart/form-data. writePart emits one
 * part framed by BOUNDARY, and callers write all their parts before the closing "--BOUNDARY--"
 * line, as postImage does here and MultiPartRequestx does for Volley. postImage opens its
 * connection through HttpUtilsNetWork.open and reads through HttpUtilsNetWork.read, so the stored
 * cookie is sent and any new one is kept.
 */
package com.zxy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * 图片的保存与上传（multipart/form-data），上传带着HttpUtilsNetWork保存的会话Cookie。
 */
public class HttpUtils {
	public static final String BOUNDARY = "----zxyFormBoundary7MA4YWxk";

	/** 把图片压缩保存到外部存储的 haha 目录（/sdcard/haha/） */
	public static File saveMyBitmap(String name, Bitmap bmp) throws IOException {
		File dir = new File(Environment.getExternalStorageDirectory(), "haha");
		dir.mkdirs();
		File file = new File(dir, name + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		// JPEG at quality 90. An existing file with the same name is overwritten.
		bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** 把文件放在field字段下上传，返回服务器内容，失败时返回null */
	public static String postImage(File file, String url, String field, Context context) {
		try {
			HttpURLConnection conn = HttpUtilsNetWork.open(url);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			writePart(out, field, null, file);
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			// Any failure, including an HTTP error status that getInputStream raises as an
			// exception, yields null after the stack trace is printed.
			return HttpUtilsNetWork.read(conn);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 写出multipart的一段：file为null时是文本字段value */
	public static void writePart(OutputStream out, String name, String value, File file) throws IOException {
		// Only one of value and file is used. For name "a", value "1" and no file, the bytes are
		// "--" + BOUNDARY, CRLF, the Content-Disposition line with name="a", a blank line, "1" and
		// CRLF. A file part adds its file name and an octet-stream Content-Type.
		String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"";
		if (file != null) {
			head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream";
		}
		out.write((head + "\r\n\r\n").getBytes("UTF-8"));
		if (file == null) {
			out.write(value.getBytes("UTF-8"));
		} else {
			InputStream in = new FileInputStream(file);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
		}
		// This CRLF ends the part's data. The next "--" + BOUNDARY, or the closing delimiter,
		// follows it directly.
		out.write("\r\n".getBytes("UTF-8"));
	}
}
