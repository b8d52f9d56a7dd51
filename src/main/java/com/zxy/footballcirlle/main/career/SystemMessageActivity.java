/*
 * Message screen with two tabs, system messages and application messages, each a fragment placed
 * in the same container. Only one fragment is visible at a time: a tab click hides both and shows
 * the chosen one, and resets both tab colours before highlighting it. Two intent extras decide
 * whether each tab starts with its indicator dot. The dot on the system tab goes away on its first
 * click and the one on the apply tab on its second.
 */
package com.zxy.footballcirlle.main.career;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zxy.football.fragment.Fragment_Career_ApplyMessage;
import com.zxy.football.fragment.Fragment_Career_SytemMessage;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;

public class SystemMessageActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout system_ll, apply_ll;
	private TextView system_tv, apply_tv;
	private ImageView system_iv, apply_iv;
	private View system_line, apply_line;
	private Fragment fSystem, fApply;
	private FragmentManager fm;
	/**
	 * Set from the intent in initView; only the value 1 shows a dot.
	 */
	private int appMessage = 0;
	private int sysMessage = 0;
	/**
	 * Tab click counters; they are plain fields, so they start again at 0 whenever the activity is
	 * recreated.
	 */
	private int appNumber = 0;
	private int sysNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_systemmessage);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		// Created on every call but thrown away when the manager already holds tagged fragments.
		fSystem = new Fragment_Career_SytemMessage();
		fApply = new Fragment_Career_ApplyMessage();
		fm = getFragmentManager();
		// After a recreation (rotation, a restarted process) the manager has restored both
		// fragments: those are used, so that none is added twice.
		if (fm.findFragmentByTag("system") != null) {
			fSystem = fm.findFragmentByTag("system");
			fApply = fm.findFragmentByTag("apply");
			return;
		}
		FragmentTransaction ft = fm.beginTransaction();
		// Both fragments are added and hidden, then the system one is shown, so the system tab is
		// what the screen opens on.
		ft.add(R.id.message_fragment, fSystem, "system").add(R.id.message_fragment, fApply, "apply")
				.hide(fSystem).hide(fApply).show(fSystem).commit();
	}

	private void initView() {
		Back();
		setTitle("消息");
		system_ll = (LinearLayout) findViewById(R.id.systemmessage_system_ll);
		apply_ll = (LinearLayout) findViewById(R.id.systemmessage_apply_ll);
		system_tv = (TextView) findViewById(R.id.systemmessage_system_tv);
		apply_tv = (TextView) findViewById(R.id.systemmessage_apply_tv);
		system_iv = (ImageView) findViewById(R.id.systemmessage_system_iv);
		apply_iv = (ImageView) findViewById(R.id.systemmessage_apply_iv);
		system_line = findViewById(R.id.systemmessage_system_line);
		apply_line = findViewById(R.id.systemmessage_apply_line);
		// 0,1
		appMessage = getIntent().getIntExtra("obj", 0);
		// Any value other than 1, including the default 0 when the extra is missing, hides the
		// dot.
		sysMessage = getIntent().getIntExtra("obj1", 0);
		if (sysMessage == 1) {
			system_iv.setVisibility(View.VISIBLE);
		} else {
			system_iv.setVisibility(View.GONE);
		}
		if (appMessage == 1) {
			apply_iv.setVisibility(View.VISIBLE);
		} else {
			apply_iv.setVisibility(View.GONE);
		}
		system_ll.setOnClickListener(this);
		apply_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both tabs go back to grey first, so only the clicked tab ends up highlighted.
		defalutColor();
		FragmentTransaction ft = fm.beginTransaction();
		// Both are hidden before the switch so that exactly one is shown when the transaction
		// commits.
		ft.hide(fSystem).hide(fApply);
		switch (v.getId()) {
		case R.id.systemmessage_system_ll:
			// 系统消息点击一次隐藏提示，申请消息点击两次隐藏提示
			sysNumber = sysNumber + 1;
			// The counter is at least 1 right after the increment, so the dot goes on the first
			// click.
			if (sysNumber >= 1) {
				system_iv.setVisibility(View.GONE);
			}
			system_tv.setTextColor(getResources().getColor(R.color.title_color));
			system_line.setBackgroundColor(getResources().getColor(R.color.title_color));
			ft.show(fSystem);
			break;

		case R.id.systemmessage_apply_ll:
			appNumber = appNumber + 1;
			// Example: the first click sets 1 and keeps the dot, the second sets 2 and hides it.
			if (appNumber >= 2) {
				apply_iv.setVisibility(View.GONE);
			}
			apply_tv.setTextColor(getResources().getColor(R.color.title_color));
			apply_line.setBackgroundColor(getResources().getColor(R.color.title_color));
			ft.show(fApply);
			break;
		default:
			break;
		}
		// The hide and show steps take effect together in this one commit.
		ft.commit();
	}

	private void defalutColor() {
		system_tv.setTextColor(getResources().getColor(R.color.c666666));
		apply_tv.setTextColor(getResources().getColor(R.color.c666666));
		system_line.setBackgroundColor(getResources().getColor(R.color.d9d9d9));
		apply_line.setBackgroundColor(getResources().getColor(R.color.d9d9d9));
	}
}
