/*
 * Binds Recommend entries to list rows showing a team image, name, level, location, place, player
 * count and up to six member avatars. getView inflates or reuses a row and refreshes the holder's
 * view references. It then resets all six avatar slots to hidden with the default picture, and
 * only after that fills the fields from the entry. Picasso loads the team image and each avatar
 * asynchronously into the row's views. Each field sits in its own try block, so one failing getter
 * leaves the rest of the row intact.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.Recommend;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_League_Recommend extends BaseAdapter{
	private Context mContext;
	private List<Recommend> obj;

	public List<Recommend> getObj() {
		return obj;
	}

	public void setObj(List<Recommend> obj) {
		this.obj = obj;
	}

	public Adapter_League_Recommend(Context mContext, List<Recommend> obj) {
		this.mContext = mContext;
		this.obj = obj;
	};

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
		Recommend commend = null;
		try {
			// On failure commend stays null, and each later access throws inside its own try.
			commend = obj.get(position);
		} catch (Exception e) {}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_league_recommend, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.img = (ImageView) convertView.findViewById(R.id.adapter_league_commend_img);
		holder.name = (TextView) convertView.findViewById(R.id.adapter_league_commend_name);
		holder.grade = (TextView) convertView.findViewById(R.id.adapter_league_commend_grade);
		// These ids carry the adapter_main_fit prefix. If this layout lacks them, findViewById
		// returns null and the matching setText fails inside its try.
		holder.address = (TextView) convertView.findViewById(R.id.adapter_main_fit_address);
		holder.addressType = (TextView) convertView.findViewById(R.id.adapter_league_commend_addressType);
		holder.detaiAddress = (TextView) convertView.findViewById(R.id.adapter_main_fit_detaiAddress);
		holder.number = (TextView) convertView.findViewById(R.id.adapter_main_fit_number);
		
		holder.touxiang1 = (RoundImageView) convertView.findViewById(R.id.touxiang1);
		holder.touxiang2 = (RoundImageView) convertView.findViewById(R.id.touxiang2);
		holder.touxiang3 = (RoundImageView) convertView.findViewById(R.id.touxiang3);
		holder.touxiang4 = (RoundImageView) convertView.findViewById(R.id.touxiang4);
		holder.touxiang5 = (RoundImageView) convertView.findViewById(R.id.touxiang5);
		holder.touxiang6 = (RoundImageView) convertView.findViewById(R.id.touxiang6);
		
		// The holder outlives recycling, so the list is cleared first; without clear it would grow
		// by six on every bind.
		holder.list.clear();
		holder.list.add(holder.touxiang1);
		holder.list.add(holder.touxiang2);
		holder.list.add(holder.touxiang3);
		holder.list.add(holder.touxiang4);
		holder.list.add(holder.touxiang5); 
		holder.list.add(holder.touxiang6);
		// Every slot starts invisible and is shown only for a member with a non-empty head image,
		// so a recycled row drops avatars left from its previous entry.
		for(int i=0;i<holder.list.size();i++){
			holder.list.get(i).setVisibility(View.INVISIBLE);
		}
		
		try {
			System.out.println();
			// Loads the team image at 480 by 480 in RGB_565, which takes two bytes per pixel. A
			// null commend throws here, and the catch sets the same placeholder directly.
			Picasso.with(mContext)
			.load(commend.getLeaImg())
			.config(Bitmap.Config.RGB_565)
			.resize(480, 480)
			.placeholder(R.drawable.qiudui_touxiang)
			.into(holder.img);
		} catch (Exception e) {
			holder.img.setImageResource(R.drawable.qiudui_touxiang);
		}
		try {
			holder.name.setText(commend.getNameAbbre());
		} catch (Exception e) {
		}
		try {
			// Prefixes the level with Lv, for example 4 shows Lv4.
			holder.grade.setText("Lv"+commend.getRank());
		} catch (Exception e) {
		}
		try {
			holder.address.setText(commend.getTeamLocation());
		} catch (Exception e) {
		}
		try {
			holder.addressType.setText(commend.getTeamPlace());
		} catch (Exception e) {
		}
		
		try {
			holder.detaiAddress.setText(commend.getTeamPlace());
		} catch (Exception e) {
		}
		try {
			// Wraps the join count as 球员N人, for example 11 gives 球员11人.
			holder.number.setText("球员" +commend.getJoinCount()+"人");
		} catch (Exception e) {
		}
		// Puts the default avatar in all six slots before any member image is loaded.
		holder.list.get(0).setImageResource(R.drawable.touxiang);
		holder.list.get(1).setImageResource(R.drawable.touxiang);
		holder.list.get(2).setImageResource(R.drawable.touxiang);
		holder.list.get(3).setImageResource(R.drawable.touxiang);
		holder.list.get(4).setImageResource(R.drawable.touxiang);
		holder.list.get(5).setImageResource(R.drawable.touxiang);
		try {
			// Fills at most the first six members. For example, with eight members slots 0 to 5
			// are used and members 6 and 7 are ignored. An empty-string headImg keeps its slot
			// hidden. A null headImg does not equal the empty string, so that slot is shown and
			// null is passed to Picasso. An exception stops the loop, leaving later slots hidden.
			for(int i=0;i<commend.getPerson().size();i++){
				if(i<=5){
					if(i>=commend.getPerson().size()){
					}else{
						if(!"".equals(commend.getPerson().get(i).getHeadImg())){
							holder.list.get(i).setVisibility(View.VISIBLE);
							Picasso.with(mContext)
							.load(commend.getPerson().get(i).getHeadImg())
							.config(Bitmap.Config.RGB_565)
							.resize(256, 256)
							.placeholder(R.drawable.touxiang)
							.into(holder.list.get(i));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	class ViewHolder {
		LinearLayout framelayout;
		TextView addressName;
		//球队头像
		ImageView img;
		//球队名字
		TextView name,
		//等级
		grade,
		//区域
		address,
		//地点类型
		addressType,
		//详细地址
		detaiAddress,
		//球员数
		number;
		RoundImageView touxiang1,touxiang2,touxiang3,touxiang4,touxiang5,touxiang6;
		/**
		 * Keeps the six avatars in slot order so the member index addresses them directly; getView
		 * rebuilds it on every bind.
		 */
		List<RoundImageView> list = new ArrayList<RoundImageView>();
	}
}
