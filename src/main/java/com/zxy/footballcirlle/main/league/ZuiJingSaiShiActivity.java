/*
 * Shows a team's most recent match and lets the user sign up for it. The league id from the "obj"
 * extra goes into map, and the release object in the response drives every view through initData.
 * release is kept as state because the sign-up click needs its id. After a successful sign-up the
 * match is loaded again, so the count and the grid of people who signed up reflect the server.
 */
package com.zxy.footballcirlle.main.league;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.zxy.football.adapter.Adapter_League_Zuijinsaishi;
import com.zxy.football.base.ZuiJinSaiShi;
import com.zxy.football.base.ZuiJinSaiShiList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 球队最近赛事，可报名参加
 */
public class ZuiJingSaiShiActivity extends BaseActivity implements View.OnClickListener {
	private String url = "http://app.example/api/rela/to_league_relea";
	private Map<String, String> map = new HashMap<String, String>();
	private String url_apply = "http://app.example/api/rela/getInto";
	private Map<String, String> map_apply = new HashMap<String, String>();
	/**
	 * Null until a match loads, and the click handler will not sign up while it is null.
	 */
	private ZuiJinSaiShi release;
	private RoundImageView touxiang1, touxiang2;
	private TextView name1, name2, title, date, week, time, address, number, tijiao;
	private MyGridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_zuijinsaishi);
		super.onCreate(savedInstanceState);
		initView();
		initNetWork();
	}

	private void initNetWork() {
		// On each reload the same key is simply overwritten.
		map.put("leagueId", getIntent().getStringExtra("obj"));
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				try {
					// If parsing throws, release keeps its previous value, which is null on the
					// first load, so the no-match message shows.
					release = JSON.parseObject(resultSucc, ZuiJinSaiShiList.class).getRelease();
				} catch (Exception e) {
				}
				if (release == null) {
					T.showShort(mContext, "暂无赛事");
				} else {
					initData();
				}
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});
	}

	private void initData() {
		try {
			// Each image load is wrapped on its own, so a failure on one logo stops neither the
			// other logo nor the text fields; the placeholder shows until the image arrives.
			Picasso.with(mContext).load(release.getaImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480)
					.placeholder(R.drawable.qiudui_touxiang).into(touxiang1);
		} catch (Exception e) {
		}
		try {
			Picasso.with(mContext).load(release.getbImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480)
					.placeholder(R.drawable.qiudui_touxiang).into(touxiang2);
		} catch (Exception e) {
		}
		name1.setText(release.getAname());
		name2.setText(release.getBname());
		title.setText(release.getTitle());
		date.setText(release.getDates());
		week.setText(release.getWeek());
		time.setText(release.getLeasTime());
		address.setText(release.getSpecAddress());
		number.setText("已报名" + release.getNumber() + "人");
		// A new adapter on each load replaces the grid's previous one.
		grid.setAdapter(new Adapter_League_Zuijinsaishi(mContext, release.getPerson()));
	}

	private void initView() {
		Back();
		setTitle("最近赛事");
		touxiang1 = (RoundImageView) findViewById(R.id.zuijingsaishi_touxiang1);
		name1 = (TextView) findViewById(R.id.zuijingsaishi_name1);
		touxiang2 = (RoundImageView) findViewById(R.id.zuijingsaishi_touxiang2);
		name2 = (TextView) findViewById(R.id.zuijingsaishi_name2);
		title = (TextView) findViewById(R.id.zuijingsaishi_title);
		date = (TextView) findViewById(R.id.zuijingsaishi_date);
		week = (TextView) findViewById(R.id.zuijingsaishi_week);
		time = (TextView) findViewById(R.id.zuijingsaishi_time);
		address = (TextView) findViewById(R.id.zuijingsaishi_address);
		number = (TextView) findViewById(R.id.zuijingsaishi_number);
		grid = (MyGridView) findViewById(R.id.zuijinsaishi_grid);
		tijiao = (TextView) findViewById(R.id.zuijinsaishi_tijiao);
		// Only tijiao is registered, so onClick needs no id switch.
		tijiao.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Covers clicks made before the first load finishes or when no match exists.
		if (release == null) {
			T.showShort(mContext, "暂无赛事");
			return;
		}
		map_apply.put("releaseId", release.getId());
		RequestApi request = new RequestApi();
		request.getData(url_apply, mContext, map_apply, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				T.showShort(mContext, "报名成功");
				// Reloads instead of editing locally, so number and the grid come from the server.
				initNetWork();
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});
	}
}
