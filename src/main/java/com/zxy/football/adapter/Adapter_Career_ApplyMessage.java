/*
 * Lists incoming applications (Apply) with the sender's name, the message text and a round avatar
 * loaded through Glide. The status area depends on getState(): for 0 it shows the state1 and
 * state2 buttons, and for 1 or 2 it shows only the state3 label with "已同意" (agreed) or "已拒绝"
 * (refused). Taps on state1 and state2 hand the row's Apply to the ApplyInterface given at
 * construction as getAgree or getRefuse. The adapter never changes an Apply's state itself, so a
 * new state appears only after the list is rebound with updated data.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zxy.football.base.Apply;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.career.PersonDataOtherActivity;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;

import java.util.List;

public class Adapter_Career_ApplyMessage extends BaseAdapter {

	private Context mContext = null;
	private List<Apply> obj;
	/**
	 * Must be non-null, because the button click handlers call it without a check.
	 */
	private ApplyInterface applyInterface;

	public List<Apply> getObj() {
		return obj;
	}

	public void setObj(List<Apply> obj) {
		this.obj = obj;
	}

	public Adapter_Career_ApplyMessage(Context mContext, List<Apply> obj,
			ApplyInterface applyInterface) {
		super();
		this.mContext = mContext;
		this.obj = obj;
		this.applyInterface = applyInterface;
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
		ViewHolder holder;
		final Apply pem = obj.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_career_applymessage, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.content = (TextView) convertView
				.findViewById(R.id.adapter_applymessage_content);
		holder.name = (TextView) convertView
				.findViewById(R.id.adapter_applymessage_name);
		holder.state1 = (TextView) convertView
				.findViewById(R.id.adapter_applymessage_state1);
		holder.state2 = (TextView) convertView
				.findViewById(R.id.adapter_applymessage_state2);
		holder.state3 = (TextView) convertView
				.findViewById(R.id.adapter_applymessage_state3);
		holder.touxiang = (RoundImageView) convertView
				.findViewById(R.id.adapter_applymessage_touxiang);

		// Unlike the other adapters here, failures are logged with printStackTrace rather than
		// silently dropped.
		try {
			holder.name.setText(pem.getRealName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			holder.content.setText(pem.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A state outside 0 to 2 matches no case, so the visibilities and label stay as the
			// recycled row or the layout left them.
			switch (pem.getState()) {
			case 0:
				holder.state1.setVisibility(View.VISIBLE);
				holder.state2.setVisibility(View.VISIBLE);
				holder.state3.setVisibility(View.GONE);
				break;
			// For example, state 1 hides both buttons and shows state3 reading "已同意".
			case 1:
				holder.state1.setVisibility(View.GONE);
				holder.state2.setVisibility(View.GONE);
				holder.state3.setVisibility(View.VISIBLE);
				holder.state3.setText("已同意");
				break;
			case 2:
				holder.state1.setVisibility(View.GONE);
				holder.state2.setVisibility(View.GONE);
				holder.state3.setVisibility(View.VISIBLE);
				holder.state3.setText("已拒绝");
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			// The placeholder shows while the image loads.
			Glide.with(mContext).load(pem.getHeadImg())
					.placeholder(R.drawable.touxiang).into(holder.touxiang);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The listeners are attached for every state, but for 1 and 2 the buttons are GONE and
		// cannot be tapped.
		holder.state1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyInterface.getAgree(pem);
			}
		});
		holder.state2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyInterface.getRefuse(pem);
			}
		});

		holder.touxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the applicant's profile using the Apply's fId, not a user id field.
				SetIntent.getIntents(PersonDataOtherActivity.class, mContext,
						pem.getfId());
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView content;
		TextView name;
		TextView state1;
		TextView state2;
		TextView state3;
		RoundImageView touxiang;
	}

	public interface ApplyInterface {
		void getAgree(Apply pem);

		void getRefuse(Apply pem);
	}

}
