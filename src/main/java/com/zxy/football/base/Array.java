/*
 * Holds a single tag name, read by Adapter_Career_Laber.
 */
package com.zxy.football.base;

/**
 * 个人主页标签
 */
public class Array {
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
