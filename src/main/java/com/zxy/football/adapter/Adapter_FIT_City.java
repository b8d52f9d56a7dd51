/*
 * Lists the cities held in a CityList, one text row per entry showing its fcityName. The count,
 * the items and the row contents are all read through getArray() on each call. The position
 * doubles as the row id.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.City;
import com.zxy.football.base.CityList;
import com.zxy.footballcirlle.R;

public class Adapter_FIT_City extends BaseAdapter {
	private Context mContext;
	private CityList obj;

	public Adapter_FIT_City(Context mContext, CityList obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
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
		City city = null;
		try {
			// A failed lookup leaves city null, and the name
			// below is not set, so a recycled row keeps its old text.
			city = obj.getArray().get(position);
		} catch (Exception e) {
		}
		ViewHolder holder = null;
		View v = convertView;
		if (convertView == null) {
			// A row is inflated only when no view is offered for reuse; its holder is stored as
			// the tag so a recycled view hands the same holder back.
			v = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_fit_city, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The text view is looked up on every bind, recycled or not, so holder.cityName always
		// belongs to the view being returned.
		holder.cityName = (TextView) v
				.findViewById(R.id.adapter_fit_city_cityName);
		try {
			holder.cityName.setText(city.getFcityName());
		} catch (Exception e) {
		}
		return v;
	}

	class ViewHolder {
		TextView cityName;
	}
}
