/*
 * Shows a list of VideoArray items in a grid whose height is set from its rows, and opens
 * VodActivity with the tapped item's mobile URL. The list comes in through the constructor or
 * setVideoArray. initView builds the first adapter from it when the view is created, and later
 * setVideoArray calls reuse that adapter.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.zxy.bfplay.VodActivity;
import com.zxy.football.adapter.Adapter_League_Record_GameVideo;
import com.zxy.football.base.VideoArray;
import com.zxy.footballcirlle.R;
import com.zxy.utils.MyGridView;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.List;

public class Fragment_League_GameVideo extends Fragment implements AdapterView.OnItemClickListener {
	private Context mContext;
	private View v;
	private Adapter_League_Record_GameVideo adapter;
	private MyGridView gv;
	private List<VideoArray> videoArray;

	public List<VideoArray> getVideoArray() {
		return videoArray;
	}

	/**
	 * Uses gv and adapter, so it needs onCreateView to have run. Once initView has made the
	 * adapter, this only refreshes the data and does not recompute the grid height.
	 */
	public void setVideoArray(List<VideoArray> videoArray) {
		this.videoArray = videoArray;
		if(adapter==null){
			adapter = new Adapter_League_Record_GameVideo(mContext, videoArray);
			gv.setAdapter(adapter);
			setListViewHeightBasedOnChildren(gv);
		}else{
			adapter.setObj(videoArray);
			adapter.notifyDataSetChanged();
		}
	}

	/** The system makes the fragment again with this (say, the screen turned): an empty list. */
	public Fragment_League_GameVideo() {
		this(new ArrayList<VideoArray>());
	}

	/**
	 * Stores the list; the adapter and grid are made later in initView.
	 */
	public Fragment_League_GameVideo(List<VideoArray> videoArray) {
		super();
		this.videoArray = videoArray;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_league_gamevideo, null);
		initView();
		initData();
		return v;
	}

	private void initData() {
		
	}

	private void initView() {
		mContext = getActivity();
		gv = (MyGridView) v.findViewById(R.id.fragment_gameVideo_gv);
		adapter = new Adapter_League_Record_GameVideo(mContext, videoArray);
		gv.setAdapter(adapter);
		setListViewHeightBasedOnChildren(gv);
		gv.setOnItemClickListener(this);
	}

	/**
	 * Sums the measured height of the first item in each row of four, then fixes the grid to that
	 * height with 10-pixel margins. Example: 9 items measure items 0, 4 and 8, giving three rows.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int col = 4;
		// The loop steps by col so that each row is measured once, which assumes all items in a
		// row share the first item's height.
		for (int i = 0; i < listAdapter.getCount();) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 按行统计总高度
			i += col;
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);// 间距
		listView.setLayoutParams(params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(mContext, VodActivity.class);
		// The tapped position indexes videoArray directly, so it has to be the same list the
		// adapter shows.
		intent.putExtra("obj", videoArray.get(position).getMobileURL());
		startActivity(intent);
	}
}
