/*
 * A page of BoardArray entries with totalPages; array is null and totalPages 0 if never set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 全部留言
 */
public class CommentALl {
	private int totalPages;
	private List<BoardArray> array;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<BoardArray> getArray() {
		return array;
	}
	public void setArray(List<BoardArray> array) {
		this.array = array;
	}
}
