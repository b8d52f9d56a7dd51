/*
 * Plain holder for five double values, three counts and two proportions, with getters, setters and
 * a toString listing all five. The proportions are stored as set and are never computed from the
 * counts here.
 */
package com.zxy.football.base;

/**
 * 个人健身实体信息
 * @file Fitdata.java
 */
public class Fitdata {
private double fitNum;
private double fitbackNum;
private double fitabsentNum;
private double fitabsentProportion;
private double fitbackProportion;
public double getFitNum() {
	return fitNum;
}
public void setFitNum(double fitNum) {
	this.fitNum = fitNum;
	
}

public double getFitbackNum() {
	return fitbackNum;
}
public void setFitbackNum(double fitbackNum) {
	this.fitbackNum = fitbackNum;
	
}

public double getFitabsentNum() {
	return fitabsentNum;
}
public void setFitabsentNum(double fitabsentNum) {
	this.fitabsentNum = fitabsentNum;
}
public double getFitabsentProportion() {
	return fitabsentProportion;
}
public double getFitbackProportion() {
	return fitbackProportion;
}
public void setFitbackProportion(double fitbackProportion) {
	this.fitbackProportion = fitbackProportion;
}
public void setFitabsentProportion(double fitabsentProportion) {

	this.fitabsentProportion = fitabsentProportion;
}
/**
 * Doubles print with a decimal point, so a fitNum of 3 appears as "Fitdata [fitNum=3.0,
 * fitbackNum=...".
 */
@Override
public String toString() {
	return "Fitdata [fitNum=" + fitNum + ", fitbackNum=" + fitbackNum
			+ ", fitabsentNum=" + fitabsentNum + ", fitabsentProportion="
			+ fitabsentProportion + ", fitbackProportion=" + fitbackProportion
			+ "]";
}


}
