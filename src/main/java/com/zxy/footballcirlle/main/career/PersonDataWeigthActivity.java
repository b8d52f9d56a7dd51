/*
 * Fetches weight options from the server, shows them in a list, and reports the tapped option to
 * the server before handing it back to the caller. onCreate binds the list view and then starts
 * the fetch. The fetch callback parses the JSON into the list field and either creates the adapter
 * or refreshes it. A tap stores the chosen entry in a field, and the update callback reads that
 * field to build the result. The activity finishes after the update request either way, but it
 * sets a result only on success.
 */
package com.zxy.footballcirlle.main.career;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_Weight;
import com.zxy.football.base.Weight;
import com.zxy.football.base.WeightList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDataWeigthActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private String url = "http://app.example/api/user/all_weight";
	private Map<String, String> map = new HashMap<>();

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
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					// If parsing throws, weightlist keeps its earlier value (null on the first
					// response), and the second try block catches whatever follows.
					weightlist = JSON.parseObject(resultSucc, WeightList.class);
				} catch (Exception e) {
				}
				try {
					list = weightlist.getArrays();
					// The adapter is created on the first response only; later responses pass the
					// new list to it and redraw.
					if (adapter == null) {
						adapter = new Adapter_Career_Weight(mContext, list);
						lv.setAdapter(adapter);
					} else {
						adapter.setObj(list);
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

	private String url_weight = "http://app.example//api/user/change_weight";
	private Map<String, String> map_weight = new HashMap<>();

	private void updata_weight() {
		// The map holds strings, so the weight is turned into text; because the map is a field,
		// each tap overwrites the one "weight" key.
		map_weight.put("weight", weight.getWeight() + "");
		RequestApi request = new RequestApi();
		request.getData(url_weight, mContext, map_weight,
				new NetWorkInterface() {

					@Override
					public void Result(String resultSucc) {
						Intent i = new Intent();
						i.putExtra("obj", weight.getWeight() + "");
						// Result code 20 and the "obj" extra give the launching activity the
						// chosen weight as text.
						setResult(20, i);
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
		setTitle("体重选择");
		lv = (ListView) findViewById(R.id.person_data_lv);
		lv.setOnItemClickListener(this);
	}

	private Adapter_Career_Weight adapter;
	private WeightList weightlist;
	/**
	 * Starts empty, so it is never null; the list view has no rows, and so gets no taps, until a
	 * response fills it.
	 */
	private List<Weight> list = new ArrayList<>();
	private Weight weight;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the same list the adapter was given, so the tapped row matches this
		// entry.
		weight = list.get(position);
		updata_weight();
	}

}
