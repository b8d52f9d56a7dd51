/*
 * Result holder parsed from a server reply, as PayActivity does, carrying a success flag, a
 * message, a ret string, an int code and a head image.
 */
package com.zxy.football.base;

/**
 * 请求结果
 */
public class Succ {
	private boolean succ;
	private String msg;
	private String ret;
	/**
	 * An int, so it reads 0 whenever the value was never set.
	 */
	private int code;
	private String headImg;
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
	public String getRet() {
		return ret;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
}
