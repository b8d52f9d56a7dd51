/*
 * Lists a user's game records (Fit_Record) with the start date, the week and time, the place, the
 * formation, the city and the price. Each field is set inside its own swallowing try block, so a
 * failure on one field leaves that view unchanged and the rest still bind. The into button
 * launches OrderCommentListActivity through SetIntent for the record bound to that row. Row ids
 * are positions.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.Fit_Record;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.OrderCommentListActivity;
import com.zxy.utils.SetIntent;

import java.util.List;

public class Adapter_Career_FitComeRecord extends BaseAdapter {
	private Context mContext = null;
	private List<Fit_Record> obj;

	public List<Fit_Record> getObj() {
		return obj;
	}

	public void setObj(List<Fit_Record> obj) {
		this.obj = obj;
	}

	public Adapter_Career_FitComeRecord(Context mContext, List<Fit_Record> obj) {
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
		final Fit_Record pem = obj.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_career_allcomerecord, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.date = (TextView) convertView
				.findViewById(R.id.adapter_career_allrecord_date);
		holder.week = (TextView) convertView
				.findViewById(R.id.adapter_career_allrecord_week);
		holder.ballName = (TextView) convertView
				.findViewById(R.id.adapter_career_allrecord_ballName);
		holder.number = (TextView) convertView
				.findViewById(R.id.adapter_career_allrecord_number);
		holder.address = (TextView) convertView
				.findViewById(R.id.adapter_career_allrecord_address);
		holder.money = (TextView) convertView
				.findViewById(R.id.adapter_career_allrecord_money);
		holder.into = (TextView) convertView
				.findViewById(R.id.adapter_career_allrecord_into);
		try {
			holder.date.setText(pem.getStartDate());
		} catch (Exception e) {

		}

		try {
			// Week and time are joined by one space in a single view.
			holder.week.setText(pem.getWeek() + " " + pem.getEsTime());
		} catch (Exception e) {

		}
		try {
			holder.ballName.setText(pem.getPlace());
		} catch (Exception e) {

		}
		try {
			holder.number.setText(pem.getFormation());
		} catch (Exception e) {

		}
		try {
			holder.address.setText(pem.getFcityName());

		} catch (Exception e) {

		}
		try {
			// The price view is made visible on every bind, so it shows even if the layout hides
			// it by default.
			holder.money.setVisibility(View.VISIBLE);
			// For example, a price of 120 displays as "¥120".
			holder.money.setText("¥" + pem.getPrice());
		} catch (Exception e) {

		}
		// The tap passes game id (the record's id), order id and start date, taken from this row's record each
		// time it is bound.
		holder.into.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetIntent.getIntents(OrderCommentListActivity.class, mContext,
						pem.getId(), pem.getOrderId(), pem.getStartDate());
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView date;
		TextView week;
		TextView ballName;
		TextView number;
		TextView address;
		TextView money;
		TextView into;
	}
}
