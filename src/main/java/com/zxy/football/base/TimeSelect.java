/*
 * Holds one time choice as a string, null until set.
 */
package com.zxy.football.base;

/**
 * 时间条件选择
 */
public class TimeSelect {
	private String time;
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
