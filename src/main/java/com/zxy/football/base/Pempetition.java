/*
 * Holds one game for listing: id, name and footname, an int nameState, images, the time strings
 * dayITime, startDate, showTime and endTime, place and address, ftypeName, an int keptNum, a tag
 * string, formation and the Person list. Unlike Foot it is not Serializable, so it cannot be
 * written through Java serialization as it stands.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 散客球局
 */
public class Pempetition {
	private String id;
	private String name;
	private String footname;
	private int nameState;
	/**
	 * imgs is null when absent; check it before reading an entry.
	 */
	private List<String> imgs;
	private String dayITime;
	private String startDate;
	private String showTime;
	private String endTime;
	private String place;
	private String ftypeName;
	private String address;
	/**
	 * keptNum is an int and reads 0 both when set to zero and when never set.
	 */
	private int keptNum;
	private String tag;
	private String formation;
	/**
	 * person stays null if absent, so callers need to guard it before iterating.
	 */
	private List<Person> person;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFootname() {
		return footname;
	}
	public void setFootname(String footname) {
		this.footname = footname;
	}
	public int getNameState() {
		return nameState;
	}
	public void setNameState(int nameState) {
		this.nameState = nameState;
	}
	public List<String> getImgs() {
		return imgs;
	}
	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}
	public String getDayITime() {
		return dayITime;
	}
	public void setDayITime(String dayITime) {
		this.dayITime = dayITime;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getShowTime() {
		return showTime;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getFtypeName() {
		return ftypeName;
	}
	public void setFtypeName(String ftypeName) {
		this.ftypeName = ftypeName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public int getKeptNum() {
		return keptNum;
	}
	public void setKeptNum(int keptNum) {
		this.keptNum = keptNum;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getFormation() {
		return formation;
	}
	public void setFormation(String formation) {
		this.formation = formation;
	}
	public List<Person> getPerson() {
		return person;
	}
	public void setPerson(List<Person> person) {
		this.person = person;
	}
}
