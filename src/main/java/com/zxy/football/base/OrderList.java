/*
 * One page of Order items plus totalPages; array is null and totalPages 0 if never set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 订单列表
 */
public class OrderList {
	private int totalPages;
	private List<Order> array;
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public List<Order> getArray() {
		return array;
	}
	public void setArray(List<Order> array) {
		this.array = array;
	}
}
