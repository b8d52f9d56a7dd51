package com.zxy.football.base;

import java.util.List;

/**
 * 地址集合
 * @file AddressSelectList.java
 */
public class AddressSelectList {
/**
 * Stays null until setArray is called, so readers must check.
 */
private List<AddressSelect> array;

/**
 * @return the array
 */
public List<AddressSelect> getArray() {
	return array;
}

/**
 * @param array the array to set
 */
public void setArray(List<AddressSelect> array) {
	this.array = array;
}
}
