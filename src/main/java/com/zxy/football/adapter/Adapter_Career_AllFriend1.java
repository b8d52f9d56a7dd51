/*
 * Shows friends grouped into sections, one row per FriendList group, each row holding a title from
 * the group's getPy() and a nested MyListView of that group's friends. On every bind, getView
 * creates a new Adapter_Career_AllFriend2 over the group's getArray() and sets it on the nested
 * list, so a recycled row always shows the current group's friends. Row ids are simply positions.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.FriendList;
import com.zxy.footballcirlle.R;
import com.zxy.utils.MyListView;

import java.util.List;

public class Adapter_Career_AllFriend1 extends BaseAdapter {

	private Context mContext = null;
	private List<FriendList> obj;
	/**
	 * Holds only the most recently created inner adapter; each getView call overwrites it.
	 */
	private Adapter_Career_AllFriend2 adapter;

	public List<FriendList> getObj() {
		return obj;
	}

	public void setObj(List<FriendList> obj) {
		this.obj = obj;
	}

	public Adapter_Career_AllFriend1(Context mContext, List<FriendList> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {
		// Requires a non-null list, unlike the inner adapter, which reports 0 rows for null.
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
		ViewHolder holder;
		FriendList pem = null;
		// A failed lookup is swallowed and leaves pem null.
		try {
			pem = obj.get(position);
		} catch (Exception e) {

		}
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_select_friend1, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.lv = (MyListView) convertView.findViewById(R.id.selectfriend_lv1);
		holder.title = (TextView) convertView
				.findViewById(R.id.select_friend1_title);
		try {
			holder.title.setText(pem.getPy());
		} catch (Exception e) {

		}
		// A fresh inner adapter per bind replaces whatever a recycled convertView was showing.
		adapter = new Adapter_Career_AllFriend2(mContext,
				pem.getArray());
		holder.lv.setAdapter(adapter);
		return convertView;
	}

	class ViewHolder {
		MyListView lv;
		TextView title;
	}

}
