/*
 * Fragment that lists the Lisarry entries of a match in a MyListView through
 * Adapter_League_Record_BallFriend. The list comes in through the constructor, and setLisarry can
 * replace it later by pushing the new list into the adapter.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zxy.football.adapter.Adapter_League_Record_BallFriend;
import com.zxy.football.base.Lisarry;
import com.zxy.footballcirlle.R;
import com.zxy.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛明细：参赛球友，每人一行可点评
 */
public class Fragment_League_BallFriend extends Fragment {
	private Context mContext;
	private View v;
	private Adapter_League_Record_BallFriend adapter;
	private MyListView lv;
	private List<Lisarry> lisarry;

	/** The system makes the fragment again with this (say, the screen turned): an empty list. */
	public Fragment_League_BallFriend() {
		this(new ArrayList<Lisarry>());
	}

	/**
	 * Stores the list reference; nothing is built until onCreateView runs.
	 */
	public Fragment_League_BallFriend(List<Lisarry> lisarry) {
		super();
		this.lisarry = lisarry;
	}

	/**
	 * Call this only after onCreateView has created the adapter; before that, adapter is null and
	 * this call throws.
	 */
	public void setLisarry(List<Lisarry> lisarry) {
		this.lisarry = lisarry;
		adapter.setObj(lisarry);
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_league_ballfriend, null);
		mContext = getActivity();
		lv = (MyListView) v.findViewById(R.id.fragment_ballfriend_lv);
		// The adapter gets whatever list the constructor stored, which is empty when the system
		// recreated the fragment.
		adapter = new Adapter_League_Record_BallFriend(mContext, lisarry);
		lv.setAdapter(adapter);
		return v;
	}
}
