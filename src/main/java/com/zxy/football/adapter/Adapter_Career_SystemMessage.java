/*
 * Lists system messages, one row per SystemMessage, showing its getContext text and its getDates
 * string in the adapter_career_systemmessage layout. The backing list can be swapped with setObj,
 * and rows are rebuilt from whatever list is held when the view next asks.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.SystemMessage;
import com.zxy.footballcirlle.R;

import java.util.List;

/**
 * 系统消息的一行：内容和日期
 */
public class Adapter_Career_SystemMessage extends BaseAdapter {
	private Context mContext = null;
	private List<SystemMessage> obj;

	/**
	 * Replaces the backing list only; the caller must call notifyDataSetChanged for the list to
	 * redraw, and a null list makes getCount throw.
	 */
	public void setObj(List<SystemMessage> obj) {
		this.obj = obj;
	}

	public Adapter_Career_SystemMessage(Context mContext, List<SystemMessage> obj) {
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
					R.layout.adapter_career_systemmessage, null);
		}
		TextView content = (TextView) convertView
				.findViewById(R.id.adapter_systemmessage_content);
		TextView date = (TextView) convertView
				.findViewById(R.id.adapter_systemmessage_date);
		// getContext here is the message's own getter and has nothing to do with mContext.
		content.setText(obj.get(position).getContext());
		date.setText(obj.get(position).getDates());
		return convertView;
	}
}
