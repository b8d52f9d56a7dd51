/*
 * Holds one friend search result: strings for id, name, head image and team name, and four int
 * values. Getters and setters pass values through unchanged.
 */
package com.zxy.football.base;

/**
 * 搜索好友结果实体类
 */
public class SearchFriend {
	private String id;
	private String realName;
	/**
	 * own is an int here, unlike the String own in the standing rows, so the two cannot be copied
	 * across without conversion; unset it reads 0.
	 */
	private int own;
	private String headImg;
	private int tsum;
	private int recd;
	private String teamName;
	private int rangks;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public int getOwn() {
		return own;
	}
	public void setOwn(int own) {
		this.own = own;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public int getTsum() {
		return tsum;
	}
	public void setTsum(int tsum) {
		this.tsum = tsum;
	}
	public int getRecd() {
		return recd;
	}
	public void setRecd(int recd) {
		this.recd = recd;
	}
	public String getTeamName() {
		return teamName;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	public int getRangks() {
		return rangks;
	}
	public void setRangks(int rangks) {
		this.rangks = rangks;
	}
	
}
