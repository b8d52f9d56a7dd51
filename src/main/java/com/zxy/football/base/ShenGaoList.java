/*
 * Wraps a list of ShenGao entries with no page count; the list is null until set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 身高列表
 */
public class ShenGaoList {
	private List<ShenGao> arrays;
	public List<ShenGao> getArrays() {
		return arrays;
	}
	public void setArrays(List<ShenGao> arrays) {
		this.arrays = arrays;
	}
}
