/*
 * Holds five int tallies for one person's league record: leasum, leagoalnum, yellownum, rednum and
 * goalnum, each 0 until set. The class only stores and returns them and derives nothing.
 */
package com.zxy.football.base;

/**
 * 联赛个人信息
 * @file Leadata.java
 */

public class Leadata {
private int leasum;
private int leagoalnum;
private int yellownum;
private int rednum;
private int goalnum;
public int getLeasum() {
	return leasum;
}
public void setLeasum(int leasum) {
	this.leasum = leasum;
}
public int getLeagoalnum() {
	return leagoalnum;
}
public void setLeagoalnum(int leagoalnum) {
	this.leagoalnum = leagoalnum;
}
public int getYellownum() {
	return yellownum;
}
public void setYellownum(int yellownum) {
	this.yellownum = yellownum;
}
public int getRednum() {
	return rednum;
}
public void setRednum(int rednum) {
	this.rednum = rednum;
}
public int getGoalnum() {
	return goalnum;
}
public void setGoalnum(int goalnum) {
	this.goalnum = goalnum;
}
}
