/*
 * Serializable player record with an id, names, a head image, an own field and an int confirm
 * state, so instances can be carried in Intents or Bundles as Serializable extras.
 */
package com.zxy.football.base;

import java.io.Serializable;

/**
 * 球员
 */
public class Person implements Serializable{
	/**
	 * The fixed version id keeps earlier serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String userId;
	private String realName;
	private String headImg;
	private String own;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int confirmState;
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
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
	public String getOwn() {
		return own;
	}
	public void setOwn(String own) {
		this.own = own;
	}
	public int getConfirmState() {
		return confirmState;
	}
	public void setConfirmState(int confirmState) {
		this.confirmState = confirmState;
	}
}
