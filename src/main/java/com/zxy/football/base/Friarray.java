/*
 * Holds one entry with fId, realName, headImg, an int recd, a string gnum and the joinGameId. It
 * has plain getters and setters only; the string fields stay null and recd stays 0 when not set,
 * and getfId keeps the lowercase f of the field.
 */
package com.zxy.football.base;

/**
 * 最近好友挑战
 */
public class Friarray {
	private String fId;
	private String realName;
	private String headImg;
	private int recd;
	private String gnum;
	private String joinGameId;
	public String getfId() {
		return fId;
	}
	public void setfId(String fId) {
		this.fId = fId;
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
	public int getRecd() {
		return recd;
	}
	public void setRecd(int recd) {
		this.recd = recd;
	}
	public String getGnum() {
		return gnum;
	}
	public void setGnum(String gnum) {
		this.gnum = gnum;
	}
	public String getJoinGameId() {
		return joinGameId;
	}
	public void setJoinGameId(String joinGameId) {
		this.joinGameId = joinGameId;
	}
}
