/*
 * Lists all of the user's friends in a pull-to-refresh list that loads one page at a time from the
 * friend endpoint. The pager field is the page number sent as the "pager" parameter. The index
 * field tells a reply whether to replace the list (1) or append to it (2). A refresh and each
 * resume reset both to 1, while load-more bumps the page until the server's total page count is
 * reached. Title-bar buttons open friend search and the label list.
 */
package com.zxy.footballcirlle.main.career;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_AllFriend1;
import com.zxy.football.base.FriendList;
import com.zxy.football.base.FriendListList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部朋友
 * 
 * @ClassName: AllFriendActivity
 * @PackageName: com.zxy.footballcirlle.main.career
 */
public class AllFriendActivity extends BaseActivity {
	private Adapter_Career_AllFriend1 adapter;
	private PullAndLoadListView lv;
	private FriendListList friendll;

	private String url_friend = "http://football.example/api/friend/all_friend_abc";
	private Map<String, String> map_friend = new HashMap<String, String>();
	/**
	 * Next page to request, starting from 1.
	 */
	private int pager = 1;
	/**
	 * 1 makes the next reply replace the list, and 2 makes it append to the list.
	 */
	private int index = 1;
	private List<FriendList> list = new ArrayList<FriendList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_allfriend);
		super.onCreate(savedInstanceState);
		initView();
		initNetWork();
	}

	@Override
	protected void onResume() {
		// Requests page 1 again on every resume, replacing the list, as a refresh does.
		friendll = null;
		pager = 1;
		index = 1;
		initData();
		super.onResume();
	}

	private void initNetWork() {
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				friendll = null;
				pager = 1;
				index = 1;
				initData();
			}
		});
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// After the last page there is nothing to load: the indicator stops and pager stays.
				if (friendll != null && friendll.getTotalPages() <= pager) {
					lv.onLoadMoreComplete();
					return;
				}
				// Marks the coming reply as an extra page to append; for example, with 4 total
				// pages and pager at 2, this requests page 3.
				index = 2;
				pager++;
				initData();
			}
		});
	}

	private void initData() {
		// Requests only on the first load, while no reply is known, or while pager is within the
		// server's total pages.
		if (friendll == null || friendll.getTotalPages() >= pager) {
			map_friend.put("pager", pager + "");
			RequestApi request = new RequestApi();
			request.getData(url_friend, mContext, map_friend,
					new NetWorkInterface() {
						@Override
						public void Result(String resultSucc) {
							try {
								friendll = JSON.parseObject(resultSucc,
										FriendListList.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								// A page-1 reply takes over the returned array as the list, and
								// later pages are appended to it.
								if (index == 1) {
									list = friendll.getArray();
								} else {
									list.addAll(friendll.getArray());
								}
								// The adapter is created and attached once; later replies hand it
								// the list and refresh it.
								if (adapter == null) {
									adapter = new Adapter_Career_AllFriend1(
											mContext, list);
									lv.setAdapter(adapter);
								} else {
									adapter.setObj(list);
									adapter.notifyDataSetChanged();
								}
							} catch (Exception e) {
							}
							// Both loading indicators are stopped on every reply, including one
							// that failed to parse, so the list never stays stuck in a loading
							// state.
							lv.onLoadMoreComplete();
							lv.onRefreshComplete();
						}

						@Override
						public void Error(String requestError) {
							System.out.println(requestError);
							lv.onLoadMoreComplete();
							lv.onRefreshComplete();
							T.showShort(mContext, requestError);
						}
					});
		}
	}

	private void initView() {
		Back();
		setTitle("全部好友");
		setIv_right(true);
		setIv_right1(true);
		setIv_right1(R.drawable.top_right_biaoqian);
		setIv_right(R.drawable.top_right_tianjia);
		lv = (PullAndLoadListView) findViewById(R.id.allfriend_lv);
		iv_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SetIntent.getIntents(SearchFriendActivity.class, mContext);
			}
		});
		iv_title_right1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SetIntent.getIntents(AllLaber_CareerActivity.class, mContext);
			}
		});
	}
}
