/*
 * Holds one agreement as a title string and its context text, both null until set.
 */
package com.zxy.football.base;

/**
 * 合作协议
 */
public class HeZuo {
	private String title;
	private String context;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
}
