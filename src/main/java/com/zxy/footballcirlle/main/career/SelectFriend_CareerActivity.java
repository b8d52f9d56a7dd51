/*
 * Shows the user's friends page by page so that some can be picked, keeping the picks in the
 * shared list A.list_friend. Page 1 is requested on every resume and on pull-to-refresh; load-more
 * asks for the next page until the total reported by the last reply is reached. Each reply is
 * parsed into a FriendListList, whose groups either replace or extend list, and the adapter is
 * refreshed from that. The adapter calls back into getObj with a friend, which adds it to the
 * picks or takes it out. Confirm just closes the screen, leaving the picks in A.list_friend.
 */
package com.zxy.footballcirlle.main.career;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Select_Friend1;
import com.zxy.football.adapter.Adapter_Select_Friend2;
import com.zxy.football.base.A;
import com.zxy.football.base.Friend;
import com.zxy.football.base.FriendList;
import com.zxy.football.base.FriendListList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 选择好友
 */
public class SelectFriend_CareerActivity extends BaseActivity implements Adapter_Select_Friend2.selectF {
	private PullAndLoadListView lv;
	private String url_friend = "http://app.service.example/api/friend/all_friend_abc";
	private Adapter_Select_Friend1 adapter;
	private FriendListList friendll;
	private Map<String, String> map_friend = new HashMap<>();
	private TextView moreLaber;
	/**
	 * 1 makes the next reply replace list, 2 appends to it.
	 */
	private int index = 1;
	private List<FriendList> list = new ArrayList<>();
	private int pager = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_allfriend);
		super.onCreate(savedInstanceState);
		initView();
		// Only installs the refresh and load-more listeners; the first request comes from
		// onResume.
		refresh();
	}

	@Override
	protected void onResume() {
		// This runs on every resume, including the first one right after onCreate, and requests
		// page 1 again, replacing the list, as a refresh does.
		friendll = null;
		pager = 1;
		index = 1;
		initData();
		super.onResume();
	}

	/**
	 * @describe 刷新
	 */
	private void refresh() {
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
				// Set before initData so the reply is added to the rows already shown.
				index = 2;
				pager = pager + 1;
				initData();

			}
		});
	}

	private void initData() {
		// 可翻页时执行网络请求
		if (friendll == null || friendll.getTotalPages() >= pager) {
			// Only the page number is sent; map_friend keeps the key between calls.
			map_friend.put("pager", pager + "");
			RequestApi request = new RequestApi();
			request.getData(url_friend, mContext, map_friend, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					try {
						friendll = JSON.parseObject(resultSucc, FriendListList.class);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {

						if (index == 1) {
							// A page-1 reply replaces every group shown so far.
							list = friendll.getArray();
						} else {
							list.addAll(friendll.getArray());
						}
						if (adapter == null) {
							// The activity is handed to the adapter as its selectF callback, which
							// is how taps reach getObj.
							adapter = new Adapter_Select_Friend1(mContext, list,
									SelectFriend_CareerActivity.this);
							lv.setAdapter(adapter);
						} else {
							adapter.setObj(list);
							adapter.notifyDataSetChanged();
						}

					} catch (Exception e) {
					}

					// Both indicators are closed after every successful response, whether it came
					// from a refresh or a load-more. The Error path closes both too.
					lv.onLoadMoreComplete();
					lv.onRefreshComplete();
				}

				@Override
				public void Error(String resultStr) {
					// The failure text is also printed to standard output before the toast.
					System.out.println(resultStr);
					lv.onLoadMoreComplete();
					lv.onRefreshComplete();
					T.showShort(mContext, resultStr);
				}
			});
		}
	};

	private void initView() {
		Back();
		setTitle("选择好友");
		lv = (PullAndLoadListView) findViewById(R.id.allfriend_lv);
		tv_title_right.setVisibility(View.VISIBLE);
		tv_title_right.setText("确定");
		tv_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaves at once: picks already live in A.list_friend, so nothing else is needed
				// here.
				finish();
			}
		});
	}

	/**
	 * @describe 高度 动态调整GridView
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
		// Sets the grid's height to the sum of its row heights, so it can sit inside a scrolling
		// parent without its own scrolling.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		// Fixed at 4 columns; this must match the grid's column count or the row count comes out
		// wrong.
		int col = 4;
		// Steps one row at a time and measures only the first item of each row. Example: 9 items
		// gives items 0, 4 and 8, so three row heights are added.
		for (int i = 0; i < listAdapter.getCount(); i = i + col) {
			View listItem = listAdapter.getView(i, null, listView);
			// Zero for both specs means UNSPECIFIED, so each item reports the height it wants.
			listItem.measure(0, 0);
			totalHeight = totalHeight + listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		// The cast needs the grid's parent to give it margin layout params, or it throws
		// ClassCastException.
		ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) params;
		// The margins are in pixels, 10 on each side, replacing any set in the layout.
		params2.setMargins(10, 10, 10, 10);
		listView.setLayoutParams(params);
	}

	@Override
	public void getObj(Friend f) {
		// flag turns 1 once a matching friend has been removed.
		int flag = 0;
		for (int i = 0; i < A.list_friend.size(); i++) {
			// Friends are matched by userId, and only the first match is removed.
			if (f.getUserId().equals(A.list_friend.get(i).getUserId())) {
				A.list_friend.remove(i);
				flag = 1;
				System.out.println("删除好友");
				break;
			}
		}
		// Not picked yet, so this call adds it; a second call with the same userId removes it
		// again.
		if (flag == 0) {
			A.list_friend.add(f);
			System.out.println("添加好友");
		}
	}

}
