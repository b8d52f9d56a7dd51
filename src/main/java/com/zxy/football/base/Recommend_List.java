/*
 * A page of Recommend entries together with the total page count; arrays stays null and totalPages
 * 0 until set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 推荐联赛列表
 */
public class Recommend_List {
	private int totalPages;
	private List<Recommend> arrays;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<Recommend> getArrays() {
		return arrays;
	}
	public void setArrays(List<Recommend> arrays) {
		this.arrays = arrays;
	}
}
