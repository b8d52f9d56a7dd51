/*
 * One player in a game record, with userId, tlrId, realName, headImg and the is_com string. It is
 * Serializable with a fixed version id, so single instances or lists of them can go through Java
 * serialization. is_com is text, so compare its value rather than treating it as a flag.
 */
package com.zxy.football.base;

import java.io.Serializable;

/**
 * 比赛记录中的球友
 */
public class Lisarry implements Serializable{
	private static final long serialVersionUID = 1L;
	private String userId;
	private String tlrId;
	private String realName;
	private String headImg;
	private String is_com;
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getTlrId() {
		return tlrId;
	}
	public void setTlrId(String tlrId) {
		this.tlrId = tlrId;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public String getIs_com() {
		return is_com;
	}
	public void setIs_com(String is_com) {
		this.is_com = is_com;
	}
}
