/*
 * Holds a single Foot value with a plain getter and setter; it is null until set.
 */
package com.zxy.football.base;

/**
 * 球局详情
 */
public class PempetitionItem {
	private Foot foot;
	public Foot getFoot() {
		return foot;
	}
	public void setFoot(Foot foot) {
		this.foot = foot;
	}
}
