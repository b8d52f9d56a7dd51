/*
 * Message text and its dates string, both stored as given and null until set.
 */
package com.zxy.football.base;

/**
 * 系统消息
 */
public class SystemMessage {
	private String context;
	private String dates;
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public String getDates() {
		return dates;
	}
	public void setDates(String dates) {
		this.dates = dates;
	}
}
