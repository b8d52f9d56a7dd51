/*
 * Shows a list of cities fetched from the server and hands the chosen city's name back to the
 * screen that opened it. onCreate sets up the views and then starts one request. Its reply is
 * parsed with Gson into a CityList and bound to the list through Adapter_FIT_City. A tap on a row
 * reads the city at that position from the same CityList, puts its name in the result and closes
 * the screen.
 */
package com.zxy.footballcirlle.main.fit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zxy.football.adapter.Adapter_FIT_City;
import com.zxy.football.base.A;
import com.zxy.football.base.City;
import com.zxy.football.base.CityList;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.request.ApiCallBack;
import com.zxy.request.RequestDataApiImpl;

import java.util.HashMap;
import java.util.Map;

public class CityActivity extends BaseActivity  implements OnItemClickListener{
	private ListView lv;
	private TextView city;// 当前城市
	private String url = "http://app.example/api/sea/to_foot_city";
	/**
	 * Nothing is ever put into this map, so the request goes out with no parameters.
	 */
	private Map<String, String> allParams = new HashMap<String, String>();
	private Adapter_FIT_City adapter;
	private CityList citylist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_fit_city);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		RequestDataApiImpl request = new RequestDataApiImpl(mContext);
		request.execute(url, allParams, null, true, new ApiCallBack() {

			@Override
			public void completed(String result) {
				Gson gson = new Gson();
				// onItemClick looks cities up in the CityList stored here, using the tapped row
				// position as the index.
				citylist = gson.fromJson(result, CityList.class);
				adapter = new Adapter_FIT_City(mContext, citylist);
				lv.setAdapter(adapter);
			}

			@Override
			public void failed(int code, String message) {
				
			}

		});

	}

	private void initView() {
		Back();
		setTitle("切换城市");
		lv = (ListView) findViewById(R.id.fit_city_lv);
		city = (TextView) findViewById(R.id.city_city);
		// A.cityName is read only once here, so the label keeps that value while this screen is
		// open.
		city.setText("当前城市(" + A.cityName + ")");
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		City city = citylist.getArray().get(position);
		Intent i = new Intent();
		i.putExtra("obj", city.getFcityName());
		// The caller gets result code 17 and the city name under the "obj" key.
		setResult(17, i);
		finish();
	}

}
