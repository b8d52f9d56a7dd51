/*
 * Fragment that shows match image URLs in a grid and opens ProImagePagerActivity at the tapped
 * picture. The inner adapter reads the fragment's list field directly, so setList only has to swap
 * the field and notify the adapter. The grid is passed to Fragment_League_GameVideo's height
 * helper after the first setup and after each change.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zxy.footballcirlle.R;
import com.zxy.img.big.ProImagePagerActivity;
import com.zxy.utils.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛明细：比赛图片，点开大图
 */
public class Fragment_League_GamePictrue extends Fragment implements AdapterView.OnItemClickListener {
	private Context mContext;
	private View v;
	private PictrueAdapter adapter;
	private MyGridView gv;
	private List<String> list;

	/** The system makes the fragment again with this (say, the screen turned): an empty list. */
	public Fragment_League_GamePictrue() {
		this(new ArrayList<String>());
	}

	public Fragment_League_GamePictrue(List<String> list) {
		super();
		this.list = list;
	}

	/**
	 * Call this only after onCreateView; adapter and gv are null before that.
	 */
	public void setList(List<String> list) {
		this.list = list;
		// PictrueAdapter reads list on every call, so notifying it is enough to show the new
		// images; the helper runs afterwards so that it sees the new contents.
		adapter.notifyDataSetChanged();
		Fragment_League_GameVideo.setListViewHeightBasedOnChildren(gv);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_league_gamepictrue, null);
		mContext = getActivity();
		gv = (MyGridView) v.findViewById(R.id.fragment_gamePictrue_gv);
		adapter = new PictrueAdapter();
		gv.setAdapter(adapter);
		Fragment_League_GameVideo.setListViewHeightBasedOnChildren(gv);
		gv.setOnItemClickListener(this);
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(mContext, ProImagePagerActivity.class);
		// The whole list is sent as a String array together with the tapped index, so the pager
		// can start at that picture; for example, tapping the third of five sends all five and
		// position 2.
		intent.putExtra("img", list.toArray(new String[list.size()]));
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/**
	 * An inner class, so it shares the fragment's list and mContext; getItemId is simply the
	 * position.
	 */
	class PictrueAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_league_record_gamepictrue, null);
			}
			ImageView pictrue = (ImageView) convertView.findViewById(R.id.adapter_league_pictrue);
			// Any exception while starting the load is ignored, and that cell is left as it was.
			try {
				// RGB_565 uses 2 bytes per pixel instead of 4, and resizing to 480 by 480 caps the
				// decoded size of each cell.
				Picasso.with(mContext).load(list.get(position))
						.config(Bitmap.Config.RGB_565).resize(480, 480)
						.placeholder(R.drawable.defalutimg).into(pictrue);
			} catch (Exception e) {
			}
			return convertView;
		}
	}
}
