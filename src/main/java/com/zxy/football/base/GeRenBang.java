package com.zxy.football.base;

/**
 * 个人榜
 * @file GeRenBang.java
 */
public class GeRenBang {
/**
 * Plain holder for one personal ranking row; nothing is computed here, and the int fields read 0
 * until set.
 */
private String realName;
private String name;
private int sum;
private int goalnum;
private int colligate;
private int seqn;
/**
 * A String, returned exactly as set.
 */
private String own;
private String nameAbbre;

/**
 * @return the seqn
 */
public int getSeqn() {
	return seqn;
}

public String getOwn() {
	return own;
}

public String getNameAbbre() {
	return nameAbbre;
}

/**
 * @param nameAbbre the nameAbbre to set
 */
public void setNameAbbre(String nameAbbre) {
	this.nameAbbre = nameAbbre;
}

public void setOwn(String own) {
	this.own = own;
}
/**
 * @param seqn the seqn to set
 */
public void setSeqn(int seqn) {
	this.seqn = seqn;
}
/**
 * @return the realName
 */
public String getRealName() {
	return realName;
}
/**
 * @param realName the realName to set
 */
public void setRealName(String realName) {
	this.realName = realName;
}
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
public int getSum() {
	return sum;
}
public void setSum(int sum) {
	this.sum = sum;
}
public int getGoalnum() {
	return goalnum;
}
public void setGoalnum(int goalnum) {
	this.goalnum = goalnum;
}
public int getColligate() {
	return colligate;
}
public void setColligate(int colligate) {
	this.colligate = colligate;
}

}
