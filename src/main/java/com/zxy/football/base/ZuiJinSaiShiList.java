/*
 * Wraps a single ZuiJinSaiShi reference, not a list, under the property release.
 */
package com.zxy.football.base;

/**
 * 最近正在进行的比赛
 */
public class ZuiJinSaiShiList {
	private ZuiJinSaiShi release;

	public ZuiJinSaiShi getRelease() {
		return release;
	}

	public void setRelease(ZuiJinSaiShi release) {
		this.release = release;
	}
	
}
