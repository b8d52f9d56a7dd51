/*
 * Shows one label per TimeSelect and lets the user pick one. A label is golden when its time text
 * equals that of the static A.timeSelect, and grey otherwise. Each bound label is kept in list, so
 * a tap can reset all of them to grey first, then style the tapped label and pass its item to the
 * SelectInterfaceTime callback. Nothing here writes A.timeSelect, so later binds reflect whatever
 * the callback stores there.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.A;
import com.zxy.football.base.TimeSelect;
import com.zxy.football.base.TimeSelectList;
import com.zxy.footballcirlle.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Main_SelectTime extends BaseAdapter {
	private Context mContext;
	private TimeSelectList obj;
	private SelectInterfaceTime selectInterface;
	/**
	 * Gains the row's label on every bind and is never trimmed, so it holds each label shown so
	 * far, a reused label more than once, and the reset loop walks all of them.
	 */
	private List<TextView> list = new ArrayList<TextView>();

	public Adapter_Main_SelectTime(Context mContext, TimeSelectList obj,
			SelectInterfaceTime selectInterface) {
		super();
		this.mContext = mContext;
		this.obj = obj;
		this.selectInterface = selectInterface;
	}

	@Override
	public int getCount() {
		return obj.getArray().size();
	}

	@Override
	public Object getItem(int position) {
		return obj.getArray().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		ViewHolder holder;
		final TimeSelect time = obj.getArray().get(position);
		if (convertView == null) {
			v = LayoutInflater.from(this.mContext).inflate(
					R.layout.adapter_main_fit_grid_time, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}
		holder.name = (TextView) v
				.findViewById(R.id.adapter_main_fit_grid_name);
		try {
			holder.name.setText(time.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every bind paints the label as the stored choice says, so a reused label never keeps the
		// style of the item it showed before.
		boolean chosen = (A.timeSelect != null) && (A.timeSelect.getTime() != null)
				&& A.timeSelect.getTime().equals(time.getTime());
		holder.name.setBackground(mContext.getResources().getDrawable(
				chosen ? R.drawable.no_fill_golden : R.drawable.no_fill_d9d9d9));
		holder.name.setTextColor(mContext.getResources().getColor(
				chosen ? R.color.golden1 : R.color.c333333));
		list.add(holder.name);
		final ViewHolder holder1 = holder;
		holder.name.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clearing every label first leaves at most the tapped label golden once the tap
				// is handled.
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setBackground(
							mContext.getResources().getDrawable(
									R.drawable.no_fill_d9d9d9));
					list.get(i).setTextColor(
							mContext.getResources().getColor(R.color.c333333));
				}
				// Times are compared as text, not as objects. A tap on the label matching the
				// stored time paints it grey like a toggle-off, and any other label turns golden.
				// getTime(time) runs in both branches.
				if ((A.timeSelect != null)&&(A.timeSelect.getTime()!=null)
						&& (A.timeSelect.getTime().equals(time
								.getTime()))) {
					holder1.name.setBackground(mContext.getResources()
							.getDrawable(R.drawable.no_fill_d9d9d9));
					holder1.name.setTextColor(mContext.getResources().getColor(
							R.color.c333333));
					selectInterface.getTime(time);
				} else {

					holder1.name.setBackground(mContext.getResources()
							.getDrawable(R.drawable.no_fill_golden));
					holder1.name.setTextColor(mContext.getResources().getColor(
							R.color.golden1));
					selectInterface.getTime(time);
				}

			}
		});
		return v;
	}

	/**
	 * Receives the tapped item; the implementer decides what becomes the stored choice.
	 */
	public interface SelectInterfaceTime {
		public void getTime(final TimeSelect time);
	}

	class ViewHolder {
		TextView name;
	}
}
