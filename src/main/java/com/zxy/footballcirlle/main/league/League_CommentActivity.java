/*
 * Shows every message left for a league as a paged list. onCreate reads the league id from the
 * "obj" extra, registers the refresh and load-more listeners, and requests page 1. netWork posts
 * pager and leagueId, parses the reply into comment, then replaces the shared list on page 1 or
 * appends on later pages. It then creates the Adapter_Fit_Comment adapter or gives the list to the
 * existing one. Refresh resets comment and paging; load-more raises pager and switches to
 * appending.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Fit_Comment;
import com.zxy.football.base.BoardArray;
import com.zxy.football.base.CommentALl;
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

public class League_CommentActivity extends BaseActivity {
	private String leagueId;
	private PullAndLoadListView lv;
	private CommentALl comment;
	private Adapter_Fit_Comment adapter;
	private String url = "http://backend.example/api/lea/all_league_board";
	private Map<String, String> map = new HashMap<>();
	private int pager = 1;
	/**
	 * pager is the requested page; index 1 means replace the list and 2 means append to it.
	 */
	private int index = 1;
	private List<BoardArray> list = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_fit_comment);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		refresh();
		netWork();
	}

	private void initView() {
		Back();
		setTitle("全部留言");
		leagueId = getIntent().getStringExtra("obj");
		System.out.println(leagueId);
		lv = (PullAndLoadListView) findViewById(R.id.fit_comment_lv);
	}

	private void refresh() {
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				comment = null;
				pager = 1;
				index = 1;
				netWork();
			}
		});
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				pager++;
				index = 2;
				netWork();
			}
		});
	}

	private void netWork() {
		map.put("pager", pager + "");
		map.put("leagueId", leagueId);
		// Once a page has been parsed and pager exceeds its total, a toast replaces the request.
		// For example, totalPages 2 with pager 3 sends nothing.
		if (comment != null && comment.getTotalPages() < pager) {
			T.showShort(mContext, "暂无");
		} else {
			RequestApi request = new RequestApi();
			request.getData(url, mContext, map, new NetWorkInterface() {
				@Override
				public void Result(String result) {
					try {
						comment = JSON.parseObject(result, CommentALl.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (index == 1) {
							// Replacing the reference on page 1 is why the existing adapter is
							// handed the list through setObj before notifying.
							list = comment.getArray();
						} else {
							list.addAll(comment.getArray());
						}
						if (adapter == null) {
							adapter = new Adapter_Fit_Comment(mContext, list);
							lv.setAdapter(adapter);
						} else {
							adapter.setObj(list);
							adapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
					}
				}

				@Override
				public void Error(String error) {
					System.out.println(error);
				}
			});
		}
		// The indicators are stopped right after the request is issued, or after the toast, not
		// when the reply arrives.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}

}
