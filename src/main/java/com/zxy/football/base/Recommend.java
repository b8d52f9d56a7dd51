/*
 * Describes one recommended league: identity and contact strings, ten int statistics, a join
 * count, two nested lists and a string isCom value. Each field has a getter and setter that store
 * or return it unchanged, with no validation and no derived values, so unset strings and lists
 * read null and unset ints read 0.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 推荐实体类
 */
public class Recommend {
	/**
	 * id has no comment of its own; it is separate from userId, and the two are never compared or
	 * linked in this class.
	 */
	private String id;
	//用户id
	private String userId;
	//联盟图片
	private String leaImg;
	//联赛名称
	private String name;
	//联赛历史缩写
	private String nameAbbre;
	//联赛地点
	private String teamLocation;
	//具体地点
	private String teamPlace;
	//颜色
	private String color;
	//电话
	private String mobile;
	//微信
	private String weixin;
	//QQ
	private String QQ;
	//排名
	private int rank;
	//入场次数
	private int screenings;
	//胜利
	private int win;
	//平局
	private int flat;
	//背叛
	private int betray;
	//进球
	private int went;
	//失球
	private int lost;
	//净胜球
	private int net;
	//积分
	private int rewards;
	//加入人数
	private int joinCount;
	/**
	 * boarry and person are stored by reference; a list passed to its setter is not copied, so
	 * later changes to it show through the getter.
	 */
	private List<BoardArray>boarry;
	private List<Person> person;
	/**
	 * isCom is a String rather than a boolean, so any value can be stored, and this class gives no
	 * meaning to particular values.
	 */
	private String isCom;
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
	 * The setter assigns QQ without this because its parameter is named qQ and does not hide the
	 * field; under the JavaBeans rule that leaves names with two leading capitals unchanged, the
	 * property named by getQQ and setQQ is QQ.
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
	public String getIsCom() {
		return isCom;
	}
	public void setIsCom(String isCom) {
		this.isCom = isCom;
	}
	
	
}
