/*
 * Lists teammates as rows with a name, an avatar and a comment button whose text and background
 * show whether the teammate was commented on. getView reads the Lisarry at the position, binds the
 * three views, and attaches a click listener. That listener either passes 已点评 to T.showShort or
 * opens CommentActivity through SetIntent with the entry. The listener captures the final
 * ballFriend, so each click acts on the entry bound most recently to that row.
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
import com.zxy.football.base.Lisarry;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.league.CommentActivity;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.List;

public class Adapter_League_Record_BallFriend extends BaseAdapter {
	private Context mContext;
	private List<Lisarry> obj;
	
	public List<Lisarry> getObj() {
		return obj;
	}

	public void setObj(List<Lisarry> obj) {
		this.obj = obj;
	}

	public Adapter_League_Record_BallFriend(Context mContext , List<Lisarry> obj) {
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
		// This lookup is not wrapped in a try, so an out-of-range position or a null list throws
		// out of getView.
		final Lisarry ballFriend = obj.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_league_record_ballfriend, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name =(TextView) convertView.findViewById(R.id.adapter_record_ballfriend_name);
		holder.state =(TextView) convertView.findViewById(R.id.adapter_record_ballfriend_state);
		holder.touxiang =(RoundImageView) convertView.findViewById(R.id.adapter_record_ballfriend_touxaing);
		try {
			holder.name.setText(ballFriend.getRealName());
		} catch (Exception e) {
		}
		try {
			// Only the string 0 shows 点评 on round_yellow; any other value, null included, shows
			// 已点评 on round_huise.
			if("0".equals(ballFriend.getIs_com())){
				holder.state.setText("点评");
				holder.state.setBackground(mContext.getResources().getDrawable(R.drawable.round_yellow));
			}else{
				holder.state.setText("已点评");
				holder.state.setBackground(mContext.getResources().getDrawable(R.drawable.round_huise));
			}
		} catch (Exception e) {
		}
		try {
			// Avatar loads at 480 by 480 in RGB_565 with defalutimg as the placeholder; any
			// exception is swallowed.
			Picasso.with(mContext)
			.load(ballFriend.getHeadImg())
			.config(Bitmap.Config.RGB_565)
			.resize(480, 480)
			.placeholder(R.drawable.defalutimg)
			.into(holder.touxiang);
		} catch (Exception e) {
		}
		// A new listener is set on every bind, replacing the one from the row's previous entry.
		holder.state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Here only the string 1 counts as already commented. Any other value opens
				// CommentActivity with this entry, including a null that the label above shows as
				// 已点评.
				if("1".equals(ballFriend.getIs_com())){
					T.showShort(mContext,"已点评");
				}else{
					SetIntent.getIntents(CommentActivity.class, mContext, ballFriend);
				}
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		RoundImageView touxiang;
		//状态
		TextView state,
		//名字
		name;
		
	}
}
