/*
 * Holds one weight value as a string, null until set.
 */
package com.zxy.football.base;

/**
 * 体重
 */
public class Weight {
	private String weight;
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
}
