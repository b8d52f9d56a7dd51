/*
 * Base for screens that share one title bar. onCreate caches the bar's views by id from the layout
 * the subclass has already set, then makes the status bar translucent and sizes title_state to the
 * platform version. Subclasses therefore call setContentView before super.onCreate, as both
 * password screens here do; otherwise findViewById returns null and the setters below throw
 * NullPointerException. The other methods toggle visibility, set text or icons and attach click
 * handlers on those cached views, and noTitle resizes the same title_state area later.
 */
package com.zxy.footballcirlle.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zxy.footballcirlle.R;
import com.zxy.utils.SystemBarTintManager;
import com.zxy.utils.ZiTi;

/**
 * Activity基类
 * 
 */
@SuppressLint({ "NewApi", "NewApi" })
public abstract class BaseActivity extends Activity {

	// Set to this in onCreate; the click listeners below use it to start activities.
	public Context mContext;
	// Every view field stays null until onCreate runs, and also stays null for any id the subclass
	// layout lacks.
	public ImageView iv_title_left, iv_title_right, iv_title, iv_title_right1;
	// cententliner的参数
	public RelativeLayout ll_title_centent, ll_title_left1;
	public LinearLayout ll_title_centent1, ll_title_centent2, ll_title_left2;
	public EditText et_title;// 搜索框
	public TextView tv_title_left, tv_title_right, title, title_tv1, title_tv2,
			title_tv3, tv_title_left1;
	public LinearLayout state, title_state, title_title;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		//imageView-----------------------
		iv_title = (ImageView) findViewById(R.id.iv_title);
		iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
		iv_title_right = (ImageView) findViewById(R.id.iv_title_right);
		iv_title_right1 = (ImageView) findViewById(R.id.iv_title_right1);

		tv_title_left = (TextView) findViewById(R.id.tv_title_left);
		tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		title = (TextView) findViewById(R.id.title);
		state = (LinearLayout) findViewById(R.id.state);
		title_state = (LinearLayout) findViewById(R.id.title_state);
		title_title = (LinearLayout) findViewById(R.id.title_title);
		//获取布局
		tv_title_left1 = (TextView) findViewById(R.id.tv_title_left1);
		ll_title_left1 = (RelativeLayout) findViewById(R.id.ll_title_left1);
		ll_title_left2 = (LinearLayout) findViewById(R.id.ll_title_left2);

		ll_title_centent = (RelativeLayout) findViewById(R.id.title_relativelayout);
		ll_title_centent1 = (LinearLayout) findViewById(R.id.title_relativelayout1);
		ll_title_centent2 = (LinearLayout) findViewById(R.id.title_relativelayout2);
		et_title = (EditText) findViewById(R.id.et_title);
		title_tv1 = (TextView) findViewById(R.id.title2_tv1);
		title_tv2 = (TextView) findViewById(R.id.title2_tv2);
		title_tv3 = (TextView) findViewById(R.id.title2_tv3);
		
		// Runs last because it reads state and title_state, which must already be looked up.
		setTranslucentStatus();
	}
	/** 关闭页面 */
	public void close(View v) {
		// The public single-View signature lets a layout's android:onClick attribute call this to
		// close the screen.
		finish();
	}

	/**
	 * @param s
	 *            设置页面中间タイトル
	 */
	public void setTitle(String s) {
		// Overloads rather than overrides Activity.setTitle(CharSequence): a String argument
		// resolves here and only writes the title TextView.
		title.setText(s);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Makes the left title icon close the screen; nothing is wired until a subclass calls this.
	public void Back() {
		// ==========titleBack
		iv_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** 删除左边Ico */
	public void setIv_left(boolean index) {
		// Every boolean setter below follows this pattern: true shows the view, and false uses
		// GONE so the view also gives up its layout space.
		if (index) {
			iv_title_left.setVisibility(View.VISIBLE);
		} else {
			iv_title_left.setVisibility(View.GONE);
		}
	}

	/** 删除右边Ico */
	public void setIv_right(boolean index) {
		if (index) {
			iv_title_right.setVisibility(View.VISIBLE);
		} else {
			iv_title_right.setVisibility(View.GONE);
		}
	}

	/** 删除右边Ico2 */
	public void setIv_right1(boolean index) {
		if (index) {
			iv_title_right1.setVisibility(View.VISIBLE);
		} else {
			iv_title_right1.setVisibility(View.GONE);
		}
	}

	/** 删除中间Ico */
	public void setIv_title(boolean index) {
		if (index) {
			iv_title.setVisibility(View.VISIBLE);
		} else {
			iv_title.setVisibility(View.GONE);
		}
	}

	/** 删除左边text */
	public void setTv_left(boolean index) {

		if (index) {
			tv_title_left.setVisibility(View.VISIBLE);
		} else {
			tv_title_left.setVisibility(View.GONE);
		}
	}

	/** 删除右边text */
	public void setTv_right(boolean index) {
		if (index) {
			tv_title_right.setVisibility(View.VISIBLE);
		} else {
			tv_title_right.setVisibility(View.GONE);
		}
	}

	/** 删除头部状态栏 */
	public void setState(boolean index) {
		if (index) {
			state.setVisibility(View.VISIBLE);
		} else {
			state.setVisibility(View.GONE);
		}
	}

	/** 删除左边布局1 */
	public void ll_title_left1(boolean index) {
		if (index) {
			ll_title_left1.setVisibility(View.VISIBLE);
		} else {
			ll_title_left1.setVisibility(View.GONE);
		}
	}

	/** 删除左边布局2 */
	public void ll_title_left2(boolean index) {
		if (index) {
			ll_title_left2.setVisibility(View.VISIBLE);
		} else {
			ll_title_left2.setVisibility(View.GONE);
		}
	}

	/** 删除中间布局 */
	public void ll_title_centent(boolean index) {
		if (index) {
			ll_title_centent.setVisibility(View.VISIBLE);
		} else {
			ll_title_centent.setVisibility(View.GONE);
		}
	}

	/** 删除中间布局1 */
	public void ll_title_centent1(boolean index) {
		if (index) {
			ll_title_centent1.setVisibility(View.VISIBLE);
		} else {
			ll_title_centent1.setVisibility(View.GONE);
		}
	}

	/** 设置右边text文字 */
	public void setTv_right(String s) {
		tv_title_right.setText(s);
	}

	/** 设置左边text文字 */
	public void setTv_left(String s) {
		tv_title_left.setText(s);
	}

	/** 设置左边Ico */
	public void setIv_left(int src) {
		iv_title_left.setImageResource(src);
	}

	/** 设置右边Ico */
	public void setIv_right(int src) {
		iv_title_right.setImageResource(src);
	}

	/** 设置右边Ico2 */
	public void setIv_right1(int src) {
		iv_title_right1.setImageResource(src);
	}

	/** 设置中间Ico */
	public void setIv_title(int src) {
		iv_title.setImageResource(src);
	}

	/** 设置左边text2文字 */
	public void setTv_left1(String s) {
		tv_title_left1.setText(s);
	}

	/** 将当前活动的Class传入，右边text按下之后跳转到哪个对应的页面Class */
	public void tv_title_left(final Class<?> targetClass) {
		// The listener goes on tv_title_right; a null class sets nothing and keeps any earlier
		// listener.
		if (targetClass != null) {
			tv_title_right.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent();
					// CLEAR_TASK with NEW_TASK clears the task the target will run in before
					// starting it.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					i.setClass(mContext, targetClass);
					mContext.startActivity(i);
				}
			});
		}
	}

	/** 将当前活动的Class传入，右边iv_title按下之后跳转到哪个对应的页面Class */
	public void iv_title_right(final Class<?> targetClass) {
		if (targetClass != null) {
			iv_title_right.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent();
					// Uses the same flags as the right-text handler, so the target starts in a
					// freshly cleared task.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
					i.setClass(mContext, targetClass);
					mContext.startActivity(i);
				}
			});
		}
	}

	/**
	 * 
	 * 取消第一行标题
	 * 
	 */
	@SuppressLint("NewApi")
	public void noTitle(boolean index) {
		// 通过TextView直接在Android中取得系统Android系统信息：
		String visition = Build.VERSION.RELEASE;
		// 截取系统版本号（主版本号与次版本号）
		String[] versionParts = visition.split("\\.");
		// RELEASE is split on dots: "4.4.2" gives major 4 and minor 4, while "5" has no minor
		// part, so minor falls back to "0".
		String majorVersion = versionParts[0];
		String minorVersion = versionParts.length > 1 ? versionParts[1] : "0";
		// A major part that is not a plain integer makes parseInt throw NumberFormatException.
		if (Integer.parseInt(majorVersion) > 4) {// 大於4.那么都有状态栏
			setState(true);
			ViewGroup.LayoutParams params = title_state.getLayoutParams();
			// With the status bar kept, the area is 74 dp with the title row or 20 dp without it;
			// the hidden-status branches below use 54 and 0, which are exactly 20 dp less.
			if (index) {// 如果state的高度
				params.height = ZiTi.dip2px(mContext, 74);
				title_title.setVisibility(View.VISIBLE);
			} else {
				title_title.setVisibility(View.GONE);
				params.height = ZiTi.dip2px(mContext, 20);
			}
		} else if (Integer.parseInt(majorVersion) == 4) {
			// Within the 4.x line, only 4.4 and later count as having the status bar; 4.3 falls to
			// the else branch.
			if (Integer.parseInt(minorVersion) >= 4) {// 4.4.添加状态栏，完成沉侵式。
				setState(true);
				ViewGroup.LayoutParams params = title_state.getLayoutParams();
				if (index) {// 如果state的高度
					title_title.setVisibility(View.VISIBLE);
					params.height = ZiTi.dip2px(mContext, 74);
				} else {
					title_title.setVisibility(View.GONE);
					params.height = ZiTi.dip2px(mContext, 20);
				}
			} else { // 其他种情况
				setState(false);
				ViewGroup.LayoutParams params = title_state.getLayoutParams();
				if (index) {// 如果state的高度
					title_title.setVisibility(View.VISIBLE);
					params.height = ZiTi.dip2px(mContext, 54);
				} else {
					title_title.setVisibility(View.GONE);
					params.height = ZiTi.dip2px(mContext, 0);
				}
			}
		} else { // 其他种情况
			setState(false);
			ViewGroup.LayoutParams params = title_state.getLayoutParams();
			if (index) {// 如果state的高度
				title_title.setVisibility(View.VISIBLE);
				params.height = ZiTi.dip2px(mContext, 54);
			} else {
				title_title.setVisibility(View.GONE);
				params.height = ZiTi.dip2px(mContext, 0);
			}
		}
	}

	// Called from onCreate. On API 19 and up it adds FLAG_TRANSLUCENT_STATUS to the window, then
	// sizes title_state to 78 dp or 54 dp using the same RELEASE parse as noTitle.
	@TargetApi(19)
	private void setTranslucentStatus() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			// The OR keeps the window's other flags, and setAttributes is what makes the window
			// apply the changed attributes.
			winParams.flags |= bits;
			win.setAttributes(winParams);
		}
		// Tint setup runs on every version, outside the SDK check.
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(0);// 通知栏所需颜色
		tintManager.setNavigationBarTintColor(getResources().getColor(
				R.color.title_color));

		// 通过TextView直接在Android中取得系统Android系统信息：
		String visition = Build.VERSION.RELEASE;
		// 截取系统版本号（主版本号与次版本号）
		String[] versionParts = visition.split("\\.");
		String majorVersion = versionParts[0];
		String minorVersion = versionParts.length > 1 ? versionParts[1] : "0";
		// This RELEASE check is separate from the SDK_INT test above: a 5.x or 4.4+ release gives
		// 78 dp with the state view shown, and anything else gives 54 dp with it hidden.
		if (Integer.parseInt(majorVersion) > 4) {// 大於4.那么都有状态栏
			setState(true);
			ViewGroup.LayoutParams params = title_state.getLayoutParams();// 布局和状态栏一样
			// The height goes into the view's own LayoutParams object, so it takes effect when the
			// view is first laid out.
			params.height = ZiTi.dip2px(mContext, 78);// 重新动态设置布局的高度
		} else if (Integer.parseInt(majorVersion) == 4) {
			if (Integer.parseInt(minorVersion) >= 4) {// 4.4.添加状态栏，完成沉侵式。
				setState(true);
				ViewGroup.LayoutParams params = title_state.getLayoutParams();// 布局和状态栏一样
				params.height = ZiTi.dip2px(mContext, 78);// 重新动态设置布局的高度
			} else { // 其他种情况
				setState(false);
				ViewGroup.LayoutParams params = title_state.getLayoutParams();// 布局和状态栏一样
				params.height = ZiTi.dip2px(mContext, 54);// 重新动态设置布局的高度
			}
		} else { // 其他种情况
			setState(false);
			ViewGroup.LayoutParams params = title_state.getLayoutParams();// 布局和状态栏一样
			params.height = ZiTi.dip2px(mContext, 54);// 重新动态设置布局的高度
		}
	}

}
