/*
 * One page of League_Record entries with the totalPages count; array stays null and totalPages 0
 * if not set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 联赛参赛记录列表
 */
public class League_RecordList {
	private int totalPages;
	private List<League_Record> array;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<League_Record> getArray() {
		return array;
	}
	public void setArray(List<League_Record> array) {
		this.array = array;
	}
}
