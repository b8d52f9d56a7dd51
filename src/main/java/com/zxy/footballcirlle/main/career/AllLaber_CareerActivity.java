/*
 * Shows the user's friend labels in a plain list, fetched again every time the screen resumes, so
 * edits made elsewhere appear on return. Tapping a label opens UpdataLaberActivity with that
 * label, while the title's "new label" button opens the same screen with null, which leaves the
 * two cases to be told apart there.
 */
package com.zxy.footballcirlle.main.career;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_AllLaber_Friend;
import com.zxy.football.base.FriendLaberList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 所有好友标签
 * 
 * @ClassName: AllLaber_CareerActivity
 * @PackageName: com.zxy.footballcirlle.main.career
 */
public class AllLaber_CareerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private Adapter_Career_AllLaber_Friend adapter;
	private ListView lv;
	private FriendLaberList laberlist;

	private String url_laber = "http://football.example/api/friend/u_tag_name_list";
	private Map<String, String> map_laber = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_alllaber);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onResume() {
		// Reloading on each resume picks up labels created or changed in UpdataLaberActivity.
		initData();
		super.onResume();
	}

	private void initData() {
		RequestApi request = new RequestApi();
		request.getData(url_laber, mContext, map_laber, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					// A reply that fails to parse keeps the previous laberlist, so the list shown
					// earlier is left in place.
					laberlist = JSON.parseObject(resultSucc,
							FriendLaberList.class);
				} catch (Exception e) {
				}
				if (laberlist != null) {
					// Each successful reply builds a new adapter instead of updating the old one.
					adapter = new Adapter_Career_AllLaber_Friend(mContext,
							laberlist.getArray());
					lv.setAdapter(adapter);
				}
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});
	}

	private void initView() {
		Back();
		setTitle("好友分类标签");
		lv = (ListView) findViewById(R.id.allLaber_lv);
		setTv_right(true);
		setTv_right("新建标签");
		tv_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SetIntent.getIntents(UpdataLaberActivity.class, mContext, null);
			}
		});
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position indexes straight into the current laberlist array, so it matches the
		// label shown in that row.
		SetIntent.getIntents(UpdataLaberActivity.class, mContext,
				(Serializable) laberlist.getArray().get(position));
	}
}
