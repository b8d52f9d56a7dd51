/*
 * Shows the tag names of a FriendLaberList in a grid, capped by the count passed in rather than by
 * the size of its array. Each cell keeps its TextView in a ViewHolder stored as the view's tag, so
 * a recycled cell skips findViewById.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.FriendLaberList;
import com.zxy.footballcirlle.R;

/**
 * 选择好友页面的标签格子，只显示前count个标签
 */
public class Adapter_Friend_Grid extends BaseAdapter {
	private Context mContext;
	private FriendLaberList obj;
	private int count;

	public Adapter_Friend_Grid(Context mContext, FriendLaberList obj, int count) {
		super();
		this.mContext = mContext;
		this.obj = obj;
		this.count = count;
	}

	@Override
	public int getCount() {
		// count alone sets how many cells the grid asks for.
		return count;
	}

	@Override
	public Object getItem(int position) {
		return obj.getArray().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_friend_grid_laber, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView
					.findViewById(R.id.adapter_friend_grid_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Any exception while reading the tag, such as a position past the end of the array, is
		// ignored, and the cell keeps its earlier text.
		try {
			holder.name.setText(obj.getArray().get(position).getTagName());
		} catch (Exception e) {
		}
		return convertView;
	}

	class ViewHolder {
		TextView name;
	}
}
