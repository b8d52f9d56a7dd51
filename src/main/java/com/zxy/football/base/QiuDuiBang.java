/*
 * Holds one team's standing row: two names, an owning league and an id as strings, plus ten int
 * counters and totals. Every accessor only stores or returns its field, so nothing here keeps the
 * figures consistent with each other, and unset counters read 0.
 */
package com.zxy.football.base;

/**
 * 我的联赛，记录的记实体类
 */
public class QiuDuiBang {
	
	//球队缩写
	private String nameAbbre;
	//球队名称
	private String name;
	//总积分
	private int rank;
	//总入场数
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
	//净球数
	private int net;
	//奖励
	private int rewards;
	//归属联赛
	private String own;
	//加入联盟id
	private String id;
	//当前排名次数
	private int seqn;


	/**
	 * seqn is set from outside and not derived from rank, so two rows can carry the same seqn
	 * unless the caller prevents it.
	 */
	public int getSeqn() {
		return seqn;
	}
	public void setSeqn(int seqn) {
		this.seqn = seqn;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNameAbbre() {
		return nameAbbre;
	}
	public void setNameAbbre(String nameAbbre) {
		this.nameAbbre = nameAbbre;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
	/**
	 * net is stored as given rather than computed from went and lost; a caller that changes either
	 * must also set net, e.g. went 5 and lost 2 call for net 3 if the three are meant to agree.
	 */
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
	public String getOwn() {
		return own;
	}
	public void setOwn(String own) {
		this.own = own;
	}
	
	
}
