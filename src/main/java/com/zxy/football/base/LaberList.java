package com.zxy.football.base;

import java.util.List;

/**
 * 推送消息标签
 * @file LaberList.java
 */
public class LaberList {
/**
 * Field is arrays, plural, unlike array in the other list wrappers.
 */
private List<Laber> arrays;

/**
 * @return the arrays
 */
public List<Laber> getArrays() {
	return arrays;
}

/**
 * @param arrays the arrays to set
 */
public void setArrays(List<Laber> arrays) {
	this.arrays = arrays;
}
}
