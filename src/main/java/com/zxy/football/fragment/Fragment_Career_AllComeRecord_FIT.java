/*
 * Shows a paged list of Fit_Record items. Pull-to-refresh starts over at page 1 and load-more
 * appends the next page. The two listeners and the response callback share three fields: pager is
 * the page requested, index selects replace or append, and fit_record holds the last parsed page
 * with its total page count. Every load goes through initData, which sends pager in map and gives
 * the resulting list to a single adapter.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_FitComeRecord;
import com.zxy.football.base.Fit_Record;
import com.zxy.football.base.Fit_RecordList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Career_AllComeRecord_FIT extends Fragment {
	private View v;
	private Context mContext;
	private PullAndLoadListView lv;
	private String url = "http://app.football.example/api/user/my_foot_game_state";
	private Map<String, String> map = new HashMap<String, String>();
	private Adapter_Career_FitComeRecord adapter;
	private List<Fit_Record> list = new ArrayList<Fit_Record>();
	private Fit_RecordList fit_record;
	private int pager = 1;
	/**
	 * 1 means the next response replaces the list and 2 means it is appended; it is set before
	 * each request and read in the callback.
	 */
	private int index = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initView();
		initFalsh();
		initData();
		return v;
	}

	//下拉刷新加载更多
	private void initFalsh() {
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// After the last page there is nothing to load: the indicator stops and pager stays.
				if (fit_record != null && fit_record.getTotalPages() <= pager) {
					lv.onLoadMoreComplete();
					return;
				}
				index = 2;
				// Example: with totalPages 3 and pager 2, pager becomes 3, which still passes the
				// check in initData.
				pager = pager + 1;
				initData();
			}
		});
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing the last page makes initData skip its total-pages check for the new
				// first page.
				fit_record = null;
				index = 1;
				pager = 1;
				initData();
			}
		});
	}

	private void initData() {
		// No request is sent when the last response reported fewer pages than pager.
		if (fit_record == null || fit_record.getTotalPages() >= pager) {
			map.put("pager", pager + "");
			RequestApi request = new RequestApi();
			request.getData(url, mContext, map, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					// A response that fails to parse is swallowed here and leaves the list and
					// adapter unchanged.
					try {
						fit_record = JSON.parseObject(resultSucc, Fit_RecordList.class);
						if (index == 1) {
							list = fit_record.getArrays();
						} else {
							list.addAll(fit_record.getArrays());
						}
						if (adapter == null) {
							adapter = new Adapter_Career_FitComeRecord(mContext, list);
							lv.setAdapter(adapter);
						} else {
							// A refresh swaps in a new list object, so the adapter has to be
							// handed the current one before it is notified.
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
			// The indicators stop here, right after the request is issued, rather than in the
			// callback.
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
