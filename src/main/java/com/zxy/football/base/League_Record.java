/*
 * Carries seven string fields describing one league entry, each exposed by a getter and setter
 * that store and return the value unchanged. Dates, times and the week are held as plain strings,
 * so no parsing or format check happens here, and any format rule rests with whoever sets them.
 */
package com.zxy.football.base;

public class League_Record {
	private String place;
	private String tlrId;
	private String leasTime;
	private String joinDate;
	private String week;
	private String specAddress;
	private String permake;
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getTlrId() {
		return tlrId;
	}
	public void setTlrId(String tlrId) {
		this.tlrId = tlrId;
	}
	public String getLeasTime() {
		return leasTime;
	}
	public void setLeasTime(String leasTime) {
		this.leasTime = leasTime;
	}
	public String getJoinDate() {
		return joinDate;
	}
	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}
	public String getWeek() {
		return week;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public String getSpecAddress() {
		return specAddress;
	}
	public void setSpecAddress(String specAddress) {
		this.specAddress = specAddress;
	}
	public String getPermake() {
		return permake;
	}
	public void setPermake(String permake) {
		this.permake = permake;
	}
}
