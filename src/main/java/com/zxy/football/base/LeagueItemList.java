package com.zxy.football.base;

/**
 * Wraps a single LeagueItem, not a list.
 */
public class LeagueItemList {
	private LeagueItem league;

	/**
	 * @return the league
	 */
	public LeagueItem getLeague() {
		return league;
	}

	/**
	 * @param league the league to set
	 */
	public void setLeague(LeagueItem league) {
		this.league = league;
	}
}
