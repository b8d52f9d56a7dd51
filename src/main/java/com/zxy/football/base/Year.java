/*
 * Holds one year value as a string, null until set.
 */
package com.zxy.football.base;

/**
 * 出生年份
 */
public class Year {
	private String year;
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
}
