/*
 * Profile holder with an id, two names, a head image, year, height, weight, a country name and an
 * int colligate value, exposed through getters and setters only.
 */
package com.zxy.football.base;

/**
 * 用户资料
 */
public class User {
	private String id;
	private String name;
	private String realName;
	private String headImg;
	/**
	 * year, height and weight are Strings, so they can be handed to text views unchanged, and an
	 * unset one stays null rather than 0.
	 */
	private String year;
	private String height;
	private String weight;
	private String countryName;
	/**
	 * colligate is the only int field here and reads 0 when unset.
	 */
	private int colligate;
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
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public int getColligate() {
		return colligate;
	}
	public void setColligate(int colligate) {
		this.colligate = colligate;
	}
}
