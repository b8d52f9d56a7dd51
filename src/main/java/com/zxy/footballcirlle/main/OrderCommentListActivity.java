/*
 * Activity that fetches the players of one game for review and lists them with
 * Adapter_Main_Order_Comment_List. The request parameters are read once from the Intent into map
 * in initView. Each onResume sends the request again and rebuilds the adapter from the reply.
 */
package com.zxy.footballcirlle.main;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Main_Order_Comment_List;
import com.zxy.football.base.OrderCommentList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 待点评球友列表：一场球局里的球友，点"点评"进入OrderCommentActivity
 */
public class OrderCommentListActivity extends BaseActivity {
	private ListView lv;
	private String url = "http://app.example/api/foot/foot_com_user";
	/**
	 * Filled once in initView and reused, so every reload sends the same three values.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	private OrderCommentList commentList;
	private Adapter_Main_Order_Comment_List adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ordercommentlist);
		super.onCreate(savedInstanceState);
		initView();
	}

	/**
	 * This also runs right after onCreate, so it handles the first load as well.
	 */
	@Override
	protected void onResume() {
		// 点评完返回时重新获取，点评过的球友显示"已点评"
		initData();
		super.onResume();
	}

	private void initView() {
		Back();
		setTitle("点评球友");
		// Adapter_Order传入：obj1=gameId，obj2=orderId，obj3=startDate
		map.put("gameId", getIntent().getStringExtra("obj1"));
		map.put("orderId", getIntent().getStringExtra("obj2"));
		map.put("startDate", getIntent().getStringExtra("obj3"));
		lv = (ListView) findViewById(R.id.order_comment_list_lv);
	}

	private void initData() {
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					// A reply that fails to parse is only printed, and the list keeps its previous
					// adapter.
					commentList = JSON.parseObject(resultSucc, OrderCommentList.class);
					// A fresh adapter is made for each reply, and setting it on the ListView
					// redraws the list from the top.
					adapter = new Adapter_Main_Order_Comment_List(mContext, commentList.getPerson());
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
}
