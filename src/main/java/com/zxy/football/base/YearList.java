/*
 * Wraps a list of Year entries with no page count; the list is null until set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 出生年份列表
 */
public class YearList {
	private List<Year> arrays;
	public List<Year> getArrays() {
		return arrays;
	}
	public void setArrays(List<Year> arrays) {
		this.arrays = arrays;
	}
}
