/*
 * Wraps a single list of OrderComment objects under the property person, stored by reference.
 */
package com.zxy.football.base;

import java.util.List;

public class OrderCommentList {
	private List<OrderComment> person;

	public List<OrderComment> getPerson() {
		return person;
	}

	public void setPerson(List<OrderComment> person) {
		this.person = person;
	}
	
}
