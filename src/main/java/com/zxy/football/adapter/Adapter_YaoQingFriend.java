/*
 * Displays a read-only list of friends, each row showing getRealName() and a round avatar loaded
 * by Picasso, with no click handling. Rows are reused through a ViewHolder kept as the view's tag.
 * The view lookups and bindings run on every call, so a recycled row always shows its current
 * friend.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.Friend;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RoundImageView;

import java.util.List;

public class Adapter_YaoQingFriend extends BaseAdapter {
	private Context mContext;
	private List<Friend> obj;
	public List<Friend> getObj() {
		return obj;
	}
	/**
	 * Only swaps the reference; a list already on screen redraws after notifyDataSetChanged is
	 * called.
	 */
	public void setObj(List<Friend> obj) {
		this.obj = obj;
	}
	public Adapter_YaoQingFriend(Context mContext, List<Friend> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {
		// Unlike the selection adapter, this requires a non-null list.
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

	private Adapter_League_FullRecord_Content adapter;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v=null;
		ViewHolder holder=null;
		Friend friend=null;
		// An out-of-range position leaves friend null; the guarded calls below then throw and are
		// swallowed, leaving the row's views as they were.
		try {
			friend=obj.get(position);
		} catch (Exception e) {
		}
		if(convertView==null){
			v=LayoutInflater.from(mContext).inflate(R.layout.adapter_yaoqingfriend, null);
			holder=new ViewHolder();
			v.setTag(holder);
		}else{
			v=convertView;
			holder=(ViewHolder) v.getTag();
		}
			holder.name=(TextView)v.findViewById(R.id.adapter_yaoqing_name);
			holder.touxiang=(RoundImageView)v.findViewById(R.id.adapter_yaoqing_touxiang);
			try {
				holder.name.setText(friend.getRealName());
			} catch (Exception e) {
			}
			try {
				// The placeholder shows until the image arrives, scaled to 256x256 in RGB_565 (two
				// bytes per pixel, about 128 KB per avatar). Any exception is swallowed so the row
				// is still returned.
				Picasso.with(mContext).load(friend.getHeadImg()).config(Bitmap.Config.RGB_565).resize(256, 256).placeholder(R.drawable.touxiang).into(holder.touxiang);
			} catch (Exception e) {
			}
			
		return v;
	}
	 class ViewHolder{
		TextView name;
		RoundImageView touxiang;
	}
}
