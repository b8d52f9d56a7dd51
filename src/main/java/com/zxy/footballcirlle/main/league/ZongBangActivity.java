/*
 * League standings with two tabs, one for team ranking and one for individual ranking. Both lists
 * are requested at creation with the same empty map. Each request reads the "array" field of its
 * response into its own adapter, and the two requests are independent, so either may finish first.
 * A tab click first resets both tabs to hidden and grey through defalutColor, then shows and
 * highlights the tapped one, so exactly one tab is visible after any click.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_League_GeRenBang;
import com.zxy.football.adapter.Adapter_League_QiuDuiBang;
import com.zxy.football.base.GeRenBang;
import com.zxy.football.base.QiuDuiBang;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 联赛总榜：球队排名和个人排名两个标签
 */
public class ZongBangActivity extends BaseActivity implements View.OnClickListener {
	private String url_qiudui = "http://app.example/api/lea/league_tables";
	private String url_geren = "http://app.example/api/lea/league_users";
	/**
	 * Never filled, so both requests are sent without parameters.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	private TextView qiudui, geren;
	private LinearLayout qiudui_ll, geren_ll;
	private ListView lv1, lv2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_zongbang);
		super.onCreate(savedInstanceState);
		initView();
		initNetWork();
	}

	private void initNetWork() {
		RequestApi request = new RequestApi();
		request.getData(url_qiudui, mContext, map, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				try {
					// The response is parsed twice: first as an object to pull out the "array"
					// string, then that string into a list of QiuDuiBang rows.
					lv1.setAdapter(new Adapter_League_QiuDuiBang(mContext, JSON.parseArray(
							JSON.parseObject(resultSucc).getString("array"), QiuDuiBang.class)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
			}
		});
		RequestApi request1 = new RequestApi();
		request1.getData(url_geren, mContext, map, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				try {
					// Same shape as the team list, mapped to GeRenBang rows for the second list.
					lv2.setAdapter(new Adapter_League_GeRenBang(mContext, JSON.parseArray(
							JSON.parseObject(resultSucc).getString("array"), GeRenBang.class)));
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

	private void initView() {
		Back();
		setTitle("联赛总榜");
		qiudui = (TextView) findViewById(R.id.zongbang_qiudui);
		geren = (TextView) findViewById(R.id.zongbang_geren);
		qiudui_ll = (LinearLayout) findViewById(R.id.zongbang_qiudui_ll);
		geren_ll = (LinearLayout) findViewById(R.id.zongbang_geren_ll);
		lv1 = (ListView) findViewById(R.id.zongbang_lv1);
		lv2 = (ListView) findViewById(R.id.zongbang_lv2);
		qiudui.setOnClickListener(this);
		geren.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Resetting first means each case only has to switch its own tab on, whichever tab was
		// active before.
		defalutColor();
		switch (v.getId()) {
		case R.id.zongbang_qiudui:
			// The header row and the list are shown together, while the other tab's pair stays
			// GONE.
			qiudui_ll.setVisibility(View.VISIBLE);
			lv1.setVisibility(View.VISIBLE);
			qiudui.setBackgroundColor(getResources().getColor(R.color.title_color1));
			qiudui.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.zongbang_geren:
			geren_ll.setVisibility(View.VISIBLE);
			lv2.setVisibility(View.VISIBLE);
			geren.setBackgroundColor(getResources().getColor(R.color.title_color1));
			geren.setTextColor(getResources().getColor(R.color.white));
			break;
		}
	}

	/**
	 * Puts both tabs in the unselected state: headers and lists GONE, white background and grey
	 * text.
	 */
	private void defalutColor() {
		qiudui_ll.setVisibility(View.GONE);
		geren_ll.setVisibility(View.GONE);
		lv1.setVisibility(View.GONE);
		lv2.setVisibility(View.GONE);
		qiudui.setBackgroundColor(getResources().getColor(R.color.white));
		geren.setBackgroundColor(getResources().getColor(R.color.white));
		qiudui.setTextColor(getResources().getColor(R.color.c666666));
		geren.setTextColor(getResources().getColor(R.color.c666666));
	}
}
