/*
 * Shows each Weight as its weight value with "kg" appended, so 70 reads "70kg"; everything else is
 * inherited from Adapter_Career_Value.
 */
package com.zxy.football.adapter;

import android.content.Context;

import com.zxy.football.base.Weight;

import java.util.List;

/**
 * 体重选择的一行
 */
public class Adapter_Career_Weight extends Adapter_Career_Value<Weight> {

	public Adapter_Career_Weight(Context mContext, List<Weight> obj) {
		super(mContext, obj);
	}

	@Override
	protected String value(Weight item) {
		return item.getWeight()+ "kg";
	}
}
