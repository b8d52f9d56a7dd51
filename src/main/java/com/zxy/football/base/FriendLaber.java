/*
 * A tag with its id, its tagName and the list of Friend entries under it. It is Serializable with
 * a fixed version id, so the Friend elements must be serializable too for writing to succeed.
 */
package com.zxy.football.base;

import java.io.Serializable;
import java.util.List;

/**
 * 好友标签
 */
public class FriendLaber implements Serializable{
	private static final long serialVersionUID = 1L;
	private String id;
	private String tagName;
	private List<Friend> farray;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public List<Friend> getFarray() {
		return farray;
	}
	public void setFarray(List<Friend> farray) {
		this.farray = farray;
	}
}
