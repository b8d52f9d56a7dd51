/*
 * A page of Record items kept under the name array, not arrays as in the other list classes,
 * together with the total page count.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 联赛比赛记录列表
 */
public class RecordList {
	private int totalPages;
	private List<Record> array;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<Record> getArray() {
		return array;
	}
	public void setArray(List<Record> array) {
		this.array = array;
	}
}
