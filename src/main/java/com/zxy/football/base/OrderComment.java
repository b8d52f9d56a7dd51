/*
 * One entry linking an orderId and a gameId to a player's userId, realName and headImg, together
 * with the isCom string and rDates. It is Serializable with a fixed version id, so entries can
 * pass through Java serialization; getrDates keeps the lowercase r of the field.
 */
package com.zxy.football.base;

import java.io.Serializable;

/**
 * 待点评球友
 */
public class OrderComment implements Serializable{
	private static final long serialVersionUID = 1L;
	private String orderId;
	private String gameId;
	private String userId;
	private String realName;
	private String headImg;
	private String isCom;
	private String rDates;
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getGameId() {
		return gameId;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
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
	public String getIsCom() {
		return isCom;
	}
	public void setIsCom(String isCom) {
		this.isCom = isCom;
	}
	public String getrDates() {
		return rDates;
	}
	public void setrDates(String rDates) {
		this.rDates = rDates;
	}
}
