/*
 * Renders one friend per row: real name, the getRecd() value, an "Lv" rank, the team name or a
 * fixed label when there is none, and a round avatar loaded through Picasso. It is the inner
 * adapter that Adapter_Career_AllFriend1 builds for each group. Each field is set in its own try
 * block, so a failure on one field does not stop the rest from binding. Tapping the avatar opens
 * PersonDataOtherActivity for the friend's userId via SetIntent.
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
import com.zxy.football.base.Friend;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.career.PersonDataOtherActivity;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;

import java.util.List;

public class Adapter_Career_AllFriend2 extends BaseAdapter {
	private Context mContext = null;
	private List<Friend> obj;
	private Adapter_League_FullRecord_Content adapter;

	public List<Friend> getObj() {
		return obj;
	}

	public void setObj(List<Friend> obj) {
		this.obj = obj;
	}

	public Adapter_Career_AllFriend2(Context mContext, List<Friend> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {
		// A null list yields 0 rows, so a group whose friend array is null shows an empty nested
		// list instead of throwing.
		return obj != null ? obj.size() : 0;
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
		final Friend friend = obj.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_career_allfriend2, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Views are looked up again on every bind, so the holder caches nothing between calls
		// beyond reuse of the tag object.
		holder.name = (TextView) convertView
				.findViewById(R.id.adapter_select2_name);
		holder.number = (TextView) convertView
				.findViewById(R.id.adapter_select2_number);
		holder.address = (TextView) convertView
				.findViewById(R.id.adapter_select2_address);
		holder.rank = (TextView) convertView
				.findViewById(R.id.adapter_select2_rank);
		holder.img = (ImageView) convertView
				.findViewById(R.id.adapter_select2_img);
		holder.touxiang = (RoundImageView) convertView
				.findViewById(R.id.adapter_select2_touxiang);
		holder.ll = (LinearLayout) convertView
				.findViewById(R.id.adapter_select2_ll);
		try {
			holder.name.setText(friend.getRealName());
		} catch (Exception e) {

		}
		try {
			// Concatenating with "" turns the value into text; if it is an int, passing it
			// directly would pick the setText(int) overload, which treats it as a string resource
			// id.
			holder.number.setText(friend.getRecd() + "");
		} catch (Exception e) {

		}
		try {
			// For example, a rank of 3 is shown as "Lv3".
			holder.rank.setText("Lv" + friend.getRanks());
		} catch (Exception e) {

		}
		try {
			// An empty or missing team name gets the fixed label.
			if (friend.getTeamName() == null || friend.getTeamName().equals("")) {
				holder.address.setText("未加入球队");
			} else {
				holder.address.setText(friend.getTeamName());
			}
		} catch (Exception e) {

		}
		try {
			// An empty path is turned into null so Picasso shows the placeholder instead of a
			// recycled row's avatar; at 256x256 in RGB_565, each decode takes 256*256*2 = 128 KB.
			Picasso.with(mContext).load("".equals(friend.getHeadImg()) ? null : friend.getHeadImg())
					.config(Bitmap.Config.RGB_565)
					.placeholder(R.drawable.touxiang).resize(256, 256)
					.into(holder.touxiang);
		} catch (Exception e) {

		}

		holder.ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Because friend is a final local captured per bind, re-setting the listener on a recycled
		// row points it at this row's friend.
		holder.touxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetIntent.getIntents(PersonDataOtherActivity.class, mContext,
						friend.getUserId());
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView number;
		TextView address;
		TextView rank;
		RoundImageView touxiang;
		ImageView img;
		LinearLayout ll;
	}

	public interface selectF {
		void getObj(Friend f);
	}

	private selectF f;

}
