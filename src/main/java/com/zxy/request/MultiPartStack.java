/*
 * Turns a Volley request into an Apache HttpPost carrying the request URL, the request's own
 * Content-Type with its multipart boundary, every header that has a non-null value, and the full
 * body from getBody as a byte-array entity.
 */
package com.zxy.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

import java.util.Map;

/**
 * 为multipart请求建立HttpClient的POST：请求头加上请求自己生成的multipart请求体。
 */
public class MultiPartStack {

	public static HttpUriRequest createMultiPartRequest(Request<?> request, Map<String, String> headers)
			throws AuthFailureError {
		HttpPost post = new HttpPost(request.getUrl());
		post.addHeader("Content-Type", request.getBodyContentType());
		// These are added after Content-Type, so a Content-Type among the headers becomes a second
		// header rather than replacing the first.
		for (Map.Entry<String, String> e : headers.entrySet()) {
			if (e.getValue() != null) {
				post.addHeader(e.getKey(), e.getValue());
			}
		}
		post.setEntity(new ByteArrayEntity(request.getBody()));
		return post;
	}
}
