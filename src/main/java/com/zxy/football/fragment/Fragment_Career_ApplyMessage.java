/*
 * Lists friend and league applications page by page, and lets the user accept or refuse each one
 * through the adapter's ApplyInterface callbacks. Nothing loads in onCreateView. The first page is
 * fetched when the fragment is shown (onHiddenChanged with false), on pull-to-refresh, or after an
 * accept or refuse succeeds. Paging uses pager, index and applyList together with map_list. Accept
 * and refuse fill the separate map and post it through handleApply, which on success resets to
 * page 1 and reloads.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_ApplyMessage;
import com.zxy.football.base.Apply;
import com.zxy.football.base.ApplyList;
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

public class Fragment_Career_ApplyMessage extends Fragment implements Adapter_Career_ApplyMessage.ApplyInterface {
	private View v;
	private Context mContext;
	private PullAndLoadListView lv;
	private String url_list = "http://app.football.example/api/friend/all_apply";
	/**
	 * Carries only the paging parameter, kept apart from map so that accept and refuse parameters
	 * never leak into list requests.
	 */
	private Map<String, String> map_list = new HashMap<String, String>();
	private Adapter_Career_ApplyMessage adapter;
	private List<Apply> list = new ArrayList<Apply>();
	private ApplyList applyList;
	private int pager = 1;
	private int index = 1;
	private String url = "http://app.football.example/api/lea/apply_handle_agree";
	/**
	 * Parameters for one accept or refuse request; getAgree and getRefuse clear and refill it
	 * before each call.
	 */
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_career_applymessage, null);
		initView();
		initFlash();

		return v;
	}

	private void initFlash() {
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Unlike the record lists, there is no last-page check here. Example: with
				// totalPages 2 and pager 2, pager becomes 3, initData sends nothing, and pager
				// stays at 3 until the next reset.
				index = 2;
				pager = pager + 1;
				initData();
			}
		});
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				applyList = null;
				index = 1;
				pager = 1;
				initData();

			}
		});
	}

	/**
	 * Each time the fragment becomes visible, it drops the old state and reloads page 1, which is
	 * its only automatic first load.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			applyList = null;
			index = 1;
			pager = 1;
			initData();
		}
		super.onHiddenChanged(hidden);
	}

	private void initData() {
		// The page number is written before the check, so it is stored even when no request
		// follows.
		map_list.put("pager", pager + "");
		if (applyList == null || applyList.getTotalPages() >= pager) {
			RequestApi reqeust = new RequestApi();
			reqeust.getData(url_list, mContext, map_list, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					try {
						applyList = JSON.parseObject(resultSucc, ApplyList.class);
					} catch (Exception e) {
						// An unparsable response leaves applyList null and the list untouched, so
						// the next initData call passes the page check.
						return;
					}
					if (index == 1) {
						list = applyList.getArrays();
					} else {
						list.addAll(applyList.getArrays());
					}
					if (adapter == null) {
						// The fragment passes itself so that the adapter's accept and refuse
						// actions reach getAgree and getRefuse.
						adapter = new Adapter_Career_ApplyMessage(mContext, list, Fragment_Career_ApplyMessage.this);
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
		// Both indicators stop right after the request is issued, whichever action started it.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}

	private void handleApply() {
		RequestApi reqeust = new RequestApi();
		reqeust.getData(url, mContext, map, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				// After a successful accept or refuse, the whole list is reloaded from page 1 so
				// that the handled entry's new state is shown.
				applyList = null;
				index = 1;
				pager = 1;
				initData();
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});

	}

	private void initView() {
		mContext = getActivity();
		lv = (PullAndLoadListView) v.findViewById(R.id.career_applymessage_lv);
	}

	@Override
	public void getAgree(Apply apply) {
		map.clear();
		// When isGame is 1, the leagueId is also sent; otherwise only tId, fId and bsId are sent.
		if (apply.getIsGame() == 1) {
			map.put("tId", apply.getId());
			map.put("leagueId", apply.getLeagueId());
			map.put("fId", apply.getfId());
			// bsId "1" marks an accept; getRefuse sends "2" for the same item fields.
			map.put("bsId", "1");
		} else {
			map.put("tId", apply.getId());
			map.put("fId", apply.getfId());
			map.put("bsId", "1");
		}
		handleApply();
	}

	@Override
	public void getRefuse(Apply apply) {
		map.clear();
		if (apply.getIsGame() == 1) {
			map.put("tId", apply.getId());
			map.put("leagueId", apply.getLeagueId());
			map.put("fId", apply.getfId());
			map.put("bsId", "2");
		} else {
			map.put("tId", apply.getId());
			map.put("fId", apply.getfId());
			map.put("bsId", "2");
		}
		handleApply();
	}
}
