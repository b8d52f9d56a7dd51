/*
 * Binds Pempetition entries to match rows: a main image, start date, show time, place, type name,
 * address, a head count, an optional tag, formation text, up to six player avatars and a status
 * banner. Each bind first resets what a recycled row could carry over, namely the avatar slots to
 * invisible and the main image to the default, then fills each field in its own try block. The
 * banner follows getNameState, and the tag view hides when the tag is "0".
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

public class Adapter_Fit_MySaiCheng extends BaseAdapter {
	private Context mContext;
	private List<Pempetition> obj;

	public List<Pempetition> getObj() {
		return obj;
	}

	public void setObj(List<Pempetition> obj) {
		this.obj = obj;
	}

	public Adapter_Fit_MySaiCheng(Context mContext, List<Pempetition> obj) {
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
		// On failure pem stays null and every field below is skipped, except the image resets, so
		// a recycled row keeps its other old contents.
		Pempetition pem = null;
		try {
			pem = obj.get(position);
		} catch (Exception e) {
		}

		ViewHolder holder = null;
		View v = convertView;
		if (convertView == null) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_fit_mysaicheng, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.img = (ImageView) v.findViewById(R.id.adapter_main_fit_img);
		holder.time = (TextView) v.findViewById(R.id.adapter_main_fit_time);
		holder.timeName = (TextView) v
				.findViewById(R.id.adapter_main_fit_timeName);
		holder.address = (TextView) v.findViewById(R.id.adapter_main_fit_address);
		holder.addressName = (TextView) v
				.findViewById(R.id.adapter_main_fit_addressName);
		holder.detaiAddress = (TextView) v
				.findViewById(R.id.adapter_main_fit_detaiAddress);
		holder.number = (TextView) v
				.findViewById(R.id.adapter_main_fit_number);
		holder.tab = (TextView) v.findViewById(R.id.adapter_main_fit_tab);
		holder.framelayout = (LinearLayout) v.findViewById(R.id.adapter_main_fit_framelayout);
		holder.framelayout_tv = (TextView) v.findViewById(R.id.adapter_main_fit_framelayout_tv);
		holder.fight = (TextView) v.findViewById(R.id.adapter_main_fit_fight);

		holder.touxiang1 = (RoundImageView) v.findViewById(R.id.touxiang1);
		holder.touxiang2 = (RoundImageView) v.findViewById(R.id.touxiang2);
		holder.touxiang3 = (RoundImageView) v.findViewById(R.id.touxiang3);
		holder.touxiang4 = (RoundImageView) v.findViewById(R.id.touxiang4);
		holder.touxiang5 = (RoundImageView) v.findViewById(R.id.touxiang5);
		holder.touxiang6 = (RoundImageView) v.findViewById(R.id.touxiang6);

		// 复用的holder已有头像列表，先清空再添加
		holder.list.clear();
		// The six avatar views are added in slot order after clearing, so list indices 0 to 5
		// always map to touxiang1 to touxiang6 and the fixed get(0) to get(5) calls below stay in
		// range.
		holder.list.add(holder.touxiang1);
		holder.list.add(holder.touxiang2);
		holder.list.add(holder.touxiang3);
		holder.list.add(holder.touxiang4);
		holder.list.add(holder.touxiang5);
		holder.list.add(holder.touxiang6);

		// INVISIBLE, unlike GONE, keeps the space each slot takes in the layout; the person loop
		// later makes only the slots it uses visible.
		for (int i = 0; i < holder.list.size(); i++) {
			holder.list.get(i).setVisibility(View.INVISIBLE);
		}

		holder.img.setImageResource(R.drawable.defalutimg);
		try {
			// Only the first image is used. A missing or empty image list throws here, and the
			// image view keeps the placeholder set above.
			Picasso.with(mContext).load(pem.getImgs().get(0))
					.placeholder(R.drawable.defalutimg).into(holder.img);
		} catch (Exception e) {
		}
		try {
			holder.timeName.setText(pem.getStartDate());
		} catch (Exception e) {
		}

		try {
			holder.time.setText(pem.getShowTime());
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
			// String concatenation means a null count shows as the text "null" instead of
			// throwing.
			holder.number.setText("目前" + pem.getKeptNum() + "人");
		} catch (Exception e) {
		}
		try {
			// A null tag throws here, and the label keeps whatever visibility the recycled row
			// had.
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

		// Every slot gets the default avatar before the per-person loads, so a slot whose person
		// has no picture never shows a previous row's player.
		holder.list.get(0).setImageResource(R.drawable.touxiang);
		holder.list.get(1).setImageResource(R.drawable.touxiang);
		holder.list.get(2).setImageResource(R.drawable.touxiang);
		holder.list.get(3).setImageResource(R.drawable.touxiang);
		holder.list.get(4).setImageResource(R.drawable.touxiang);
		holder.list.get(5).setImageResource(R.drawable.touxiang);

		try {
			// Only the first six people are drawn: with 8 people, indices 6 and 7 skip the body,
			// and with 2 people, slots 0 and 1 become visible while slots 2 to 5 stay invisible.
			for (int i = 0; i < pem.getPerson().size(); i++) {
				if(i>5){
				}else{
					if(i<pem.getPerson().size()){
						holder.list.get(i).setVisibility(View.VISIBLE);
						// a person without a picture ("", which the loader refuses) keeps the default avatar
						if ("".equals(pem.getPerson().get(i).getHeadImg())) {
							continue;
						}

						// Each avatar is decoded at 256 by 256 in RGB_565; a throw ends the whole
						// loop through the catch, so that slot stays visible with the default
						// avatar and later slots stay invisible.
						Picasso.with(mContext)
						.load(pem.getPerson().get(i).getHeadImg())
						.config(Bitmap.Config.RGB_565).resize(256, 256)
						.placeholder(R.drawable.touxiang)
						.into(holder.list.get(i));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// State 1 hides the banner and states 2 to 6 show it with a fixed label each; any
			// other value, or a throw, leaves the banner as the recycled row had it.
			switch (pem.getNameState()) {
			case 1:
				holder.framelayout.setVisibility(View.GONE);
				break;
			case 2:
				holder.framelayout.setVisibility(View.VISIBLE);
				holder.framelayout_tv.setText("已可踢");
				break;
			case 3:
				holder.framelayout.setVisibility(View.VISIBLE);
				holder.framelayout_tv.setText("人数不够");
				break;
			case 4:
				holder.framelayout.setVisibility(View.VISIBLE);
				holder.framelayout_tv.setText("待确认");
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

		return v;
	}

	class ViewHolder {
		/**
		 * framelayout and framelayout_tv form the status banner driven by getNameState.
		 */
		LinearLayout framelayout;
		TextView framelayout_tv;
		List<RoundImageView> list = new ArrayList<RoundImageView>();
		TextView timeName, time, addressName, address, detaiAddress, number, tab,
				fight;// 比赛类型、时间、比赛地点
		ImageView img;// 图片
		RoundImageView touxiang1, touxiang2, touxiang3, touxiang4, touxiang5,
				touxiang6;// 球员头像
	}
}
