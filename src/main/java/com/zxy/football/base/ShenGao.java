/*
 * Holds one height value as a string, null until set.
 */
package com.zxy.football.base;

/**
 * 身高
 */
public class ShenGao {
	private String height;
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
}
