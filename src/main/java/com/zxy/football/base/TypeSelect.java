/*
 * Holds a single string, ftypeName, read and written unchanged.
 */
package com.zxy.football.base;

public class TypeSelect {
	private String ftypeName;

	public String getFtypeName() {
		return ftypeName;
	}

	public void setFtypeName(String ftypeName) {
		this.ftypeName = ftypeName;
	}
	
}
