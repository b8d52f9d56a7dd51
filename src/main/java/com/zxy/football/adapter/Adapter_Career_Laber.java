/*
 * Feeds a grid of tag names: each cell is inflated from adapter_main_career_grid_laber and shows
 * the name of the Array item at its position. The constructor keeps the list reference it is given
 * and reads it on every call, so changes to that list appear after the adapter is told to refresh.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.Array;
import com.zxy.footballcirlle.R;

import java.util.List;

/**
 * 生涯主页的标签格子
 */
public class Adapter_Career_Laber extends BaseAdapter {
	private Context mContext = null;
	private List<Array> obj;

	public Adapter_Career_Laber(Context mContext, List<Array> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {
		return obj.size();
	}

	@Override
	public Object getItem(int position) {
		return obj.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused and only a new one is inflated; the name view is looked up
		// again on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_main_career_grid_laber, null);
		}
		TextView value = (TextView) convertView.findViewById(R.id.adapter_main_career_grid_name);
		value.setText(obj.get(position).getName());
		return convertView;
	}
}
