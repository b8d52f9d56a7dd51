/*
 * Login reply: succ says whether login worked, msg carries the accompanying message and userId the
 * account id; succ is false when absent.
 */
package com.zxy.football.base;

/**
 * 登录结果
 */
public class Login {
	private boolean succ;
	private String msg;
	private String userId;
	public boolean isSucc() {
		return succ;
	}
	public void setSucc(boolean succ) {
		this.succ = succ;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
