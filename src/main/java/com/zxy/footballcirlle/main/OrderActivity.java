/*
 * Shows the user's orders in a pull-to-refresh list that also loads further pages. pager holds the
 * page to request and flat the mode: 1 replaces the list with the fetched page, 2 appends it.
 * onResume and pull-to-refresh reset to page 1, load-more advances the page, and all go through
 * initNet. An empty page finishes the activity, while the back key does not.
 */
package com.zxy.footballcirlle.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Order;
import com.zxy.football.base.Order;
import com.zxy.football.base.OrderList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity {
	private PullAndLoadListView lv;
	private View header;
	private String url ="http://app.example/api/order/user_order";
	private Map<String, String> map = new HashMap<String, String>();
	private Adapter_Order adapter;
	private OrderList orderlist;
	private List<Order> list = new ArrayList<Order>();
	private int pager =1;
	/**
	 * 0 before any load, then 1 for a reload or 2 for load-more; read in the response callback and
	 * when closing the list indicator.
	 */
	private int flat = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.acitivity_order);
		super.onCreate(savedInstanceState);
		initView();
		initData();
		refresh();
	}
	@Override
	protected void onResume() {
		orderlist =null;
		pager =1;
		flat = 1;
		initNet();
		super.onResume();
	}
	private void refresh(){
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				orderlist =null;
				pager =1;
				flat = 1;
				initNet();
			}
		});
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			
			@Override
			public void onLoadMore() {
					flat=2;
					pager++;
					initNet();
			}
		});
	}
	/**
	 * 网络获取数据
	 */
	private void initNet(){
		map.put("pager", pager+"");
		// A request goes out on the first load or while pager is within totalPages; with 3 total
		// pages, load-more to pager 4 sends nothing.
		if(orderlist==null||orderlist.getTotalPages()>=pager){
			RequestApi rq = new RequestApi();
			rq.getData(url, mContext, map, new NetWorkInterface() {
				
				@Override
				public void Result(String reuslt) {
					try {
						// A parse failure returns without changing the list or adapter.
						orderlist = JSON.parseObject(reuslt, OrderList.class);
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
					// An empty page, even page 1 of a reload, closes the activity.
					if(orderlist.getArray().size()==0){
						finish();
					}else{
					try {
						if (flat == 1) {
							// Mode 1 takes the response's own array as list, so later appends go
							// into that array.
							list = orderlist.getArray();
						} else {
							list.addAll(orderlist.getArray());
						}
						if (adapter == null) {
							adapter = new Adapter_Order(mContext,list);
							lv.setAdapter(adapter);
						} else {
							adapter.setObj(list);
							adapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
					}
					}
				}
				
				@Override
				public void Error(String error) {
				}
			});
		}
		
		// The indicator is closed right after the request is issued, not when its response
		// arrives.
		if(flat==1){
			lv.onRefreshComplete();
		}else if(flat==2){
			lv.onLoadMoreComplete();
		}
	}
	private void initData() {
		lv.addHeaderView(header);
	}

	private void initView() {
		iv_title_left.setVisibility(View.GONE);
		setTitle("交场地费");
		lv=(PullAndLoadListView) findViewById(R.id.order_lv);
		header = LayoutInflater.from(mContext).inflate(R.layout.header_order, null);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			T.showShort(mContext, "请支付未支付的场地费");
			break;

		default:
			break;
		}
		// Returning true consumes every key, so back only shows the prompt and never leaves this
		// screen.
		return true;
	}
	
	
}
