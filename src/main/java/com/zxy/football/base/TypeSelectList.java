/*
 * Wraps a TypeSelect list as property array, stored by reference.
 */
package com.zxy.football.base;

import java.util.List;

public class TypeSelectList {
	private List<TypeSelect>array;

	public List<TypeSelect> getArray() {
		return array;
	}

	public void setArray(List<TypeSelect> array) {
		this.array = array;
	}
	
}
