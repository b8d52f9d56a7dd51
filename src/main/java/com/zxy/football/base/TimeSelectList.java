/*
 * Wraps a TimeSelect list as property array, kept by reference, null until set.
 */
package com.zxy.football.base;

import java.util.List;

public class TimeSelectList {
	private List<TimeSelect> array;

	public List<TimeSelect> getArray() {
		return array;
	}

	public void setArray(List<TimeSelect> array) {
		this.array = array;
	}

	
}
