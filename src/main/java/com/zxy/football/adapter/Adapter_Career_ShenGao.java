package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.ShenGao;
import com.zxy.footballcirlle.R;

import java.util.List;

/**
 * 身高选择的一行
 */
public class Adapter_Career_ShenGao extends BaseAdapter {
	private Context mContext = null;
	private List<ShenGao> obj;

	public void setObj(List<ShenGao> obj) {
		this.obj = obj;
	}

	public Adapter_Career_ShenGao(Context mContext, List<ShenGao> obj) {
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
		value.setText(obj.get(position).getHeight()+ "cm");
		return convertView;
	}
}
