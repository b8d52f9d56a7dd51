/*
 * Data holder for a recent match: id, title, two mirrored sides that each have a name and an
 * image, date, week, time and address strings, a number string, and the list of Person players.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 最近赛事
 */
public class ZuiJinSaiShi {
	private String id;
	private String title;
	private String aname;
	private String aImg;
	private String bname;
	private String bImg;
	private String dates;
	private String week;
	private String leasTime;
	private String specAddress;
	/**
	 * number is kept as a String and is never parsed in this class.
	 */
	private String number;
	/**
	 * Null until set; each Person in it carries its own confirmState.
	 */
	private List<Person> person;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAname() {
		return aname;
	}
	public void setAname(String aname) {
		this.aname = aname;
	}
	/**
	 * getaImg and getbImg keep the lowercase letter after get, matching the field names, so
	 * callers must use that spelling.
	 */
	public String getaImg() {
		return aImg;
	}
	public void setaImg(String aImg) {
		this.aImg = aImg;
	}
	public String getBname() {
		return bname;
	}
	public void setBname(String bname) {
		this.bname = bname;
	}
	public String getbImg() {
		return bImg;
	}
	public void setbImg(String bImg) {
		this.bImg = bImg;
	}
	public String getDates() {
		return dates;
	}
	public void setDates(String dates) {
		this.dates = dates;
	}
	public String getWeek() {
		return week;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public String getLeasTime() {
		return leasTime;
	}
	public void setLeasTime(String leasTime) {
		this.leasTime = leasTime;
	}
	public String getSpecAddress() {
		return specAddress;
	}
	public void setSpecAddress(String specAddress) {
		this.specAddress = specAddress;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public List<Person> getPerson() {
		return person;
	}
	public void setPerson(List<Person> person) {
		this.person = person;
	}
}
