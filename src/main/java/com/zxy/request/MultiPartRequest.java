/*
 * Contract for a multipart request that collects named text fields and named files, and returns
 * each collection as a map keyed by parameter name.
 */
package com.zxy.request;

import java.io.File;
import java.util.Map;

public interface MultiPartRequest
{
	public void addFileUpload(String param, File file);

	public void addStringUpload(String param, String content);

	public Map<String, String> getStringUploads();

	public Map<String, File> getFileUploads();
}
