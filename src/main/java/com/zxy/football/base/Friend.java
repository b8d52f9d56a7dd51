/*
 * Serializable record for one friend or player: ids, real name, avatar URL, team name, rank, recd
 * count, a join-game id and status ints. The friend-picker adapters compare entries by userId and
 * display realName, recd, ranks and headImg.
 */
package com.zxy.football.base;

import java.io.Serializable;

public class Friend implements Serializable{
	/**
	 * A fixed id keeps deserialization from failing on a computed-id mismatch after the class is
	 * edited.
	 */
	private static final long serialVersionUID = 1L;
	private String tagId;
	private String userId;
	private String realName;
	private String headImg;
	private int isGame;
	private int state;
	private String fId;
	private String reTime;
	private String teamName;
	private String id;
	/**
	 * Shown with an "Lv" prefix in the picker, so 3 becomes "Lv3".
	 */
	private int ranks;
	/**
	 * Shown in the picker as text through recd + "", so 12 becomes "12".
	 */
	private int recd;
	public int getRecd() {
		return recd;
	}
	public void setRecd(int recd) {
		this.recd = recd;
	}
	public String getId() {
		return id;
	}
	public String getJoinGameId() {
		return joinGameId;
	}
	public void setJoinGameId(String joinGameId) {
		this.joinGameId = joinGameId;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Declared after the accessors but still ordinary instance fields; tsum and joinGameId default
	 * to 0 and null.
	 */
	private int tsum;
	private String joinGameId;
	
	
	
	public int getTsum() {
		return tsum;
	}
	public void setTsum(int tsum) {
		this.tsum = tsum;
	}
	public int getRanks() {
		return ranks;
	}
	public void setRanks(int ranks) {
		this.ranks = ranks;
	}
	public String getTagId() {
		return tagId;
	}
	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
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
	public int getIsGame() {
		return isGame;
	}
	public void setIsGame(int isGame) {
		this.isGame = isGame;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getfId() {
		return fId;
	}
	public void setfId(String fId) {
		this.fId = fId;
	}
	public String getReTime() {
		return reTime;
	}
	public void setReTime(String reTime) {
		this.reTime = reTime;
	}
	public String getTeamName() {
		return teamName;
	}
	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}
	
	
}
