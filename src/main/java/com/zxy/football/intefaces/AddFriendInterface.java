/*
 * Callback type: implementers receive a single string through getContent.
 */
package com.zxy.football.intefaces;

public interface AddFriendInterface {
	public void getContent(String addFrindObj);
}
