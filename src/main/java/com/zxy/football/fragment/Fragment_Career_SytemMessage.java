/*
 * Shows system notices page by page. It loads the first page in onCreateView, refreshes from page
 * 1 on pull-down, and appends the next page on load-more. pager, index and sysMessage are shared
 * between the listeners and the response callback in the same way as in the application list. The
 * only difference is that here the request also runs when the view is created.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_SystemMessage;
import com.zxy.football.base.SystemMessage;
import com.zxy.football.base.SystemMessageList;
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

public class Fragment_Career_SytemMessage extends Fragment {
	private View v;
	private Context mContext;
	private PullAndLoadListView lv;
	private String url = "http://app.football.example/api/notice/all_notice";
	private Map<String, String> map = new HashMap<String, String>();
	private Adapter_Career_SystemMessage adapter;
	private List<SystemMessage> list = new ArrayList<SystemMessage>();
	private SystemMessageList sysMessage;
	private int pager = 1;
	/**
	 * 1 replaces the list with the response items and 2 appends them.
	 */
	private int index = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_career_systemmessage, null);
		initView();
		initFlash();
		initData();
		return v;
	}

	// 下拉刷新和下拉加载更多
	private void initFlash() {
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// No page-count check here: pager keeps growing past the last page, and initData
				// then sends nothing.
				index = 2;
				pager = pager + 1;
				initData();
			}
		});
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting the last response lets page 1 through the check in initData.
				sysMessage = null;
				index = 1;
				pager = 1;
				initData();
			}
		});
	}

	private void initData() {
		// Stored before the check, so the map holds the latest pager value even when no request is
		// made.
		map.put("pager", pager + "");
		if (sysMessage == null || sysMessage.getTotalPages() >= pager) {
			RequestApi reqeust = new RequestApi();
			reqeust.getData(url, mContext, map, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					try {
						sysMessage = JSON.parseObject(resultSucc, SystemMessageList.class);
					} catch (Exception e) {
						// A failed parse leaves the shown list and sysMessage's previous value
						// unchanged.
						return;
					}
					if (index == 1) {
						// On refresh the response's own list object replaces the field, and setObj
						// below passes it on.
						list = sysMessage.getArrays();
					} else {
						list.addAll(sysMessage.getArrays());
					}
					if (adapter == null) {
						adapter = new Adapter_Career_SystemMessage(mContext, list);
						lv.setAdapter(adapter);
					} else {
						adapter.setObj(list);
						adapter.notifyDataSetChanged();
					}

				}

				@Override
				public void Error(String requestError) {
					T.showShort(mContext, requestError);
				}
			});
		}
		// Stopped immediately after issuing, and also when no request was sent because the last
		// page was passed.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}

	private void initView() {
		mContext = getActivity();
		lv = (PullAndLoadListView) v.findViewById(R.id.career_message_lv);
	}
}
