/*
 * Base adapter for the profile value pickers: it owns the list, the count and row recycling, and
 * asks the subclass through value for the text of each row. Every subclass shares the
 * adapter_career_shengao row layout and its adapter_career_value TextView.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.footballcirlle.R;

import java.util.List;

/**
 * 个人资料选择页（年份、身高、体重）的一行：子类给出每项显示的文字
 */
public abstract class Adapter_Career_Value<T> extends BaseAdapter {
	private Context mContext = null;
	private List<T> obj;

	/**
	 * Swaps the list; call notifyDataSetChanged afterwards so the rows are rebuilt.
	 */
	public void setObj(List<T> obj) {
		this.obj = obj;
	}

	public Adapter_Career_Value(Context mContext, List<T> obj) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_career_shengao, null);
		}
		TextView value = (TextView) convertView.findViewById(R.id.adapter_career_value);
		value.setText(value(obj.get(position)));
		return convertView;
	}

	/** 这一项显示的文字 */
	protected abstract String value(T item);
}
