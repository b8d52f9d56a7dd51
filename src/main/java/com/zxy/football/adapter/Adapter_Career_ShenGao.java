/*
 * Shows each ShenGao as its height followed by "cm", so 175 reads "175cm"; the list and row
 * handling come from Adapter_Career_Value.
 */
package com.zxy.football.adapter;

import android.content.Context;

import com.zxy.football.base.ShenGao;

import java.util.List;

/**
 * 身高选择的一行
 */
public class Adapter_Career_ShenGao extends Adapter_Career_Value<ShenGao> {

	public Adapter_Career_ShenGao(Context mContext, List<ShenGao> obj) {
		super(mContext, obj);
	}

	@Override
	protected String value(ShenGao item) {
		return item.getHeight()+ "cm";
	}
}
