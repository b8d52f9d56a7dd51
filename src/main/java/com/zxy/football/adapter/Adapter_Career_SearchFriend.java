/*
 * Binds SearchFriend entries to list rows showing real name, round avatar, activity count, team
 * name and a level label. The holder is stored as the view's tag when a row is inflated, and its
 * fields are looked up again on every bind. Each field is then filled inside its own try block, so
 * one bad value leaves the rest of the row filled.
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
import com.zxy.football.base.SearchFriend;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RoundImageView;

import java.util.List;

public class Adapter_Career_SearchFriend extends BaseAdapter {
	private Context mContext;
	private List<SearchFriend> obj;

	public List<SearchFriend> getObj() {
		return obj;
	}

	public void setObj(List<SearchFriend> obj) {
		this.obj = obj;
	}

	public Adapter_Career_SearchFriend(Context mContext, List<SearchFriend> obj) {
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
		// If the position is out of range, pem stays null, every setter below throws and is
		// caught, and a recycled row keeps its previous contents.
		SearchFriend pem = null;
		try {
			pem = obj.get(position);
		} catch (Exception e) {
		}

		ViewHolder holder = null;
		View v = convertView;
		if (convertView == null) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_career_search_friend, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		holder.name = (TextView) v
				.findViewById(R.id.adapter_cazreer_search_friend_name);
		holder.number = (TextView) v
				.findViewById(R.id.adapter_cazreer_search_friend_number);
		holder.ballName = (TextView) v
				.findViewById(R.id.adapter_cazreer_search_friend_ballName);
		holder.rank = (TextView) v
				.findViewById(R.id.adapter_cazreer_search_friend_rank);
		holder.touxiang = (RoundImageView) v
				.findViewById(R.id.adapter_cazreer_search_friend_touxiang);

		try {
			holder.name.setText(pem.getRealName());
		} catch (Exception e) {
		}
		try {
			// The avatar is decoded at 480 by 480 in RGB_565 to cut memory, with the placeholder
			// shown until it arrives; a null URL leaves only the placeholder, while an empty one
			// makes Picasso throw.
			Picasso.with(mContext).load(pem.getHeadImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480)
					.placeholder(R.drawable.defalutimg).into(holder.touxiang);
		} catch (Exception e) {
		}
		try {
			// Appending "" turns whatever getRecd returns into a String, so setText never takes it
			// as a resource id.
			holder.number.setText(pem.getRecd()+"");
		} catch (Exception e) {
		}
		try {
			// Only a null team name gets the fixed fallback label; an empty name is shown as it
			// is.
			if (pem.getTeamName() == null) {
				holder.ballName.setText("未加入球队");
			} else {
				holder.ballName.setText(pem.getTeamName());
			}
		} catch (Exception e) {
		}
		
		try {
			holder.rank.setText("Lv"+pem.getRangks());
		} catch (Exception e) {
		}
		
		return v;
	}

	class ViewHolder {
		TextView name,rank;// 真实姓名、等级
		TextView number;// 活动次数
		TextView ballName;// 球队名字
		RoundImageView touxiang;// 用户头像
	}
}
