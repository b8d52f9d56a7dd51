/*
 * Builds a Volley POST whose multipart/form-data body it assembles itself from text fields and
 * files. The public constructors pass through the private one, which sets the method, the listener
 * and the copied params. They then queue files through addFileUpload, and addStringUpload can add
 * more fields before the request is sent. getBody writes each text field, then each file in
 * insertion order, through HttpUtils.writePart, and closes with the boundary that
 * getBodyContentType names, so both rely on HttpUtils.BOUNDARY. The response bytes reach the
 * listener as a UTF-8 string.
 */
package com.zxy.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zxy.utils.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表单字段和文件一起提交的POST请求，请求体（multipart/form-data）由getBody()自己生成。
 * 同一个字段名下可以有多个文件。
 */
public class MultiPartRequestx extends Request<String> implements MultiPartRequest {
	private Response.Listener<String> mListener;
	private Map<String, String> mStringUploads = new HashMap<String, String>();
	/**
	 * Parallel to mFiles: index i holds the field name for the file at index i, so both lists are
	 * appended together in addFileUpload.
	 */
	private List<String> mFileNames = new ArrayList<String>();
	private List<File> mFiles = new ArrayList<File>();

	public MultiPartRequestx(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
			String filePartName, File file, Map<String, String> params) {
		this(url, errorListener, listener, params);
		if (file != null) {
			addFileUpload(filePartName, file);
		}
	}

	public MultiPartRequestx(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
			String filePartName, List<File> files, Map<String, String> params) {
		this(url, errorListener, listener, params);
		if (files != null) {
			for (File file : files) {
				addFileUpload(filePartName, file);
			}
		}
	}

	/**
	 * Pairs names and files by index, so fileNames[i] is the field used for files[i].
	 */
	public MultiPartRequestx(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
			String[] fileNames, File[] files, Map<String, String> params) {
		this(url, errorListener, listener, params);
		for (int i = 0; i < files.length; i++) {
			addFileUpload(fileNames[i], files[i]);
		}
	}

	private MultiPartRequestx(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
			Map<String, String> params) {
		// Fixes the method to POST. The params are copied with putAll, so later changes to the
		// caller's map don't reach the body.
		super(Method.POST, url, errorListener);
		mListener = listener;
		if (params != null) {
			mStringUploads.putAll(params);
		}
	}

	@Override
	public void addFileUpload(String param, File file) {
		mFileNames.add(param);
		mFiles.add(file);
	}

	@Override
	public void addStringUpload(String param, String content) {
		mStringUploads.put(param, content);
	}

	@Override
	public Map<String, String> getStringUploads() {
		return mStringUploads;
	}

	/**
	 * Rebuilt on each call. When several files share a field name, HashMap.put keeps only the last
	 * one, so two files under "img" give one entry here even though getBody sends both.
	 */
	@Override
	public Map<String, File> getFileUploads() {
		Map<String, File> files = new HashMap<String, File>();
		for (int i = 0; i < mFiles.size(); i++) {
			files.put(mFileNames.get(i), mFiles.get(i));
		}
		return files;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + HttpUtils.BOUNDARY;
	}

	/**
	 * Builds the whole body in memory. For fields {"a":"1"} and one file under "img", the output
	 * is the "a" part, then the "img" part with the file bytes, then "--" + BOUNDARY + "--". Text
	 * fields come in HashMap iteration order, not insertion order.
	 */
	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			for (Map.Entry<String, String> e : mStringUploads.entrySet()) {
				HttpUtils.writePart(out, e.getKey(), e.getValue(), null);
			}
			for (int i = 0; i < mFiles.size(); i++) {
				HttpUtils.writePart(out, mFileNames.get(i), null, mFiles.get(i));
			}
			out.write(("--" + HttpUtils.BOUNDARY + "--\r\n").getBytes("UTF-8"));
		} catch (IOException e) {
			// A ByteArrayOutputStream doesn't throw on write, so an IOException here comes from
			// reading a file in writePart. It is rethrown unchecked because getBody may only
			// declare AuthFailureError.
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		// Decodes as UTF-8 whatever charset the response headers name, and builds the cache entry
		// from those headers.
		return Response.success(new String(response.data, Charset.forName("UTF-8")),
				HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(String response) {
		mListener.onResponse(response);
	}
}
