package com.zxy.football.base;

import java.util.List;

/**
 * 国家列表
 * @file CountryList.java
 */
public class CountryList {
/**
 * Named jarry, not array as in the other list wrappers.
 */
private List<Country> jarry;

/**
 * @return the jarry
 */
public List<Country> getJarry() {
	return jarry;
}

/**
 * @param jarry the jarry to set
 */
public void setJarry(List<Country> jarry) {
	this.jarry = jarry;
}
}
