/*
 * One board entry with a realName, its content and a headImg; it is Serializable because Foot,
 * itself Serializable, keeps a list of these.
 */
package com.zxy.football.base;

import java.io.Serializable;

/**
 * 留言
 */
public class BoardArray implements Serializable{
	/**
	 * A fixed version id keeps serialized copies readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String realName;
	private String content;
	private String headImg;
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
}
