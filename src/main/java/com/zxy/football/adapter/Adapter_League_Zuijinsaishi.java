/*
 * Shows Person entries as grid cells, each with a round avatar, a name, and a marker image for an
 * entry whose own flag is 1. getView inflates or reuses a cell, loads the avatar with Picasso,
 * sets the name and toggles the marker. The list is fixed at construction; there is no setter for
 * it.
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
import com.zxy.utils.RoundImageView;

import java.util.List;

public class Adapter_League_Zuijinsaishi extends BaseAdapter{
	private Context mContext;
	private List<Person> obj;

	public Adapter_League_Zuijinsaishi(Context mContext ,List<Person> obj) {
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
		Person person = null;
		try {
			// On failure person stays null and each later access throws inside its own try.
			person = obj.get(position);
		} catch (Exception e) {
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_fit_item_grid, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.touxiang = (RoundImageView) convertView.findViewById(R.id.adapter_fit_item_touxiang);
		holder.touxiang1 = (RoundImageView) convertView.findViewById(R.id.adapter_fit_item_touxiang1);
		holder.touxiang2 = (ImageView) convertView.findViewById(R.id.adapter_fit_item_touxiang2);
		holder.name = (TextView) convertView.findViewById(R.id.adapter_fit_item_name);
		try {
			// A null person throws here, and the catch shows the default touxiang drawable
			// instead.
			Picasso.with(mContext)
			.load(person.getHeadImg())
			.resize(480, 480)
			.config(Bitmap.Config.RGB_565)
			.into(holder.touxiang);
		} catch (Exception e) {
			e.printStackTrace();
			holder.touxiang.setImageResource(R.drawable.touxiang);
		}

		try {
			holder.name.setText(person.getRealName());
		} catch (Exception e) {
		}
		
		try {
			// getOwn is the receiver of equals, so a null flag throws and the marker keeps its
			// previous visibility. The string 1 shows the marker; any other string removes it with
			// GONE so it takes no space.
			if(person.getOwn().equals("1")){
				holder.touxiang2.setVisibility(View.VISIBLE);
			}else {
				holder.touxiang2.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		
		return convertView;
	}

	class ViewHolder {
		RoundImageView touxiang;
		RoundImageView touxiang1;
		ImageView touxiang2;
		TextView name;
	}
}
