/*
 * One record with ids for itself and its order, the startDate, week and esTime strings, place,
 * formation, fcityName and an int price. The time values are kept as strings exactly as received,
 * so any date arithmetic must parse them first.
 */
package com.zxy.football.base;

/**
 * 散客参赛记录
 */
public class Fit_Record {
	private String id;
	private String orderId;
	private String startDate;
	private String week;
	private String esTime;
	private String place;
	private String formation;
	private String fcityName;
	/**
	 * price is an int, unlike the string money fields of Order, so it holds no fractional part and
	 * reads 0 when unset.
	 */
	private int price;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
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
	public String getEsTime() {
		return esTime;
	}
	public void setEsTime(String esTime) {
		this.esTime = esTime;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getFormation() {
		return formation;
	}
	public void setFormation(String formation) {
		this.formation = formation;
	}
	public String getFcityName() {
		return fcityName;
	}
	public void setFcityName(String fcityName) {
		this.fcityName = fcityName;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
}
