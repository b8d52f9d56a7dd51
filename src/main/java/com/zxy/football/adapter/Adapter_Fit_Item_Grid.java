/*
 * Fills a grid of Person cells, each with avatar, name, a confirmation badge and a badge for the
 * current user. isCom, fixed at construction, only chooses the name colour for every cell. A tap
 * on an avatar whose own flag is not "1" passes PersonDataOtherActivity, the context and that
 * person's userId to SetIntent.getIntents, and a tap on the user's own avatar does nothing.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.Person;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.career.PersonDataOtherActivity;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;

import java.util.List;

public class Adapter_Fit_Item_Grid extends BaseAdapter {
	private Context mContext;
	private List<Person> obj;
	private String isCom;

	public Adapter_Fit_Item_Grid(Context mContext, List<Person> obj, String isCom) {
		super();
		this.mContext = mContext;
		this.obj = obj;
		this.isCom=isCom;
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
		// Final so the click listener below reads this cell's person; every bind installs a new
		// listener, so a recycled view never routes to its earlier person.
		final Person touxiang = obj.get(position);

		ViewHolder holder = null;
		View v = convertView;
		if (convertView == null) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_fit_item_grid, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		holder.touxiang = (RoundImageView) v
				.findViewById(R.id.adapter_fit_item_touxiang);
		holder.touxiang1 = (RoundImageView) v
				.findViewById(R.id.adapter_fit_item_touxiang1);
		holder.touxiang2 = (ImageView) v
				.findViewById(R.id.adapter_fit_item_touxiang2);
		holder.name = (TextView) v.findViewById(R.id.adapter_fit_item_name);

		// 获取头像
		try {
			System.out.println(touxiang.getHeadImg());
			// Decoded at 480 by 480 in RGB_565 to limit memory; if this throws, the error is
			// printed and a recycled cell keeps its previous avatar.
			Picasso.with(mContext).load(touxiang.getHeadImg()).resize(480, 480)
					.placeholder(R.drawable.touxiang)
					.config(Bitmap.Config.RGB_565).into(holder.touxiang);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			holder.name.setText(touxiang.getRealName());
		} catch (Exception e) {
		}

		// Confirm states 4 and 5 show the badge and every other value hides it, so a recycled cell
		// never carries a badge over from its previous person.
		if (touxiang.getConfirmState() == 4 || touxiang.getConfirmState() == 5) {
			holder.touxiang1.setVisibility(View.VISIBLE);
		} else {
			holder.touxiang1.setVisibility(View.GONE);
		}

		
		// isCom is compared with "1", so null or any other value gives the c666666 colour.
		if("1".equals(isCom)){
			holder.name.setTextColor(mContext.getResources().getColor(R.color.white));
		}else{
			holder.name.setTextColor(mContext.getResources().getColor(R.color.c666666));
		}
		
		// 是否是我自己
		if (touxiang.getOwn() != null && "1".equals(touxiang.getOwn())) {
			holder.touxiang2.setVisibility(View.VISIBLE);
		} else {
			holder.touxiang2.setVisibility(View.GONE);
		}

		holder.touxiang.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The same own flag that shows the self badge also blocks the tap, so only other
				// people's avatars lead anywhere.
				if(!"1".equals(touxiang.getOwn())){
					SetIntent.getIntents(PersonDataOtherActivity.class, mContext, touxiang.getUserId());
				}
				
			}
		});

		return v;
	}

	class ViewHolder {
		TextView name;// 成员名字
		RoundImageView touxiang, touxiang1;// 成员头像、确认标记
		ImageView touxiang2;// 本人标记
	}
}
