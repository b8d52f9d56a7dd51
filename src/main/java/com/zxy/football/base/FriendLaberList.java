package com.zxy.football.base;

import java.io.Serializable;
import java.util.List;

/**
 * 推送消息标签列表
 * @file FriendLaberList.java
 */
public class FriendLaberList implements Serializable{
	/**
	 * Fixed version id; the FriendLaber elements must be serializable too for the list to
	 * serialize.
	 */
	private static final long serialVersionUID = 1L;
private List<FriendLaber> array;

/**
 * @return the array
 */
public List<FriendLaber> getArray() {
	return array;
}

/**
 * @param array the array to set
 */
public void setArray(List<FriendLaber> array) {
	this.array = array;
}
}
