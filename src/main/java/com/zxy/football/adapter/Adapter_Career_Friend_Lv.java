/*
 * Lists Friarray entries: the name, a round avatar loaded through Picasso with a team-style
 * placeholder, the getRecd() value, and getGnum(). Two taps are wired per row. The into area opens
 * Fit_ItemActivity with the entry's joinGameId and a fixed title string, and the avatar opens
 * PersonDataOtherActivity with its fId. Each binding step sits in its own try block, so one
 * failure does not stop the others, and row ids are positions.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.Friarray;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.career.PersonDataOtherActivity;
import com.zxy.footballcirlle.main.fit.Fit_ItemActivity;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;

import java.util.List;

public class Adapter_Career_Friend_Lv extends BaseAdapter {
	private Context mContext = null;
	private List<Friarray> obj;

	public List<Friarray> getObj() {
		return obj;
	}

	public void setObj(List<Friarray> obj) {
		this.obj = obj;
	}

	public Adapter_Career_Friend_Lv(Context mContext, List<Friarray> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {
		// Requires a non-null list.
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
		ViewHolder holder;
		final Friarray pem = obj.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_career_friend_lv, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name = (TextView) convertView
				.findViewById(R.id.adapter_record_ballfriend_name);
		holder.number = (TextView) convertView
				.findViewById(R.id.adapter_record_ballfriend_number);
		holder.touxiang = (RoundImageView) convertView
				.findViewById(R.id.adapter_record_ballfriend_touxaing);
		holder.into = (LinearLayout) convertView
				.findViewById(R.id.adapter_career_friend_lv_into);
		holder.ll = (LinearLayout) convertView
				.findViewById(R.id.adapter_career_friend_lv_ll);
		holder.gnum = (TextView) convertView
				.findViewById(R.id.adapter_career_friend_lv_gnum);
		try {
			holder.name.setText(pem.getRealName());
		} catch (Exception e) {

		}
		try {
			// RGB_565 at 480x480 keeps an avatar at 480*480*2 = 450 KB, half its ARGB_8888 size.
			// An empty path loads nothing: the placeholder replaces the recycled row's avatar.
			Picasso.with(mContext).load("".equals(pem.getHeadImg()) ? null : pem.getHeadImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480)
					.placeholder(R.drawable.qiudui_touxiang)
					.into(holder.touxiang);
		} catch (Exception e) {

		}
		try {
			// The "" concatenation makes the value text; if it is an int, passing it directly
			// would select the setText(int) overload, which treats it as a resource id.
			holder.number.setText(pem.getRecd() + "");
		} catch (Exception e) {

		}
		// The try covers only creating and attaching the listener; errors inside onClick are not
		// caught here.
		try {
			holder.into.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The game id is printed to standard output before each launch.
					System.out.println(pem.getJoinGameId());
					// The second extra is the fixed title "我的赛程" (my schedule), passed along with
					// the game id.
					SetIntent.getIntents(Fit_ItemActivity.class, mContext,
							pem.getJoinGameId(), "我的赛程");
				}
			});
		} catch (Exception e) {

		}
		try {
			holder.gnum.setText(pem.getGnum());
		} catch (Exception e) {

		}
		// The avatar listener is not wrapped in a try, so a missing touxiang view would throw from
		// getView.
		holder.touxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetIntent.getIntents(PersonDataOtherActivity.class, mContext,
						pem.getfId());
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView gnum;
		LinearLayout into;
		RoundImageView touxiang;
		TextView number;
		LinearLayout ll;
	}
}
