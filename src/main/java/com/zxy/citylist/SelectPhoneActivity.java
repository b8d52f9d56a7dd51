/*
 * Loads a country list from the server, sorts it by codepy and shows it in a ListView, with a
 * letter header on the first row of each group and a tappable letter index beside it.
 * CountryAdapter, initLetter and onItemClick all index the same list field, so the list must be
 * sorted before the adapter and the index are built. A tap returns the country to the caller with
 * result code 17, either at once or after a countryName update request succeeds.
 */
package com.zxy.citylist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.Country;
import com.zxy.football.base.CountryList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国家和地区列表，按拼音首字母分组，右边字母索引。
 * 返回名称"obj"和区号"obj1"；从个人资料进入时（无"obj"）先保存所在地区。
 */
public class SelectPhoneActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView lv;
	private LinearLayout letters;
	/**
	 * Starts empty, so getCount is 0 until the reply arrives; it is then replaced by the parsed
	 * list, whose positions every other method uses.
	 */
	private List<Country> list = new ArrayList<Country>();
	private Country country;
	private String url = "http://server.example/api/all_ctry";
	private Map<String, String> map = new HashMap<String, String>();
	private String url_city = "http://server.example//api/user/change_countryName";
	/**
	 * Carries only countryName, and each tap overwrites it before sending.
	 */
	private Map<String, String> map_city = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_select_phone);
		super.onCreate(savedInstanceState);
		// initView runs first so that lv and letters exist when the network callback fills them.
		initView();
		initNet();
	}

	private void initView() {
		Back();
		setTitle("选择国家和地区");
		lv = (ListView) findViewById(R.id.country_lvcountry);
		letters = (LinearLayout) findViewById(R.id.cityLetterListView);
		lv.setOnItemClickListener(this);
	}

	private void initNet() {
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					list = JSON.parseObject(resultSucc, CountryList.class).getJarry();
					// The case-insensitive sort on codepy puts rows with the same first letter
					// next to each other, which the grouping needs; "Baxi", "aodaliya", "Bolivia"
					// become "aodaliya", "Baxi", "Bolivia", giving groups A and B.
					Collections.sort(list, new Comparator<Country>() {
						@Override
						public int compare(Country a, Country b) {
							return a.getCodepy().compareToIgnoreCase(b.getCodepy());
						}
					});
					lv.setAdapter(new CountryAdapter());
					initLetter();
				} catch (Exception e) {
					// A parse or sort failure is only printed; no adapter is set in that case, so
					// no rows appear.
					e.printStackTrace();
				}
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});
	}

	/**
	 * Returns the uppercased first character of codepy, so "aodaliya" gives "A"; an empty codepy
	 * makes substring throw.
	 */
	private String getLetter(int position) {
		return list.get(position).getCodepy().substring(0, 1).toUpperCase();
	}

	// 字母索引：点字母跳到该组第一项
	private void initLetter() {
		// Clears the earlier letters so that calling this again does not duplicate the index.
		letters.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			// True only where a new group starts; for letters A, A, B it adds A for position 0 and
			// B for position 2.
			if (i == 0 || !getLetter(i).equals(getLetter(i - 1))) {
				final int position = i;
				TextView tv = new TextView(mContext);
				tv.setText(getLetter(i));
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(getResources().getColor(R.color.title_color));
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						lv.setSelection(position);
					}
				});
				letters.addView(tv);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		country = list.get(position);
		// When the "obj" extra is true, the choice is returned at once; otherwise a countryName
		// update request is sent first.
		if (getIntent().getBooleanExtra("obj", false)) {
			returnCountry();
			return;
		}
		map_city.put("countryName", T.EncodingCnString(country.getName()));
		RequestApi request = new RequestApi();
		request.getData(url_city, mContext, map_city, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				// Returns only after that request reports success; on error the page stays open.
				returnCountry();
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});
	}

	private void returnCountry() {
		Intent i = new Intent();
		i.putExtra("obj", country.getName());
		i.putExtra("obj1", country.getCtrycode());
		// Uses result code 17, not RESULT_OK, so the caller must check for 17.
		setResult(17, i);
		finish();
	}

	class CountryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.adapter_select_phone, null);
			}
			TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			TextView code = (TextView) convertView.findViewById(R.id.code);
			// 每组第一项显示字母
			if (position == 0 || !getLetter(position).equals(getLetter(position - 1))) {
				// Uses the same boundary test as initLetter, so each header matches an index
				// letter; GONE also removes the header's space on the other rows.
				catalog.setVisibility(View.VISIBLE);
				catalog.setText(getLetter(position));
			} else {
				catalog.setVisibility(View.GONE);
			}
			title.setText(list.get(position).getName());
			// Prefixes the code with a plus sign, so 86 shows as "+86".
			code.setText("+" + list.get(position).getCtrycode());
			return convertView;
		}
	}
}
