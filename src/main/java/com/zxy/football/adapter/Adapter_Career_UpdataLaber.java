/*
 * Feeds a grid of Friend head images that always ends with one extra tile used as an add button.
 * getCount reports the list size plus one, and getView tells that last position apart from real
 * entries by comparing it with the list size. Real entries show their head image with the delete
 * icon visible, while the extra tile shows the add drawable with delete hidden.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.Friend;
import com.zxy.footballcirlle.R;

import java.util.List;

public class Adapter_Career_UpdataLaber extends BaseAdapter {
	private Context mContext;
	private List<Friend> obj;

	public List<Friend> getObj() {
		return obj;
	}

	public void setObj(List<Friend> obj) {
		this.obj = obj;
	}

	public Adapter_Career_UpdataLaber(Context mContext, List<Friend> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {
		if (obj != null) {
			// For example, 3 friends give 4 tiles: positions 0 to 2 are friends and position 3 is
			// the add tile, and a null list gives only the add tile.
			return obj.size() + 1;
		} else {
			return 1;
		}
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
		Friend pem = null;
		try {
			// At the extra last position this get is out of range and pem stays null; that
			// position always takes a branch that never reads pem.
			pem = obj.get(position);
		} catch (Exception e) {
		}

		ViewHolder holder = null;
		View v = convertView;
		if (convertView == null) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_league_record_gamepictrue, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.pictrue = (ImageView) v.findViewById(R.id.adapter_league_pictrue);
		holder.delete = (ImageView) v.findViewById(R.id.adapter_league_delete);

		// This default request is replaced by the load below, since Picasso cancels an earlier
		// pending request for the same target view.
		Picasso.with(mContext).load(R.drawable.qiudui_touxiang)
		.config(Bitmap.Config.RGB_565).resize(480, 480)
		.placeholder(R.drawable.qiudui_touxiang)
		.into(holder.pictrue);
		
		
		try {
			if(obj==null){
				Picasso.with(mContext).load(R.drawable.tianjia_zhaopian)
				.config(Bitmap.Config.RGB_565).resize(480, 480)
				.placeholder(R.drawable.tianjia_zhaopian)
				.into(holder.pictrue);
				holder.delete.setVisibility(View.GONE);
			}else if(obj.size()==position){
				Picasso.with(mContext).load(R.drawable.tianjia_zhaopian)
				.config(Bitmap.Config.RGB_565).resize(480, 480)
				.placeholder(R.drawable.tianjia_zhaopian)
				.into(holder.pictrue);
				holder.delete.setVisibility(View.GONE);
			}else{
				// An empty head-image string makes Picasso throw here, so the tile keeps the
				// default image and the delete icon keeps its recycled visibility.
				Picasso.with(mContext).load(pem.getHeadImg())
				.config(Bitmap.Config.RGB_565).resize(480, 480)
				.placeholder(R.drawable.qiudui_touxiang)
				.into(holder.pictrue);
				holder.delete.setVisibility(View.VISIBLE);
			}
			
			
		} catch (Exception e) {
		}

		
		return v;
	}

	class ViewHolder {
		ImageView pictrue,delete;
	}
}
