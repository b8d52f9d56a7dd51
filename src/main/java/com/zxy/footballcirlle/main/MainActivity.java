/*
 * Hosts three tab fragments in one container and switches between them from a bottom bar of three
 * clickable rows. initData adds every fragment once, and afterwards they are only hidden or shown,
 * so each keeps its state across tab changes. onClick and onResume depend on the fm and fragment
 * fields that initData sets. A version check runs at start-up when A.version is true, and the back
 * key needs two presses close together to finish.
 */
package com.zxy.footballcirlle.main;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zxy.football.base.A;
import com.zxy.football.fragment.Fragment_Main_Career;
import com.zxy.football.fragment.Fragment_Main_FIT;
import com.zxy.football.fragment.Fragment_Main_League;
import com.zxy.footballcirlle.R;
import com.zxy.update.UpdateManager;
import com.zxy.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity implements OnClickListener{
	/**
	 * Static reference assigned in onCreate; it holds whichever instance was created last.
	 */
	public static MainActivity instence;
	private Fragment_Main_FIT FIT;
	private Fragment_Main_League League;
	private Fragment_Main_Career Career;
	private LinearLayout ll_FIT,ll_League,ll_Career;
	private TextView tv_FIT,tv_League,tv_Career;
	private ImageView iv_FIT,iv_League,iv_Career;
	private FragmentManager fm;
	private Map<String, String> map_loginlout = new HashMap<String, String>();
	private Context mContext;
	private String url_loginout="http://app.example//api/logout"; 
	/**返回键监控次数*/
	private int exit = 0;
	/**
	 * Time of the first back press, as returned by TimeUtils.getTime1, compared with the second
	 * press in onKeyDown.
	 */
	private long exitTime1 = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
		mContext =this;
		instence = this;
		initView();
		initData();
		initVersion();
	}
	/**
	 *  //判断是否执行版本更新
	 */
	private void initVersion(){
		if(A.version){
			UpdateManager manager = new UpdateManager(MainActivity.this);
			// 检查软件更新
			 manager.checkUpdate();
		}
	}
	@Override
	protected void onResume() {
		// Only a visible Career or League tab is re-shown here; hiding and showing the same
		// fragment in one transaction leaves its hidden state unchanged, so onHiddenChanged(false)
		// is called directly to run its show handling.
		if(Career!=null&&Career.isVisible()){
			FragmentTransaction ft=fm.beginTransaction();
			ft.hide(FIT).hide(League).hide(Career).show(Career).commit();
			Career.onHiddenChanged(false);
		}else if(League!=null&&League.isVisible()){
			FragmentTransaction ft=fm.beginTransaction();
			ft.hide(FIT).hide(League).hide(Career).show(League).commit();
			League.onHiddenChanged(false);
		}
		super.onResume();
	}
	//初始化Fragment
	private void initData(){
		fm = getFragmentManager();
		FIT = new Fragment_Main_FIT();
		League = new Fragment_Main_League();
		Career = new Fragment_Main_Career();
		FragmentTransaction ft= fm.beginTransaction();
		// All three share R.id.main_fragment, and hiding all then showing FIT in the same
		// transaction means only FIT appears at start.
		ft.add(R.id.main_fragment, FIT).add(R.id.main_fragment, League)
		.add(R.id.main_fragment, Career).hide(FIT).hide(League).hide(Career).show(FIT).commit();
	}
	private void initView(){
		ll_FIT = (LinearLayout) findViewById(R.id.main_FIT_ll);
		ll_League = (LinearLayout) findViewById(R.id.main_League_ll);
		ll_Career = (LinearLayout) findViewById(R.id.main_Career_ll);
		tv_FIT= (TextView) findViewById(R.id.main_FIT_tv);
		tv_League= (TextView) findViewById(R.id.main_League_tv);
		tv_Career= (TextView) findViewById(R.id.main_Career_tv);
		iv_FIT= (ImageView) findViewById(R.id.main_FIT_iv);
		iv_League= (ImageView) findViewById(R.id.main_League_iv);
		iv_Career= (ImageView) findViewById(R.id.main_Career_iv);
		ll_FIT.setOnClickListener(this);
		ll_League.setOnClickListener(this);
		ll_Career.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// All tabs are hidden in a transaction committed on its own before the second one shows
		// the chosen tab; if the id matches no tab, all three stay hidden.
		FragmentTransaction ft1= fm.beginTransaction();
		ft1.hide(FIT).hide(League).hide(Career).commit();
		FragmentTransaction ft= fm.beginTransaction();
		switch (v.getId()) {
		case R.id.main_FIT_ll:
			// defaultColor resets every label and icon first, so only the chosen tab ends up
			// golden with its selected icon.
			defaultColor();
			tv_FIT.setTextColor(getResources().getColor(R.color.golden));
			iv_FIT.setImageResource(R.drawable.sanke_xuanzhong);
			ft.show(FIT);
			break;
		case R.id.main_League_ll:
			defaultColor();
			tv_League.setTextColor(getResources().getColor(R.color.golden));
			iv_League.setImageResource(R.drawable.liansai_xuanzhong);
			ft.show(League);
			break;
		case R.id.main_Career_ll:
			defaultColor();
			tv_Career.setTextColor(getResources().getColor(R.color.golden));
			iv_Career.setImageResource(R.drawable.shengya_xuanzhong);
			ft.show(Career);
			break;
		default:
			break;
		}
		ft.commit();
	}
	/**
	 * 底部图标恢复颜色
	 */
	private void defaultColor(){
		tv_FIT.setTextColor(getResources().getColor(R.color.white_main));
		tv_League.setTextColor(getResources().getColor(R.color.white_main));
		tv_Career.setTextColor(getResources().getColor(R.color.white_main));
		iv_FIT.setImageResource(R.drawable.sanke_moren);
		iv_League.setImageResource(R.drawable.liansai_moren);
		iv_Career.setImageResource(R.drawable.shengya_moren);
	}
	
	/**
	 * 后退键监控
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The first press records the time and prompts; the second finishes only within 3
			// units of TimeUtils.getTime1. Example: first press at 10, second at 12 gives 2, which
			// is within 3, so it finishes; a second press at 15 gives 5, so exit drops back to 1
			// and 15 becomes the new start.
			exit++;
			if (exit==1){
				exitTime1=TimeUtils.getTime1(TimeUtils.getNowTime());
				Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_LONG).show();
			}else if (exit==2) {
				if(TimeUtils.getTime1(TimeUtils.getNowTime())-exitTime1<=3){
					exit = 0;
					finish();
				}else {
					exit=1;
					exitTime1=TimeUtils.getTime1(TimeUtils.getNowTime());
					Toast.makeText(this, "在按一次退出程序", Toast.LENGTH_LONG).show();
				}
			}
			break;

		default:
			break;
		}
		// True is returned for every key code, so all key-down events are consumed, not only back.
		return true;	}

	
}
