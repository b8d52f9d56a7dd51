/*
 * A page of FriendList groups with totalPages; array is null and totalPages 0 when unset.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 好友列表
 */
public class FriendListList {
	private int totalPages;
	private List<FriendList> array;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<FriendList> getArray() {
		return array;
	}
	public void setArray(List<FriendList> array) {
		this.array = array;
	}
}
