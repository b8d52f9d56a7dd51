/*
 * Holds one game's full details: schedule strings, place and address, formation, price and number,
 * field facts such as fieldSize, goalSize, groundType and parking, the imgs list, the board
 * entries left on it and a list of Person entries. It is Serializable, so a whole instance can go
 * through Java serialization, for example as an Intent extra. Every object reached through its
 * fields must then be serializable too for writing to succeed.
 */
package com.zxy.football.base;

import java.io.Serializable;
import java.util.List;

/**
 * 球局
 */
public class Foot implements Serializable{
	/**
	 * An explicit version id stops Java from computing one from the class shape, so changing
	 * members does not by itself make older serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * imgs and the other lists are null when absent, so guard them before indexing or iterating.
	 */
	private List<String> imgs;
	private String startDate;
	private String week;
	private String showTime;
	private String endTime;
	private String place;
	private String address;
	private String formation;
	/**
	 * price is an int while number is a String, so number must be parsed before any arithmetic.
	 */
	private int price;
	private String number;
	private String ftypeName;
	private String fieldSize;
	private String goalSize;
	private String groundType;
	private String parking;
	private String other;
	/**
	 * surfaceQuality is an int, and 0 is also its value when it was never set.
	 */
	private int surfaceQuality;
	private List<BoardArray> boardArray;
	/**
	 * isCom is a String, not a boolean, so compare its text rather than testing it as a flag.
	 */
	private String isCom;
	private int nameState;
	private int confirmState;
	/**
	 * Person elements must be serializable for a Foot that holds entries to serialize.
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
	public List<String> getImgs() {
		return imgs;
	}
	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getFormation() {
		return formation;
	}
	public void setFormation(String formation) {
		this.formation = formation;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getFtypeName() {
		return ftypeName;
	}
	public void setFtypeName(String ftypeName) {
		this.ftypeName = ftypeName;
	}
	public String getFieldSize() {
		return fieldSize;
	}
	public void setFieldSize(String fieldSize) {
		this.fieldSize = fieldSize;
	}
	public String getGoalSize() {
		return goalSize;
	}
	public void setGoalSize(String goalSize) {
		this.goalSize = goalSize;
	}
	public String getGroundType() {
		return groundType;
	}
	public void setGroundType(String groundType) {
		this.groundType = groundType;
	}
	public String getParking() {
		return parking;
	}
	public void setParking(String parking) {
		this.parking = parking;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public int getSurfaceQuality() {
		return surfaceQuality;
	}
	public void setSurfaceQuality(int surfaceQuality) {
		this.surfaceQuality = surfaceQuality;
	}
	public List<BoardArray> getBoardArray() {
		return boardArray;
	}
	public void setBoardArray(List<BoardArray> boardArray) {
		this.boardArray = boardArray;
	}
	public String getIsCom() {
		return isCom;
	}
	public void setIsCom(String isCom) {
		this.isCom = isCom;
	}
	public int isNameState() {
		return nameState;
	}
	public void setNameState(int nameState) {
		this.nameState = nameState;
	}
	public int getConfirmState() {
		return confirmState;
	}
	public void setConfirmState(int confirmState) {
		this.confirmState = confirmState;
	}
	public List<Person> getPerson() {
		return person;
	}
	public void setPerson(List<Person> person) {
		this.person = person;
	}
}
