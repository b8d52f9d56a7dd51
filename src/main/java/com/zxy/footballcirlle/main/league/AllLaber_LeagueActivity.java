/*
 * Lists the user's friend tags. The tag to expand is read from the "obj" extra, with -1 when it is
 * absent. The tag list is then fetched and handed to Adapter_League_AllLaber_Friend together with
 * that position. The confirm button in the title bar only closes the screen and sets no result, so
 * the calling screen reads the shared selection instead.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_League_AllLaber_Friend;
import com.zxy.football.base.FriendLaberList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 按好友标签选择球友，选中的放在A.list_friend
 */
public class AllLaber_LeagueActivity extends BaseActivity {
	private ListView lv;
	private Adapter_League_AllLaber_Friend adapter;
	private FriendLaberList laberlist;
	/** 展开的标签位置，-1为都不展开 */
	private int index;

	private String url_laber = "http://app.example/api/friend/u_tag_name_list";
	private Map<String, String> map_laber = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_alllaber);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		RequestApi request = new RequestApi();
		request.getData(url_laber, mContext, map_laber, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					laberlist = JSON.parseObject(resultSucc, FriendLaberList.class);
					// Built only once the response arrives because the adapter needs the tag
					// array; until then the list stays empty.
					adapter = new Adapter_League_AllLaber_Friend(mContext, laberlist.getArray(), index);
					lv.setAdapter(adapter);
				} catch (Exception e) {
					e.printStackTrace();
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
		// Read in initView, which onCreate calls before initData, so the position is set before
		// the adapter is built.
		index = getIntent().getIntExtra("obj", -1);
		lv = (ListView) findViewById(R.id.allLaber_lv);
		setTv_right(true);
		setTv_right("确定");
		tv_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
