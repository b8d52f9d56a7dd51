/*
 * Carries one league or team entry: ids and image, names, home ground and place, kit colour and
 * contact fields, standings figures, nested board and person lists, and status fields. Every
 * member is a plain field with a getter and setter. Nothing is validated or derived, so standings
 * such as net and rewards hold only what is set.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 联赛cell
 */
public class LeagueItem{
	/**
	 * iscom (int) is separate from the String isCom below; each has its own accessors, and setting
	 * one leaves the other unchanged.
	 */
	private int iscom;
	public int getIscom() {
		return iscom;
	}
	public void setIscom(int iscom) {
		this.iscom = iscom;
	}
	private String userId;
	private String id;
	private String leaImg;
	private String name; //名称
	private String nameAbbre; //简称
	private String teamLocation; // 场地
	private String teamPlace; //所在地
	private String isCom; 
	private String color; //队服颜色
	private String mobile; //手机号码
	private String weixin;
	private String QQ;
	/**
	 * screenings and joinCount are independent ints; neither is filled from the other.
	 */
	private int screenings;
	private int rank;  //排名
	private int win;  //胜场
	private int flat; //平局
	private int betray; //败场
	private int went; //入球
	private int lost; //失球
	/**
	 * Not computed from went and lost: with went 10 and lost 4, net stays 0 until setNet(6) or
	 * another value is set.
	 */
	private int net;
	private int rewards; // 总积分
	private int joinCount; // 参赛场次
	/**
	 * boarry and person stay null until set, so readers must handle null rather than an empty
	 * list.
	 */
	private List<BoardArray> boarry;
	private List<Person> person;
	private int relState;
	public int getRelState() {
		return relState;
	}
	public void setRelState(int relState) {
		this.relState = relState;
	}
	private String ret;
	
	private String teamerTag	;

	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getLeaImg() {
		return leaImg;
	}
	public void setLeaImg(String leaImg) {
		this.leaImg = leaImg;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNameAbbre() {
		return nameAbbre;
	}
	public void setNameAbbre(String nameAbbre) {
		this.nameAbbre = nameAbbre;
	}
	public String getTeamLocation() {
		return teamLocation;
	}
	public void setTeamLocation(String teamLocation) {
		this.teamLocation = teamLocation;
	}
	public String getTeamPlace() {
		return teamPlace;
	}
	public void setTeamPlace(String teamPlace) {
		this.teamPlace = teamPlace;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getWeixin() {
		return weixin;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	public String getQQ() {
		return QQ;
	}
	/**
	 * The parameter qQ is assigned to the field QQ; getQQ returns the same value.
	 */
	public void setQQ(String qQ) {
		QQ = qQ;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public int getScreenings() {
		return screenings;
	}
	public void setScreenings(int screenings) {
		this.screenings = screenings;
	}

	public int getWin() {
		return win;
	}
	public void setWin(int win) {
		this.win = win;
	}
	public int getFlat() {
		return flat;
	}
	public void setFlat(int flat) {
		this.flat = flat;
	}
	public int getBetray() {
		return betray;
	}
	public void setBetray(int betray) {
		this.betray = betray;
	}
	
	public int getWent() {
		return went;
	}
	public void setWent(int went) {
		this.went = went;
	}
	public int getLost() {
		return lost;
	}
	public void setLost(int lost) {
		this.lost = lost;
	}
	public int getNet() {
		return net;
	}
	public void setNet(int net) {
		this.net = net;
	}
	public int getRewards() {
		return rewards;
	}
	public void setRewards(int rewards) {
		this.rewards = rewards;
	}
	public int getJoinCount() {
		return joinCount;
	}
	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}

	/**
	 * Returns the stored list itself, as getPerson does, so changes made through it reach this
	 * item.
	 */
	public List<BoardArray> getBoarry() {
		return boarry;
	}
	public void setBoarry(List<BoardArray> boarry) {
		this.boarry = boarry;
	}
	public List<Person> getPerson() {
		return person;
	}
	public void setPerson(List<Person> person) {
		this.person = person;
	}
	public String getTeamerTag() {
		return teamerTag;
	}
	public void setTeamerTag(String teamerTag) {
		this.teamerTag = teamerTag;
	}
	public String getIsCom() {
		return isCom;
	}
	public void setIsCom(String isCom) {
		this.isCom = isCom;
	}
	public String getRet() {
		return ret;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
}
