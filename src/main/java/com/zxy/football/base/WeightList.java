/*
 * Wraps a list of Weight entries with no page count; the list is null until set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 体重列表
 */
public class WeightList {
	private List<Weight> arrays;
	public List<Weight> getArrays() {
		return arrays;
	}
	public void setArrays(List<Weight> arrays) {
		this.arrays = arrays;
	}
}
