package com.zxy.football.base;

/**
 * 地址条件选择实体
 * @file AddressSelect.java
 */
public class AddressSelect {
/**
 * Holds one area name used as an address filter.
 */
private String fareaName;

/**
 * @return the fareaName
 */
public String getFareaName() {
	return fareaName;
}

/**
 * @param fareaName the fareaName to set
 */
public void setFareaName(String fareaName) {
	this.fareaName = fareaName;
}
}
