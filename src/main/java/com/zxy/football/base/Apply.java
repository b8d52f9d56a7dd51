/*
 * Holds one application message with its id, fId, realName, headImg, the context text, two int
 * fields state and isGame, and a leagueId. It has only getters and setters, so unset strings stay
 * null and unset ints stay 0.
 */
package com.zxy.football.base;

/**
 * 申请消息
 */
public class Apply {
	private String id;
	private String fId;
	private String realName;
	private String context;
	/**
	 * The meaning of state's values lives in the code that reads them; 0 is also its value when it
	 * was never set.
	 */
	private int state;
	private String headImg;
	private int isGame;
	private String leagueId;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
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
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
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
	public String getLeagueId() {
		return leagueId;
	}
	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}
}
