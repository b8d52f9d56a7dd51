/*
 * One page of Fit_Record entries and the totalPages count; arrays is null and totalPages 0 until
 * set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 散客参赛记录列表
 */
public class Fit_RecordList {
	private int totalPages;
	private List<Fit_Record> arrays;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<Fit_Record> getArrays() {
		return arrays;
	}
	public void setArrays(List<Fit_Record> arrays) {
		this.arrays = arrays;
	}
}
