/*
 * Shows either a swipeable intro on the first launch or a fading splash image on later launches,
 * and both paths end by opening MainActivity and finishing. A preferences flag under "startPage"
 * picks the path, and the intro path clears it so the intro is shown once. Alongside this, a
 * background request compares the server's version number with the installed version code and
 * stores the result in A.version. The intro keeps a row of indicator images in step with the pages
 * of a SwitchLayout: the disabled image marks the current page, and swiping past the last page
 * leaves the activity.
 */
package com.zxy.footballcirlle.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.A;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.update.VersionUpdata;
import com.zxy.utils.NetWork;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.SystemBarTintManager;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.ZiTi;

import java.util.HashMap;
import java.util.Map;

import zxy.startpage.OnViewChangeListener;
import zxy.startpage.SwitchLayout;

public class StartPageMain extends Activity {
	/**
	 * Index of the page whose indicator is disabled; kept in the range 0 to mViewCount - 1 by
	 * setCurPoint.
	 */
	private int mCurSel;
	private ImageView[] mImageView;
	private LinearLayout linearLayout;
	private SwitchLayout switchLayout;
	private int mViewCount;

	/**
	 * Copy of the "startPage" preference read in initData; true, the default on a first launch,
	 * selects the intro.
	 */
	private Boolean index;
	private Context mContext;
	private SharedPreferences sp;
	private ImageView iv;
	private LinearLayout title_title;
	private LinearLayout state;
	private LinearLayout title_state;

	private VersionUpdata versionUpdata;
	private String url = "http://football.example/api/vers/t_version";
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startpage);
		sp = getSharedPreferences(A.config, Context.MODE_PRIVATE);
		mContext = StartPageMain.this;
		initVersion();
		initData();
	}

	private void initVersion() {
		// With no network no request is made and A.version keeps whatever value it already had.
		if (NetWork.isNetworkAvailable(mContext)) {
			try {
				RequestApi request = new RequestApi();
				// The request sends the empty map, so no parameters go with it.
				request.getData(url, mContext, map, new NetWorkInterface() {

					@Override
					public void Result(String resultSucc) {
						try {
							versionUpdata = JSON.parseObject(resultSucc,
									VersionUpdata.class);
							// A newer build exists only when the server's number is strictly
							// greater; for example, a server number of 12 against an installed
							// code of 11 sets true, and 11 against 11 sets false.
							if (versionUpdata.getNum() > SystemUtils
									.getVersionCode(mContext)) {
								A.version = true;
							} else {
								A.version = false;
							}
						} catch (Exception e) {
						}
					}

					// A failed request is ignored, and a reply that fails to parse is swallowed
					// above; in both cases A.version is left unchanged.
					@Override
					public void Error(String requestError) {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private RelativeLayout start_page;
	private final long ANIMATION_TIME = 2000;// 时间设置为2秒

	private void initData() {
		// 显示首页动画
		iv = (ImageView) findViewById(R.id.iv_startpager);
		start_page = (RelativeLayout) findViewById(R.id.start_homepage);
		// The editor is only committed on the intro path, so later launches keep the flag false.
		SharedPreferences.Editor e = sp.edit();
		index = sp.getBoolean("startPage", true);
		// init must run first because setTranslucentStatus reads the state and title_state views
		// it looks up.
		init();
		setTranslucentStatus();
		// 判断是否是第一次打开APP
		if (index) {
			switchLayout = (SwitchLayout) findViewById(R.id.switchLayoutID);
			linearLayout = (LinearLayout) findViewById(R.id.linerLayoutID);
			mViewCount = switchLayout.getChildCount();
			// One indicator per page: the i-th child of the LinearLayout is paired with the i-th
			// page, and its tag holds i for the click handler.
			mImageView = new ImageView[mViewCount];
			for (int i = 0; i < mViewCount; i++) {
				mImageView[i] = (ImageView) linearLayout.getChildAt(i);
				mImageView[i].setEnabled(true);
				mImageView[i].setOnClickListener(new MOnClickListener());
				mImageView[i].setTag(i);
			}
			mCurSel = 0;
			// Page 0 starts as current, so its indicator is the one disabled.
			mImageView[mCurSel].setEnabled(false);
			switchLayout.setOnViewChangeListener(new MOnViewChangeListener());
			// Writing false now means every later launch takes the splash branch.
			e.putBoolean("startPage", false);
			e.commit();
		} else {
			start_page.setVisibility(View.GONE);
			iv.setVisibility(View.VISIBLE);
			// Fades the splash image from 10% to full opacity over ANIMATION_TIME (2000 ms) before
			// moving on.
			AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
			aa.setDuration(ANIMATION_TIME);
			iv.startAnimation(aa);
			aa.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					System.out.println("动画开始...");
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					System.out.println("动画重复...");
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The splash is finished once MainActivity starts, so Back from there does not
					// return to it.
					SetIntent.getIntents(MainActivity.class, StartPageMain.this);
					finish();
				}
			});
		}
	}

	private class MOnClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// The tag is the page index set in initData, so tapping the third indicator snaps to
			// page 2.
			int pos = (Integer) (v.getTag());
			System.out.println("pos:--" + pos);
			setCurPoint(pos);
			switchLayout.snapToScreen(pos);
		}
	}

	private class MOnViewChangeListener implements OnViewChangeListener {
		public void onViewChange(int view) {
			System.out.println("view:--" + view);
			// Negative indexes and the page already marked current are ignored.
			if (view >= 0) {
				if (mCurSel != view) {
					// An index one past the last page (for example 3 when there are 3 pages) means
					// the user swiped beyond the intro, so the app opens MainActivity and
					// finishes; setCurPoint then ignores that out-of-range index.
					if (view > mViewCount - 1) {
						System.out.println("finish activity");
						SetIntent.getIntents(MainActivity.class, StartPageMain.this);
						finish();
					}
					setCurPoint(view);
				}
			}
		}
	}

	private void setCurPoint(int pos) {
		// Out-of-range or unchanged positions are no-ops, which keeps mCurSel a valid index into
		// mImageView.
		if (pos < 0 || pos > mViewCount - 1 || mCurSel == pos) {
			return;
		}
		// Re-enables the old indicator and disables the new one, so exactly one indicator stays
		// disabled.
		mImageView[mCurSel].setEnabled(true);
		mImageView[pos].setEnabled(false);
		mCurSel = pos;
	}

	private void init() {
		title_title = (LinearLayout) findViewById(R.id.title_title);
		state = (LinearLayout) findViewById(R.id.state);
		title_state = (LinearLayout) findViewById(R.id.title_state);
	}

	/**
	 * 沉浸式模式
	 */
	private void setTranslucentStatus() {

		// From KitKat onward the status bar is made translucent so the layout can draw under it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;
			win.setAttributes(winParams);
		}

		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(0);
		tintManager.setNavigationBarTintColor(getResources().getColor(
				R.color.title_color));

		String visition = android.os.Build.VERSION.RELEASE;
		// 主版本号和次版本号的首位
		String[] parts = visition.split("\\.");
		String majorVersion = parts[0];
		String minorVersion = parts.length > 1 && parts[1].length() > 0 ? parts[1]
				.substring(0, 1) : "0";
		// Versions above 4, and 4.4 or later, show the status-bar spacer and make title_state 20dp
		// tall, matching the translucent bar set above; older versions hide the spacer and set the
		// height to 0.
		if (Integer.parseInt(majorVersion) > 4) {
			state.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			lp.height = ZiTi.dip2px(mContext, 20);
		} else if (Integer.parseInt(majorVersion) == 4) {
			if (Integer.parseInt(minorVersion) >= 4) {
				state.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams lp = title_state.getLayoutParams();
				lp.height = ZiTi.dip2px(mContext, 20);
			} else {
				state.setVisibility(View.GONE);
				ViewGroup.LayoutParams lp = title_state.getLayoutParams();
				lp.height = ZiTi.dip2px(mContext, 0);
			}
		} else {
			state.setVisibility(View.GONE);
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			lp.height = ZiTi.dip2px(mContext, 0);
		}
	}
}
