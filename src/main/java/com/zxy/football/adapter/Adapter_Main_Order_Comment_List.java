/*
 * Binds OrderComment entries to rows that show a head image, a real name and a state label.
 * getView reuses a row and its ViewHolder through the view tag. It then fills each field in its
 * own try block, so one failing field leaves the others set. The isCom value drives both the
 * label's look and what a tap on the label does.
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
import com.zxy.football.base.OrderComment;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.OrderCommentActivity;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.List;

public class Adapter_Main_Order_Comment_List extends BaseAdapter {
	private Context mContext;
	private List<OrderComment> obj;

	public Adapter_Main_Order_Comment_List(Context mContext,
			List<OrderComment> obj) {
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
		View v;
		ViewHolder holder;
		final OrderComment pem = obj.get(position);
		if (convertView == null) {
			v = LayoutInflater.from(this.mContext).inflate(
					R.layout.adapter_league_record_ballfriend, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}
		// The child views are looked up again on every bind, so the holder always points into the
		// current row.
		holder.name = (TextView) v
				.findViewById(R.id.adapter_record_ballfriend_name);
		holder.state = (TextView) v
				.findViewById(R.id.adapter_record_ballfriend_state);
		holder.touxiang = (RoundImageView) v
				.findViewById(R.id.adapter_record_ballfriend_touxaing);

		try {
			holder.name.setText(pem.getRealName());
		} catch (Exception e) {
		}

		try {
			// Only "0" gets the yellow 点评 label; any other value, null included, gets the grey 已点评
			// label.
			if ("0".equals(pem.getIsCom())) {
				holder.state.setText("点评");
				holder.state.setBackground(mContext.getResources().getDrawable(
						R.drawable.round_yellow));
			} else {
				holder.state.setText("已点评");
				holder.state.setBackground(mContext.getResources().getDrawable(
						R.drawable.round_huise));
			}

		} catch (Exception e) {
		}

		try {
			// RGB_565 uses two bytes per pixel and the 480 by 480 resize caps the decoded size;
			// the placeholder shows until loading ends.
			Picasso.with(mContext).load(pem.getHeadImg()).config(Bitmap.Config.RGB_565)
					.resize(480, 480)
					.placeholder(R.drawable.defalutimg).into(holder.touxiang);

		} catch (Exception e) {
			holder.touxiang.setImageResource(R.drawable.defalutimg);
		}

		holder.state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only "1" is blocked here, so a value that is neither "0" nor "1" shows 已点评 but
				// still opens OrderCommentActivity with the whole entry.
				if ("1".equals(pem.getIsCom())) {
					T.showShort(mContext, "已点评");
				} else {
					SetIntent.getIntents(OrderCommentActivity.class, mContext,
							pem);
				}

			}
		});

		return v;
	}

	class ViewHolder {
		RoundImageView touxiang;
		TextView name;
		TextView state;
	}
}
