/*
 * Shows the full visit-record page, in which two tab headers switch between two fragments that
 * share one container. Both fragments are added once at start-up, with the first one shown. On
 * each tap both fragments are hidden in one transaction, and the chosen one is shown in a second
 * transaction, along with its tab styling, the subtitle text and whether the money view is
 * visible.
 */
package com.zxy.footballcirlle.main.career;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zxy.football.fragment.Fragment_Career_AllComeRecord_FIT;
import com.zxy.football.fragment.Fragment_Career_AllComeRecord_League;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;

/**
 * 全部来访记录页
 * 
 * @ClassName: AllComeRecordActivity
 * @PackageName: com.zxy.footballcirlle.main.career
 */
public class AllComeRecordActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView money, into;
	private FragmentManager fm;
	private Fragment_Career_AllComeRecord_FIT FIT;
	private Fragment_Career_AllComeRecord_League Fleague;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the base class's onCreate runs with this
		// layout already in place.
		setContentView(R.layout.activity_all_come_record);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		FIT = new Fragment_Career_AllComeRecord_FIT();
		Fleague = new Fragment_Career_AllComeRecord_League();
		// Both fragments live in the same container; hiding both and then showing FIT leaves the
		// first tab's fragment visible at start-up.
		ft.add(R.id.all_come_record_fragment,FIT ).add(R.id.all_come_record_fragment, Fleague)
				.hide(FIT).hide(Fleague).show(FIT).commit();
	}

	private void initView() {
		Back();
		// Swaps the base title bar to its second form, the one holding the two tab headers.
		ll_title_centent2.setVisibility(View.VISIBLE);
		ll_title_centent.setVisibility(View.GONE);
		title_tv1.setBackgroundResource(R.drawable.sy01s);
		title_tv3.setBackgroundResource(R.drawable.sy03);
		money = (TextView) findViewById(R.id.allComeRecord_money);
		into = (TextView) findViewById(R.id.all_come_record_into);
		title_tv1.setOnClickListener(this);
		title_tv3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Hiding both first means that, after a tab click, only the fragment shown by ft1 is
		// visible; a click from any other view id leaves both hidden.
		FragmentTransaction ft = fm.beginTransaction();
		ft.hide(FIT).hide(Fleague).commit();
		FragmentTransaction ft1 = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.title2_tv1:
			// Each tab case first resets both headers to their unselected look and then highlights
			// only the tapped one.
			defalultColor();
			into.setText("点评球友");
			title_tv1.setBackgroundResource(R.drawable.sy01s);
			title_tv1.setTextColor(getResources()
					.getColor(R.color.title_color));
			money.setVisibility(View.VISIBLE);
			ft1.show(FIT).commit();
			break;
		case R.id.title2_tv3:
			defalultColor();
			into.setText("评球/集锦");
			title_tv3.setBackgroundResource(R.drawable.sy03s);
			title_tv3.setTextColor(getResources()
					.getColor(R.color.title_color));
			money.setVisibility(View.GONE);
			ft1.show(Fleague).commit();
			break;
		default:
			break;
		}
	}

	/**
	 * Puts both tab headers back to their unselected drawables and the same text colour.
	 */
	private void defalultColor() {
		title_tv1.setBackgroundResource(R.drawable.sy01);
		title_tv3.setBackgroundResource(R.drawable.sy03);
		title_tv1.setTextColor(getResources().getColor(R.color.title_77b09d));
		title_tv3.setTextColor(getResources().getColor(R.color.title_77b09d));
	}
}
