/*
 * Pairs an image string vImg with a mobileURL string; the accessors getvImg and setvImg keep the
 * field's lowercase first letter.
 */
package com.zxy.football.base;

public class VideoArray {
	private String vImg;
	private String mobileURL;
	public String getvImg() {
		return vImg;
	}
	public void setvImg(String vImg) {
		this.vImg = vImg;
	}
	public String getMobileURL() {
		return mobileURL;
	}
	public void setMobileURL(String mobileURL) {
		this.mobileURL = mobileURL;
	}
	
}
