/*
 * Holds an app version as a float and the URL it is downloaded from, with plain getters and
 * setters.
 */
package com.zxy.update;

public class VersionUpdata {

	private String downloadUrl;
	private float num;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public float getNum() {
		return num;
	}

	public void setNum(float num) {
		this.num = num;
	}
	
}
