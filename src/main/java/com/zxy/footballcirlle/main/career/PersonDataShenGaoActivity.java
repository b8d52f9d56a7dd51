/*
 * Lets the user pick a height from a server-supplied list and saves it. netWork loads the list
 * into the ListView, and a row tap stores that ShenGao and calls updata_shengao. That call posts
 * the height, hands it back to the caller as the string extra "obj" with result code 19, and
 * finishes; on error it finishes without setting a result.
 */
package com.zxy.footballcirlle.main.career;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_ShenGao;
import com.zxy.football.base.ShenGao;
import com.zxy.football.base.ShenGaoList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDataShenGaoActivity extends BaseActivity implements AdapterView.OnItemClickListener{
 
	private ListView lv;
	private String url_height = "http://app.server.example/api/user/all_height";
	private Map<String, String> map_height = new HashMap<String, String>();
	private List<ShenGao> list = new ArrayList<ShenGao>();
	private Adapter_Career_ShenGao adapter;
	private ShenGaoList shengaolist;
	
	private ShenGao shengao;
	private String url = "http://app.server.example//api/user/change_height";
	private Map<String, String> map = new HashMap<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_persondata_list);
		super.onCreate(savedInstanceState);
		initView();
		netWork();
	}
	
	private void netWork() {
		RequestApi request = new  RequestApi();
		request.getData(url_height, mContext, map_height, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
			try{
				// A parse failure is swallowed, so the following block then fails on the missing
				// list and its catch leaves the current list in place.
				shengaolist =JSON.parseObject(resultSucc, ShenGaoList.class)	;
			}catch(Exception e ){}
			
			try{
				list =shengaolist.getArrays();
				// The adapter is created on the first reply; later replies only swap in the new
				// list and refresh it.
				if(adapter ==null){
					adapter = new Adapter_Career_ShenGao(mContext, list);
					lv.setAdapter(adapter);
				}else{
					adapter.setObj(list);
					adapter.notifyDataSetChanged();
				}
				}catch(Exception e){}
			}

			@Override
			public void Error(String requestError) {
				
			}
		});
	}

	private void updata_shengao(){
		map.put("height", shengao.getHeight()+"");
		RequestApi request = new  RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {
			
			@Override
			public void Result(String resultSucc) {
				Intent i = new Intent();
				i.putExtra("obj", shengao.getHeight()+"");
				// Result code 19 lets the calling activity recognise this reply in
				// onActivityResult.
				setResult(19, i);
				finish();
			}					
			
			@Override
			public void Error(String requestError) {
				System.out.println(requestError);
				// No result is set on error, so the caller receives the default RESULT_CANCELED.
				finish();
			}
		});
	}
	private void initView() {
		Back();
		setTitle("身高选择");
		lv = (ListView) findViewById(R.id.person_data_lv);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {			
		// The position indexes the same list that was last given to the adapter, so the tapped row
		// and the stored ShenGao match.
		shengao = list.get(position);
		updata_shengao();
		}
}
