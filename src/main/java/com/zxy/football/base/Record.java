/*
 * Data holder for one league match record: schedule text, place, two mirrored sides with names,
 * scores and images, status strings, a sign, an int colligate value, and lists of Lisarry entries,
 * image strings and VideoArray entries. It has getters and setters only, and nothing is computed
 * or checked.
 */
package com.zxy.football.base;

import java.util.List;

/**
 * 联赛比赛记录
 */
public class Record {
	private String id;
	/**
	 * dates, leasTime and week are separate strings rather than one parsed date, so any formatting
	 * or comparison happens where they are read.
	 */
	private String dates;
	private String leasTime;
	private String week;
	private String placeName;
	private String specAddress;
	private String aname;
	private String bname;
	/**
	 * The scores are ints, so an unset score reads as 0, which looks the same as a real score of
	 * 0.
	 */
	private int aScore;
	private int bScore;
	private String aImg;
	private String bImg;
	private String videoSta;
	private String imgSta;
	private String sign;
	private int colligate;
	/**
	 * The three list fields stay null until set, so readers need to handle null as well as an
	 * empty list.
	 */
	private List<Lisarry> lisarry;
	private List<String> imgs;
	private List<VideoArray> videoArray;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getDates() {
		return dates;
	}
	public void setDates(String dates) {
		this.dates = dates;
	}
	public String getLeasTime() {
		return leasTime;
	}
	public void setLeasTime(String leasTime) {
		this.leasTime = leasTime;
	}
	public String getWeek() {
		return week;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	public String getPlaceName() {
		return placeName;
	}
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
	public String getSpecAddress() {
		return specAddress;
	}
	public void setSpecAddress(String specAddress) {
		this.specAddress = specAddress;
	}
	public String getAname() {
		return aname;
	}
	public void setAname(String aname) {
		this.aname = aname;
	}
	public String getBname() {
		return bname;
	}
	public void setBname(String bname) {
		this.bname = bname;
	}
	/**
	 * The accessors keep the lowercase letter after get or set (getaScore, setbImg and so on), so
	 * callers must use that exact spelling.
	 */
	public int getaScore() {
		return aScore;
	}
	public void setaScore(int aScore) {
		this.aScore = aScore;
	}
	public int getbScore() {
		return bScore;
	}
	public void setbScore(int bScore) {
		this.bScore = bScore;
	}
	public String getaImg() {
		return aImg;
	}
	public void setaImg(String aImg) {
		this.aImg = aImg;
	}
	public String getbImg() {
		return bImg;
	}
	public void setbImg(String bImg) {
		this.bImg = bImg;
	}
	public String getVideoSta() {
		return videoSta;
	}
	public void setVideoSta(String videoSta) {
		this.videoSta = videoSta;
	}
	public String getImgSta() {
		return imgSta;
	}
	public void setImgSta(String imgSta) {
		this.imgSta = imgSta;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public int getColligate() {
		return colligate;
	}
	public void setColligate(int colligate) {
		this.colligate = colligate;
	}
	public List<Lisarry> getLisarry() {
		return lisarry;
	}
	public void setLisarry(List<Lisarry> lisarry) {
		this.lisarry = lisarry;
	}
	public List<String> getImgs() {
		return imgs;
	}
	public void setImgs(List<String> imgs) {
		this.imgs = imgs;
	}
	public List<VideoArray> getVideoArray() {
		return videoArray;
	}
	public void setVideoArray(List<VideoArray> videoArray) {
		this.videoArray = videoArray;
	}
}
