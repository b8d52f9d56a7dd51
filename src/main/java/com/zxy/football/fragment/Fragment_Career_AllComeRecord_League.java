/*
 * Shows a paged list of League_Record items. Its paging matches the career fit record list: pager
 * is the page sent, index 1 replaces the list and index 2 appends to it, and league_record keeps
 * the last parsed page and its total page count. onCreateView asks for the first page before
 * wiring the refresh and load-more listeners. Both listeners reload through initData.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_LeagueComeRecord;
import com.zxy.football.base.League_Record;
import com.zxy.football.base.League_RecordList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Career_AllComeRecord_League extends Fragment {
	private View v;
	private Context mContext;
	private PullAndLoadListView lv;
	private String url = "http://app.football.example/api/lea/league_full_record";
	private Map<String, String> map = new HashMap<String, String>();
	private Adapter_Career_LeagueComeRecord adapter;
	private List<League_Record> list = new ArrayList<League_Record>();
	private League_RecordList league_record;
	private int pager = 1;
	/**
	 * 1 for a refresh or the first load, 2 for load-more; the response callback uses it to choose
	 * between replacing and appending.
	 */
	private int index = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initView();
		// The first request is issued before the listeners exist, but it completes through the
		// same callback, so this order does not change how the first page is shown.
		initData();
		initFalsh();
		return v;
	}

	// 下啦刷新装载更多.
	private void initFalsh() {
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// After the last page there is nothing to load: the indicator stops and pager stays.
				if (league_record != null && league_record.getTotalPages() <= pager) {
					lv.onLoadMoreComplete();
					return;
				}
				index = 2;
				pager = pager + 1;
				initData();
			}
		});
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// With no last page kept, the page-count check in initData always passes for page
				// 1.
				league_record = null;
				index = 1;
				pager = 1;
				initData();
			}
		});
	}

	private void initData() {
		// Example: totalPages 2 and pager 3 sends nothing, so the list stays as it is.
		if (league_record == null || league_record.getTotalPages() >= pager) {
			map.put("pager", pager + "");
			RequestApi request = new RequestApi();
			request.getData(url, mContext, map, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					try {
						league_record = JSON.parseObject(resultSucc, League_RecordList.class);
						// getArray, not getArrays, supplies the items for this record type.
						if (index == 1) {
							list = league_record.getArray();
							// On success the indicator is stopped again from the callback, in
							// addition to the stop after the request is issued.
							lv.onRefreshComplete();
						} else {
							list.addAll(league_record.getArray());
							lv.onLoadMoreComplete();
						}
						if (adapter == null) {
							adapter = new Adapter_Career_LeagueComeRecord(mContext, list);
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
				}
			});
			// This runs as soon as getData returns, so the indicator can stop before the response
			// is handled.
			if (index == 1) {
				lv.onRefreshComplete();
			} else if (index == 2) {
				lv.onLoadMoreComplete();
			}
		}
	}

	private void initView() {
		mContext = getActivity();
		v = LayoutInflater.from(mContext).inflate(R.layout.fragment_all_come_record, null);
		lv = (PullAndLoadListView) v.findViewById(R.id.all_come_record_lv);
	}
}
