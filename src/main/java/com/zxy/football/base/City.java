/*
 * Serializable holder for one city name, fcityName, exposed through a plain getter and setter.
 */
package com.zxy.football.base;

import java.io.Serializable;

/**
 * 城市实体
 * @file City.java
 */
public class City implements Serializable{
	private static final long serialVersionUID = 1L;
	private String fcityName;
	public String getFcityName() {
		return fcityName;
	}

	public void setFcityName(String fcityName) {
		this.fcityName = fcityName;
	}
}
