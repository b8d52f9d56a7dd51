/*
 * Binds a list of League_Record entries to list rows, one record per row, showing join date, week
 * plus lease time, spec address, permake and place, and always hiding the money view. setObj only
 * swaps the reference and does not call notifyDataSetChanged, so the list view shows the new count
 * only after the adapter is notified. Tapping a row's "into" view passes FullRecordItemActivity,
 * the context and that row's tlrId to SetIntent.getIntents.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.League_Record;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.league.FullRecordItemActivity;
import com.zxy.utils.SetIntent;

import java.util.List;

public class Adapter_Career_LeagueComeRecord extends BaseAdapter {
	private Context mContext;
	private List<League_Record> obj;

	public List<League_Record> getObj() {
		return obj;
	}

	public void setObj(List<League_Record> obj) {
		this.obj = obj;
	}

	public Adapter_Career_LeagueComeRecord(Context mContext,
			List<League_Record> obj) {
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

		// The row id is the position itself, so ids move when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// pem is final so the click listener created below can read it; each bind installs a fresh
		// listener, replacing the one a recycled view carried for an earlier record.
		final League_Record pem = obj.get(position);
		ViewHolder holder = null;
		View v = convertView;
		if (convertView == null) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_career_allcomerecord, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// These lookups run on every bind, recycled or newly inflated, so the holder fields always
		// point into the view v being returned.
		holder.date = (TextView) v
				.findViewById(R.id.adapter_career_allrecord_date);
		holder.week = (TextView) v
				.findViewById(R.id.adapter_career_allrecord_week);
		holder.ballName = (TextView) v
				.findViewById(R.id.adapter_career_allrecord_ballName);
		holder.number = (TextView) v
				.findViewById(R.id.adapter_career_allrecord_number);
		holder.address = (TextView) v
				.findViewById(R.id.adapter_career_allrecord_address);
		holder.money = (TextView) v
				.findViewById(R.id.adapter_career_allrecord_money);
		holder.into = (TextView) v.findViewById(R.id.adapter_career_allrecord_into);

		// Each setter has its own try, so a getter that throws affects only that field, which
		// keeps whatever a recycled row last showed.
		try {
			holder.date.setText(pem.getJoinDate());
		} catch (Exception e) {
		}
		try {
			holder.week.setText(pem.getWeek() + " " + pem.getLeasTime());
		} catch (Exception e) {
		}
		try {
			holder.ballName.setText(pem.getSpecAddress());
		} catch (Exception e) {
		}
		try {
			holder.number.setText(pem.getPermake());
		} catch (Exception e) {
		}
		try {
			holder.address.setText(pem.getPlace());
		} catch (Exception e) {
		}
		try {
			holder.money.setVisibility(View.GONE);
		} catch (Exception e) {
		}
		
		holder.into.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SetIntent.getIntents(FullRecordItemActivity.class, mContext, pem.getTlrId());
			}
		});

		return v;
	}

	class ViewHolder {
		TextView date;// 日期
		TextView week;// 星期
		TextView ballName;// 球场名
		TextView number;// 费用
		TextView address;// 地址
		TextView money;// 是否需要费用
		TextView into;
	}
}
