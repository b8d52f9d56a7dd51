/*
 * A page of Pempetition items together with the total page count; the list stays null and
 * totalPages 0 until they are set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 散客球局列表
 */
public class PempetitionList {
	private int totalPages;
	private List<Pempetition> arrays;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<Pempetition> getArrays() {
		return arrays;
	}
	public void setArrays(List<Pempetition> arrays) {
		this.arrays = arrays;
	}
}
