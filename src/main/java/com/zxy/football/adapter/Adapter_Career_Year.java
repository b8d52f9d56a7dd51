/*
 * Shows each Year as its year value followed by 年, so 1990 reads "1990年"; the rest is inherited
 * from Adapter_Career_Value.
 */
package com.zxy.football.adapter;

import android.content.Context;

import com.zxy.football.base.Year;

import java.util.List;

/**
 * 年份选择的一行
 */
public class Adapter_Career_Year extends Adapter_Career_Value<Year> {

	public Adapter_Career_Year(Context mContext, List<Year> obj) {
		super(mContext, obj);
	}

	@Override
	protected String value(Year item) {
		return item.getYear()+ "年";
	}
}
