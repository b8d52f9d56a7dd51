/*
 * Holds one league home-page record: string identifiers and names, an int rank, three int notice
 * fields, and references to nested user, record and list objects, each read and written through a
 * plain getter and setter pair. Nothing is computed, checked or copied here; every setter stores
 * the given value or reference as is, and every getter hands it back unchanged.
 */
package com.zxy.football.base;

import java.util.List;

public class League_Homepage {
	private String ret;
	private String leagueId;
	private int rank;
	private String leaName;
	private String nameAbbre;
	private String joinGameId;
	private String uflId;
	//是否有新消息
	private int notice;
	//是否有活动申请和 比赛邀约
	private int applynotice;
	/**
	 * footnotice has no comment of its own; like notice and applynotice it is an int that reads 0
	 * until set, so an unset value cannot be told apart from an explicit 0.
	 */
	private int footnotice;

	private User user;
	private Record record;
	/**
	 * The two lists are kept by reference, so later changes to a list passed to setArray or
	 * setFriarray show through getArray and getFriarray; both read null until set.
	 */
	private List<Array> array;
	private Fitdata fitdata;//最近适合比赛
	private Leadata leadata;//最近参加
	private List<Friarray> friarray;//最近好友挑战
	
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public String getLeaName() {
		return leaName;
	}
	public String getJoinGameId() {
		return joinGameId;
	}
	public void setJoinGameId(String joinGameId) {
		this.joinGameId = joinGameId;
	}
	public String getNameAbbre() {
		return nameAbbre;
	}
	public void setNameAbbre(String nameAbbre) {
		this.nameAbbre = nameAbbre;
	}
	public void setLeaName(String leaName) {
		this.leaName = leaName;
	}
	public Record getRecord() {
		return record;
	}
	public void setRecord(Record record) {
		this.record = record;
	}
	public List<Array> getArray() {
		return array;
	}
	public void setArray(List<Array> array) {
		this.array = array;
	}
	public Fitdata getFitdata() {
		return fitdata;
	}
	public void setFitdata(Fitdata fitdata) {
		this.fitdata = fitdata;
	}
	public Leadata getLeadata() {
		return leadata;
	}
	public void setLeadata(Leadata leadata) {
		this.leadata = leadata;
	}
	public List<Friarray> getFriarray() {
		return friarray;
	}
	public void setFriarray(List<Friarray> friarray) {
		this.friarray = friarray;
	}
	public String getRet() {
		return ret;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public String getLeagueId() {
		return leagueId;
	}
	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public int getNotice() {
		return notice;
	}
	public void setNotice(int notice) {
		this.notice = notice;
	}
	public int getApplynotice() {
		return applynotice;
	}
	public void setApplynotice(int applynotice) {
		this.applynotice = applynotice;
	}
	public int getFootnotice() {
		return footnotice;
	}
	public void setFootnotice(int footnotice) {
		this.footnotice = footnotice;
	}
	public String getUflId() {
		return uflId;
	}
	public void setUflId(String uflId) {
		this.uflId = uflId;
	}
}
