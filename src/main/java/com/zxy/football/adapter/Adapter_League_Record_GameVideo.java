/*
 * Shows one thumbnail per VideoArray, loading each getvImg address with Picasso into an
 * adapter_league_record_gamevideo cell in list order. The list can be replaced through setObj,
 * after which notifyDataSetChanged is needed for the grid to redraw.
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
import com.zxy.football.base.VideoArray;
import com.zxy.footballcirlle.R;

import java.util.List;

/**
 * 比赛视频缩略图，顺序与列表一致
 */
public class Adapter_League_Record_GameVideo extends BaseAdapter {
	private Context mContext;
	private List<VideoArray> obj;

	public void setObj(List<VideoArray> obj) {
		this.obj = obj;
	}

	public Adapter_League_Record_GameVideo(Context mContext, List<VideoArray> obj) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_league_record_gamevideo, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The holder's img is refreshed from the view on every call, whether the cell is new or
		// recycled.
		holder.img = (ImageView) convertView.findViewById(R.id.adapter_league_record_video_img);
		try {
			// RGB_565 uses two bytes per pixel instead of four, and resize caps the decode at 480
			// by 480, which keeps memory low; the placeholder shows until the image arrives, and
			// any exception from the load is ignored.
			Picasso.with(mContext).load(obj.get(position).getvImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480)
					.placeholder(R.drawable.defalutimg).into(holder.img);
		} catch (Exception e) {
		}
		return convertView;
	}

	class ViewHolder {
		ImageView img;
	}
}
