/*
 * One page of Apply items plus totalPages for paging; arrays stays null and totalPages 0 when not
 * set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 申请消息列表
 */
public class ApplyList {
	private int totalPages;
	private List<Apply> arrays;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<Apply> getArrays() {
		return arrays;
	}
	public void setArrays(List<Apply> arrays) {
		this.arrays = arrays;
	}
}
