/*
 * Pairs a leagueId string with a ret string, each through a plain getter and setter.
 */
package com.zxy.football.base;

/**
 * 联赛
 * @file League.java
 */
public class League {
	private String leagueId;
	private String ret;
	public String getLeagueId() {
		return leagueId;
	}
	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}
	public String getRet() {
		return ret;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
}
