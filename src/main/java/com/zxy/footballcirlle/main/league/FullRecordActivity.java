/*
 * Shows a paged list of one league's team records loaded from the backend. onCreate reads the
 * extras, finds the list view and registers the pull-to-refresh and load-more listeners. onResume
 * resets paging and requests page 1. netWork posts leaId and pager, parses the reply into
 * recordlist, then either replaces the shared list (page 1) or appends to it (later pages). It
 * then creates the adapter or hands it the list. Tapping a row opens FullRecordItemActivity with
 * that record's id and the league abbreviation.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_League_FullRecord_Content;
import com.zxy.football.base.Record;
import com.zxy.football.base.RecordList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullRecordActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private PullAndLoadListView lv;
	private RecordList recordlist;
	private Adapter_League_FullRecord_Content adapter;
	private String url = "http://backend.example/api/lea/team_league_record_list";
	private Map<String, String> map = new HashMap<>();
	private List<Record> list = new ArrayList<>();
	/**
	 * pager is the page number sent to the server; index is 1 when the next reply should replace
	 * the list and 2 when it should be appended to it.
	 */
	private int pager = 1;
	private int index = 1;
	private String leaId;
	private String nameAbbre = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_full_record);
		super.onCreate(savedInstanceState);
		initView();
		refresh();
	}

	@Override
	protected void onResume() {
		// Every resume, including a return from the detail screen, drops appended pages and
		// reloads page 1.
		recordlist = null;
		pager = 1;
		index = 1;
		netWork();
		super.onResume();
	}

	private void netWork() {
		// The request is skipped only once a page has been parsed and pager has passed its total.
		// For example, with totalPages 3, a load-more that raises pager to 4 sends nothing. A null
		// recordlist after a reset always lets page 1 through.
		if (recordlist == null || recordlist.getTotalPages() >= pager) {
			// The same map is reused for every call; both keys are overwritten each time.
			map.put("leaId", leaId);
			map.put("pager", pager + "");
			RequestApi request = new RequestApi();
			request.getData(url, mContext, map, new NetWorkInterface() {
				@Override
				public void Result(String resultSucc) {
					try {
						recordlist = JSON.parseObject(resultSucc,
								RecordList.class);
					} catch (Exception e) {
						e.printStackTrace();
						// recordlist still holds the last page: nothing new to show
						return;
					}
					try {
						// On page 1 the list reference itself is replaced, so the existing adapter
						// must be given the new list through setObj, not just notified.
						if (index == 1) {
							list = recordlist.getArray();
						} else {
							list.addAll(recordlist.getArray());
						}
						if (adapter == null) {
							adapter = new Adapter_League_FullRecord_Content(
									mContext, list);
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
					System.out.println(requestError);
				}
			});
		}
		// Both indicators are stopped as soon as the request is issued or skipped, not when the
		// reply arrives.
		lv.onLoadMoreComplete();
		lv.onRefreshComplete();
	}

	private void refresh() {
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				recordlist = null;
				pager = 1;
				index = 1;
				netWork();
			}
		});
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// pager is raised before netWork so the request asks for the next page. It stays
				// raised even when the guard then skips the request.
				pager++;
				index = 2;
				netWork();
			}
		});
	}

	private void initView() {
		Back();
		// "obj" carries the league id sent as leaId; "obj1" is the abbreviation used in the title
		// and passed on to the detail screen.
		leaId = getIntent().getStringExtra("obj");
		nameAbbre = getIntent().getStringExtra("obj1");
		setTitle(nameAbbre + "全纪录");
		lv = (PullAndLoadListView) findViewById(R.id.full_record_lv);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is offset by one for the list's header view
		SetIntent.getIntents(FullRecordItemActivity.class, mContext,
				list.get(position - 1).getId(), nameAbbre);
	}

}
