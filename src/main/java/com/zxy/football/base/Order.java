/*
 * One order with its id, the gameId it belongs to, the schedule strings startDate, week and
 * showTime, place, an int percount and the string num. money and dismoney are strings, so totals
 * must be parsed before any arithmetic, and a missing value stays null rather than 0.
 */
package com.zxy.football.base;

/**
 * 订单
 */
public class Order {
	private String id;
	private String gameId;
	private String startDate;
	private String week;
	private String showTime;
	private String money;
	private String dismoney;
	private String place;
	/**
	 * percount is the only int field here and defaults to 0 when unset.
	 */
	private int percount;
	private String num;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGameId() {
		return gameId;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getWeek() {
		return week;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public String getShowTime() {
		return showTime;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getDismoney() {
		return dismoney;
	}
	public void setDismoney(String dismoney) {
		this.dismoney = dismoney;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public int getPercount() {
		return percount;
	}
	public void setPercount(int percount) {
		this.percount = percount;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
}
