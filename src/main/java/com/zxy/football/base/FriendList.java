/*
 * A group of Friend entries sharing one py value, forming one section of a grouped list; array is
 * null if unset.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 按首字母分组的好友
 */
public class FriendList {
	private String py;
	private List<Friend> array;
	public String getPy() {
		return py;
	}
	public void setPy(String py) {
		this.py = py;
	}
	public List<Friend> getArray() {
		return array;
	}
	public void setArray(List<Friend> array) {
		this.array = array;
	}
}
