package com.zxy.football.base;

import java.util.List;

/**
 * Holds a City list; array stays null until set.
 */
public class CityList {
private List<City> array;

/**
 * @return the array
 */
public List<City> getArray() {
	return array;
}

/**
 * @param array the array to set
 */
public void setArray(List<City> array) {
	this.array = array;
}
}
