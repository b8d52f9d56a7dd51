/*
 * A page of SearchFriend results together with totalPages; the list is null and the count 0 until
 * set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 搜索好友结果列表
 */
public class SearchFriendList {
	private int totalPages;
	private List<SearchFriend> arrays;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<SearchFriend> getArrays() {
		return arrays;
	}
	public void setArrays(List<SearchFriend> arrays) {
		this.arrays = arrays;
	}
}
