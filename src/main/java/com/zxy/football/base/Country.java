package com.zxy.football.base;

/**
 * 国家实体
 * @file Country.java
 */

public class Country {
/**
 * Plain holder: id reads 0 and the strings null until their setters run, so an id of 0 cannot be
 * told apart from unset.
 */
private int id;
private String name;
private String ctrycode;
private String codepy;

/**
 * @return the codepy
 */
public String getCodepy() {
	return codepy;
}

/**
 * @param codepy the codepy to set
 */ 
public void setCodepy(String codepy) {
	this.codepy = codepy;
}

/**
 * @return the id
 */
public int getId() {
	return id;
}

/**
 * @param id the id to set
 */
public void setId(int id) {
	this.id = id;
}

/**
 * @return the name
 */
public String getName() {
	return name;
}

/**
 * @param name the name to set
 */
public void setName(String name) {
	this.name = name;
}

/**
 * @return the ctrycode
 */
public String getCtrycode() {
	return ctrycode;
}

/**
 * @param ctrycode the ctrycode to set
 */
public void setCtrycode(String ctrycode) {
	this.ctrycode = ctrycode;
}
}
