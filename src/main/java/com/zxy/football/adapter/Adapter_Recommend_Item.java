/*
 * Fills person tiles, each with a head image, a real name and a marker shown when the own flag is
 * "1". The own flag is also written as the head image's view tag, which the long-click handler
 * reads back to decide whether to call delete. A plain tap opens another person's profile, and a
 * long tap hands the user id to the DeleteBallInterface owner.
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

public class Adapter_Recommend_Item extends BaseAdapter {

	private Context mContext;
	private List<Person> obj;
	/**
	 * Compared to "1" on each long tap; it must not be null, since equals is called on it.
	 */
	private String teamerTag;
	private Adapter_Recommend_Item.DeleteBallInterface interfaces;

	public Adapter_Recommend_Item(Context mContext, List<Person> obj,
			String teamerTag, DeleteBallInterface interfaces) {
		super();
		this.mContext = mContext;
		this.obj = obj;
		this.teamerTag = teamerTag;
		this.interfaces = interfaces;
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
		View v;
		ViewHolder holder;
		final Person person = obj.get(position);
		if (convertView == null) {
			v = LayoutInflater.from(this.mContext).inflate(
					R.layout.adapter_league_item_grid, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}
		holder.touxiang = (RoundImageView) v
				.findViewById(R.id.adapter_fit_item_touxiang);
		holder.touxiang1 = (RoundImageView) v
				.findViewById(R.id.adapter_fit_item_touxiang1);
		holder.touxiang2 = (ImageView) v
				.findViewById(R.id.adapter_fit_item_touxiang2);
		holder.touxiang3 = (ImageView) v
				.findViewById(R.id.adapter_fit_item_touxiang3);
		holder.name = (TextView) v.findViewById(R.id.adapter_fit_item_name);
		try {
			// Loads at most 480 by 480 in RGB_565 and shows the touxiang drawable until done; a
			// failure to build the request is only logged.
			Picasso.with(mContext).load(person.getHeadImg())
					.resize(480, 480).
					placeholder(R.drawable.touxiang).config(Bitmap.Config.RGB_565).into(holder.touxiang);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			holder.name.setText(person.getRealName());
		} catch (Exception e) {
		}

		// Tiles with own "1" show touxiang3 and get the tag "1"; all others, null included, hide
		// it and get "0", so a reused tile never keeps the marker.
		if ((person.getOwn() != null) && "1".equals(person.getOwn())) {
			holder.touxiang3.setVisibility(View.VISIBLE);
			holder.touxiang.setTag("1");
		} else {
			holder.touxiang3.setVisibility(View.GONE);
			holder.touxiang.setTag("0");
		}

		holder.touxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tile whose own flag is "1" ignores taps; every other tile opens
				// PersonDataOtherActivity with its user id.
				if(!"1".equals(person.getOwn())){
					SetIntent.getIntents(PersonDataOtherActivity.class, mContext,
						person.getUserId());
				}
				
			}
		});

		holder.touxiang.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Delete is called only when teamerTag is "1" and the tile's tag is "0". Returning
				// true either way consumes the long press, so no ordinary click follows it.
				if ((teamerTag.equals("1")) && (holder.touxiang.getTag().equals("0"))) {
					interfaces.delete(person.getUserId());
				}
				return true;
			}
		});

		return v;
	}

	public interface DeleteBallInterface {
		public void delete(final String userId);
	}

	class ViewHolder {
		RoundImageView touxiang;
		RoundImageView touxiang1;
		ImageView touxiang2;
		ImageView touxiang3;
		TextView name;
	}
}
