/*
 * Loads year options from the server into a list, and when a row is tapped, sends that year to the
 * server and returns it to the caller. onCreate binds the list view and its tap listener, then
 * starts the fetch. The fetch callback parses the JSON into list_year and sets or refreshes the
 * adapter from it. onItemClick reads list_year and stores the choice in the year field, which the
 * update callback reads to build its result. Success sets result code 18 before finishing; failure
 * prints the error and finishes with no result.
 */
package com.zxy.footballcirlle.main.career;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_Year;
import com.zxy.football.base.Year;
import com.zxy.football.base.YearList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDataYearActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private String url_year = "http://app.example/api/user/all_year";
	private Map<String, String> map_year = new HashMap<>();
	private List<Year> list_year = new ArrayList<>();

	private ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_persondata_list);
		super.onCreate(savedInstanceState);
		initView();
		netWork();
	}

	private void netWork() {
		RequestApi request = new RequestApi();
		request.getData(url_year, mContext, map_year, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					// A parse failure leaves yearlist unchanged (null before any good response),
					// and the next try block absorbs the resulting error.
					yearlist = JSON.parseObject(resultSucc, YearList.class);
				} catch (Exception e) {
				}
				try {
					list_year = yearlist.getArrays();
					// A new adapter is built only the first time; after that the same adapter gets
					// the new list and is told to redraw.
					if (adapter == null) {
						adapter = new Adapter_Career_Year(mContext, list_year);
						lv.setAdapter(adapter);
					} else {
						adapter.setObj(list_year);
						adapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void Error(String requestError) {
			}
		});
	}

	private String url = "http://app.example//api/user/change_year";
	private Map<String, String> map = new HashMap<>();

	private void updata_year() {
		// Reusing the map field means repeated taps replace the single "year" entry rather than
		// adding to it.
		map.put("year", year.getYear() + "");
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				Intent i = new Intent();
				i.putExtra("obj", year.getYear() + "");
				// Result code 18, plus the year as text under "obj", is what the caller receives.
				setResult(18, i);
				finish();

			}

			@Override
			public void Error(String requestError) {
				System.out.println(requestError);
				finish();
			}
		});

	}

	private void initView() {
		Back();
		setTitle("年份选择");
		lv = (ListView) findViewById(R.id.person_data_lv);
		lv.setOnItemClickListener(this);
	}

	private Adapter_Career_Year adapter;
	private YearList yearlist;
	private Year year;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// list_year is the list the adapter shows, so position maps straight to the tapped year.
		year = list_year.get(position);
		updata_year();
	}

}
