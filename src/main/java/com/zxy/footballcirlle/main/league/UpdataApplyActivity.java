/*
 * Reuses the sign-up form to edit an existing team. After the parent builds the views, it changes
 * the title, points url at the update endpoint, and adds the league id from the "obj" extra to
 * both the submit map and the detail request. When the details arrive, initData fills each field
 * and rebuilds the colour slots through setMap. The inherited submit then sends the edited values
 * together with leagueId.
 */
package com.zxy.footballcirlle.main.league;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.zxy.football.base.LeagueItem;
import com.zxy.football.base.LeagueItemList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改球队报名信息：与报名同一表单，先填入球队详情
 */
public class UpdataApplyActivity extends ApplyActivity {
	private String url_item = "http://app.example/api/lea/get_lea_Details";
	private Map<String, String> map_item = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first, because the parent's onCreate creates the views and listeners that
		// setTitle and initData rely on.
		super.onCreate(savedInstanceState);
		setTitle("修改球队信息");
		// Only the endpoint changes; submit and its checks are inherited unchanged.
		url = "http://app.example/api/lea/update_league_Team";
		map.put("leagueId", getIntent().getStringExtra("obj"));
		map_item.put("leagueId", getIntent().getStringExtra("obj"));
		RequestApi request = new RequestApi();
		request.getData(url_item, mContext, map_item, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				try {
					initData(JSON.parseObject(resultSucc, LeagueItemList.class).getLeague());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});
	}

	private void initData(LeagueItem item) {
		try {
			// This only displays the current image; file stays null, so submit sends no image
			// unless a new one is picked.
			Picasso.with(mContext).load(item.getLeaImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480).into(touxiang);
		} catch (Exception e) {
		}
		name.setText(item.getName());
		nameAbbre.setText(item.getNameAbbre());
		address.setText(item.getTeamLocation());
		teamPlace.setText(item.getTeamPlace());
		phone.setText(item.getMobile());
		weixin.setText(item.getWeixin());
		qq.setText(item.getQQ());
		Map<String, String> colors = new HashMap<String, String>();
		// A stored string such as "1/4" is split back into numbers, each named through colorName
		// at number minus one, then handed to setMap as if chosen in the picker.
		for (String index : item.getColor().split("/")) {
			colors.put(index, colorName[Integer.parseInt(index) - 1]);
		}
		setMap(colors);
	}
}
