/*
 * A page of SystemMessage entries together with the total page count; arrays is null and
 * totalPages 0 until set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageList {
	private int totalPages;
	private List<SystemMessage> arrays;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<SystemMessage> getArrays() {
		return arrays;
	}
	public void setArrays(List<SystemMessage> arrays) {
		this.arrays = arrays;
	}
}
