/*
 * Six int ability values, each with a getter and setter and each 0 until set; no range is checked,
 * so any int is stored exactly as given.
 */
package com.zxy.football.base;

/**
 * 能力值
 */
public class Power {
	private int attack;
	private int defense;
	private int speed;
	private int physical;
	private int technology;
	/**
	 * combat is stored like the other five values and is not computed from them anywhere in this
	 * class.
	 */
	private int combat;
	public int getAttack() {
		return attack;
	}
	public void setAttack(int attack) {
		this.attack = attack;
	}
	public int getDefense() {
		return defense;
	}
	public void setDefense(int defense) {
		this.defense = defense;
	}
	public int getSpeed() {
		return speed;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	public int getPhysical() {
		return physical;
	}
	public void setPhysical(int physical) {
		this.physical = physical;
	}
	public int getTechnology() {
		return technology;
	}
	public void setTechnology(int technology) {
		this.technology = technology;
	}
	public int getCombat() {
		return combat;
	}
	public void setCombat(int combat) {
		this.combat = combat;
	}
}
