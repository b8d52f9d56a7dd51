/*
 * Shows the user's own game bookings as a paged list with pull-to-refresh and load-more, and opens
 * a booking's detail on tap. Every onResume clears the cached reply and fetches page 1, so the
 * list reloads each time the screen comes back to the front. Load-more raises pager and sets index
 * to 2, so the reply is appended instead of replacing list. Each reply is parsed with fastjson
 * into pempetitionList, whose total page count decides whether a later page is fetched.
 */
package com.zxy.footballcirlle.main.fit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Fit_MySaiCheng;
import com.zxy.football.base.Pempetition;
import com.zxy.football.base.PempetitionList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullAndLoadListView.OnLoadMoreListener;
import com.zxy.utils.PullToRefreshListView.OnRefreshListener;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySaiChengActivity extends  BaseActivity{
	private PullAndLoadListView lv;
	private String url = "http://app.example/api/user/my_foot_game";
	private Map<String, String>map = new HashMap<String, String>();
	/**
	 * Last parsed reply. While it is null, netWork sends the request without checking totalPages.
	 */
	private PempetitionList pempetitionList = null;
	private Adapter_Fit_MySaiCheng adapter;//适配器
	private int pager=1;
	private int index =1;// 1刷新 2加载
	private  List<Pempetition> list = new ArrayList<Pempetition>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mysaicheng);
		super.onCreate(savedInstanceState);
		initView();
		initData();
		refresh();
	}

	private void initData() {
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rows are looked up at position-1, so the first data row is taken to be at list
				// position 1. States 5 and 6 only show the footname as a toast. Every other state
				// opens Fit_ItemActivity with the booking id and the label "我的赛程".
				switch (list.get(position-1).getNameState()){
				case 5:
					T.showShort(mContext, list.get(position-1).getFootname());
					break;
				case 6:
					T.showShort(mContext, list.get(position-1).getFootname());
					break;
				default:
					SetIntent.getIntents(Fit_ItemActivity.class, mContext, list.get(position-1)
							.getId(),"我的赛程");
					break;
				}
			}
		});
		pager=1;
	}

	@Override
	protected void onResume() {
		// Resetting here rather than in onCreate makes page 1 load on first display and again
		// whenever the user returns from another screen.
		pempetitionList =null;
		pager=1;
		index=1;
		netWork();
		super.onResume();
	}

	private void initView() {
		Back();
		setTitle("我的预定");
		lv= (PullAndLoadListView) findViewById(R.id.mysaicheng_lv);
	}
	/**
	 * 网络请求数据
	 */
	private void netWork() {
		map.put("pager", pager + "");
		if(pempetitionList!=null){
			// Past the last page nothing is sent: e.g. totalPages 2 and pager 3 shows the "暂无"
			// toast, and pager stays at 3 until a refresh resets it.
			if(pempetitionList.getTotalPages()<pager){
				T.showShort(mContext, "暂无");
				
			}else{
			RequestApi	request = new RequestApi();
				request.getData(url, mContext, map, new NetWorkInterface() {
					@Override
					public void Result(String result) {
						try{
							pempetitionList = JSON.parseObject(result, PempetitionList.class);
						}catch(Exception e){
							e.printStackTrace();
						}
						try{
							if (index == 1) {
								// On a refresh, list is replaced by the reply's array. On
								// load-more, the reply's rows are added to the end of list.
								list = pempetitionList.getArrays();
							} else {
								list.addAll(pempetitionList.getArrays());
							}
							if (adapter == null) {
								adapter = new Adapter_Fit_MySaiCheng(mContext, list);
								lv.setAdapter(adapter);
							} else {
								adapter.setObj(list);
								adapter.notifyDataSetChanged();
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					
					@Override
					public void Error(String error) {
						System.out.println(error);
					}
				});
			}
		}else{
			// With no cached reply, the page in pager is requested without any page check. The
			// reply is handled the same way as in the branch above.
			RequestApi	request = new RequestApi();
				request.getData(url, mContext, map, new NetWorkInterface() {
					@Override
					public void Result(String result) {
						try{
							pempetitionList = JSON.parseObject(result, PempetitionList.class);
						}catch(Exception e){
							e.printStackTrace();
						}
						try{
							if (index == 1) {
								list = pempetitionList.getArrays();
							} else {
								list.addAll(pempetitionList.getArrays());
							}
							if (adapter == null) {
								adapter = new Adapter_Fit_MySaiCheng(mContext, list);
								lv.setAdapter(adapter);
							} else {
								adapter.setObj(list);
								adapter.notifyDataSetChanged();
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					
					@Override
					public void Error(String error) {
						System.out.println(error);
					}
				});
		}
		// These run right after a request is started, and also when the page limit stopped it.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}
	/**刷新加载**/
	private void refresh() {
		lv.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				pempetitionList=null;
				pager = 1;
				index = 1;
				netWork();
			}
		});
		lv.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				pager = pager + 1;
				index = 2;
				netWork();
			}

		});
	}
}
