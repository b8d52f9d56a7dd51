/*
 * Binds Pempetition entries to match rows: a cover image, time range, place, type, address, joined
 * count, tag, formation, status banner and up to six player avatars. getView inflates or reuses a
 * row and re-fetches every view into the holder. It then resets the cover and the avatars to their
 * defaults and fills each field in its own try block, so one failing getter leaves the rest.
 * Whether the tag, the status banner and the count section are visible is derived from getTag,
 * getNameState and getKeptNum. The list is shared by reference through getObj and setObj.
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
import com.zxy.football.base.Pempetition;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Main_FIT extends BaseAdapter{
	private Context mContext;
	private List<Pempetition> obj;
	
	public List<Pempetition> getObj() {
		return obj;
	}

	public void setObj(List<Pempetition> obj) {
		this.obj = obj;
	}

	public Adapter_Main_FIT(Context mContext ,List<Pempetition> obj) {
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
		Pempetition pem = null;
		try {
			// On failure pem stays null, every later access throws inside its own try, and the row
			// keeps only the defaults set below.
			pem = obj.get(position);
		} catch (Exception e) {}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_main_fit, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.img = (ImageView) convertView.findViewById(R.id.adapter_main_fit_img);
		holder.time = (TextView) convertView.findViewById(R.id.adapter_main_fit_time);
		holder.timeName = (TextView) convertView.findViewById(R.id.adapter_main_fit_timeName);

		holder.address = (TextView) convertView.findViewById(R.id.adapter_main_fit_address);
		holder.addressName = (TextView) convertView.findViewById(R.id.adapter_main_fit_addressName);
		holder.detaiAddress = (TextView) convertView.findViewById(R.id.adapter_main_fit_detaiAddress);
		holder.number = (TextView) convertView.findViewById(R.id.adapter_main_fit_number);
		holder.tab = (TextView) convertView.findViewById(R.id.adapter_main_fit_tab);

		holder.framelayout = (LinearLayout) convertView.findViewById(R.id.adapter_main_fit_framelayout);
		holder.framelayout_tv = (TextView) convertView.findViewById(R.id.adapter_main_fit_framelayout_tv);
		holder.renshu_ll = (LinearLayout) convertView.findViewById(R.id.adapter_main_fit_renshu_ll);
		// A plain View, because it is only shown or hidden, never filled.
		holder.line = convertView.findViewById(R.id.adapter_main_fit_line);
		holder.fight = (TextView) convertView.findViewById(R.id.adapter_main_fit_fight);

		holder.touxiang1 = (RoundImageView) convertView.findViewById(R.id.touxiang1);
		holder.touxiang2 = (RoundImageView) convertView.findViewById(R.id.touxiang2);
		holder.touxiang3 = (RoundImageView) convertView.findViewById(R.id.touxiang3);
		holder.touxiang4 = (RoundImageView) convertView.findViewById(R.id.touxiang4);
		holder.touxiang5 = (RoundImageView) convertView.findViewById(R.id.touxiang5);
		holder.touxiang6 = (RoundImageView) convertView.findViewById(R.id.touxiang6);
		
		// Cleared before refilling because the holder survives recycling; otherwise the list would
		// grow by six on each bind.
		holder.list.clear();
		holder.list.add(holder.touxiang1);
		holder.list.add(holder.touxiang2);
		holder.list.add(holder.touxiang3);
		holder.list.add(holder.touxiang4);
		holder.list.add(holder.touxiang5); 
		holder.list.add(holder.touxiang6);
		// Resets the cover first, so a recycled row does not show the previous entry's image when
		// this entry has no image.
		holder.img.setImageResource(R.drawable.defalutimg);
		for(int i=0;i<holder.list.size();i++){
			holder.list.get(i).setVisibility(View.INVISIBLE);
		}
		try {
			// Only the first image URL is used. An empty or null image list throws here, leaving
			// the default set above.
			Picasso.with(mContext)
			.load(pem.getImgs().get(0))
			.config(Bitmap.Config.RGB_565)
			.resize(480, 480)
			.placeholder(R.drawable.defalutimg)
			.into(holder.img);
		} catch (Exception e) {
		}
		try {
			holder.timeName.setText(pem.getDayITime());
		} catch (Exception e) {
		}
		try {
			// Start and end joined with a dash, for example 19:00 and 21:00 show 19:00-21:00.
			holder.time.setText(pem.getShowTime()+"-"+pem.getEndTime());
		} catch (Exception e) {
		}
		try {
			holder.addressName.setText(pem.getPlace());
		} catch (Exception e) {
		}
		try {
			holder.address.setText(pem.getFtypeName());
		} catch (Exception e) {
		}
		try {
			holder.detaiAddress.setText(pem.getAddress());
		} catch (Exception e) {
		}
		try {
			// Shown as 目前N人, for example 5 gives 目前5人.
			holder.number.setText("目前"+pem.getKeptNum()+"人");
		} catch (Exception e) {
		}
		try {
			// A tag of 0 hides the label; any other string becomes its text. A null tag throws, so
			// the label keeps its visibility from the previous bind.
			if(pem.getTag().equals("0")){
				holder.tab.setVisibility(View.GONE);
			}else{
				holder.tab.setVisibility(View.VISIBLE);
				holder.tab.setText(pem.getTag());
			}
		} catch (Exception e) {
		}
		try {
			holder.fight.setText(pem.getFormation());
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
			// Only the first six members are drawn. A member with an empty-string headImg leaves
			// its slot hidden. A null headImg is not equal to the empty string, so that slot is
			// shown and null goes to Picasso. An exception ends the loop, leaving the remaining
			// slots hidden.
			for(int i=0;i<pem.getPerson().size();i++){
				if(i<=5){
					if(i>=pem.getPerson().size()){
					}else{
						if(!"".equals(pem.getPerson().get(i).getHeadImg())){
							holder.list.get(i).setVisibility(View.VISIBLE);
							Picasso.with(mContext)
							.load(pem.getPerson().get(i).getHeadImg())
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
		try {
			// States 1 to 4 hide the banner, 5 shows it with 未成局, and 6 shows it with 人数已满. Any
			// other value takes the default branch and changes nothing, so a recycled row keeps
			// the banner from its previous entry.
			switch (pem.getNameState()) {
			case 1:
				holder.framelayout.setVisibility(View.GONE);
				break;
			case 2:
				holder.framelayout.setVisibility(View.GONE);
				break;
			case 3:
				holder.framelayout.setVisibility(View.GONE);
				break;
			case 4:
				holder.framelayout.setVisibility(View.GONE);
				break;
			case 5:
				holder.framelayout.setVisibility(View.VISIBLE);
				holder.framelayout_tv.setText("未成局");
				break;
			case 6:
				holder.framelayout.setVisibility(View.VISIBLE);
				holder.framelayout_tv.setText("人数已满");
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}
		try {
			// A count of zero hides the count section and its divider; any other value, negative
			// included, shows both.
			if(pem.getKeptNum() == 0){
				holder.renshu_ll.setVisibility(View.GONE);
				holder.line.setVisibility(View.GONE);
			}else{
				holder.renshu_ll.setVisibility(View.VISIBLE);
				holder.line.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
		return convertView;
	}

	class ViewHolder {
		//显示图片
		ImageView img;
		//显示的时间
		TextView time,
		//目前人数
		number,
		//显示时间段
		timeName,
		//显示地点
		address,
		//标题
		addressName,
		//详细地址
		detaiAddress,
		//未成局 已满员标记
		tab,
		//足球场4v4
		fight,
		//已满员
		framelayout_tv;
		LinearLayout framelayout,renshu_ll;
		View line;
		RoundImageView touxiang1,touxiang2,touxiang3,touxiang4,touxiang5,touxiang6;
		/**
		 * The six avatars in slot order, so the member index addresses a slot directly; getView
		 * rebuilds it on every bind.
		 */
		List<RoundImageView> list = new ArrayList<RoundImageView>();
	}
}
