/*
 * Callback type: implementers receive a string-to-string map via setMap.
 */
package com.zxy.football.intefaces;

import java.util.Map;

public interface SelectColorInterface {
	public void setMap(Map<String, String> map);
}
