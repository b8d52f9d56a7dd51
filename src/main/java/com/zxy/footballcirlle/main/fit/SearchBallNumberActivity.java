/*
 * Lets the user type a six-character game code and opens that game's detail page. Keys reach the
 * EditText through a NumberKeyListener. A TextWatcher copies each typed character into one of six
 * TextViews, showing lowercase letters in upper case. The title-bar right button sends the code
 * once it is exactly six characters long. A successful reply is parsed into a PempetitionItem
 * whose foot id opens Fit_ItemActivity; a failed one shows the error text and shakes the input
 * row.
 */
package com.zxy.footballcirlle.main.fit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Fit_Item_Grid;
import com.zxy.football.base.PempetitionItem;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查找球局
 */
public class SearchBallNumberActivity extends BaseActivity {
	private TextView search, error;
	/** 显示所输球局码各位的文本框 */
	private TextView tv1, tv2, tv3, tv4, tv5, tv6;
	/**
	 * Holds tv1 to tv6 in order, so index i shows character i of the code; initView fills it, so
	 * initView has to run before any text change arrives.
	 */
	private List<TextView> tv = new ArrayList<TextView>();
	private EditText et;
	private LinearLayout keyboard;
	/**
	 * 输入错误时抖动的布局
	 */
	private LinearLayout shake;

	private String url = "http://app.example/api/cnum/to_Game_Detail";
	/** 网络请求总参数集合 */
	private Map<String, String> map = new HashMap<String, String>();
	private String number;
	private PempetitionItem pem;
	private MyGridView grid;
	private Adapter_Fit_Item_Grid adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_fit_search_ball_number);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		setTitle("搜索球局码");
		Back();
		setTv_right(true);
		setTv_right("确定");
		InputMethodManager imm = (InputMethodManager) keyboard.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the soft keyboard when the screen opens, and the click listener below toggles it
		// again on each tap of the keyboard area.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
		keyboard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) keyboard
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}

		});
		et.setKeyListener(new NumberKeyListener() {

			@Override
			public int getInputType() {
				// Reports TYPE_NULL as the input type; the listener accepts only the characters
				// returned by T.Keyboard().
				return InputType.TYPE_NULL;
			}

			@Override
			protected char[] getAcceptedChars() {
				return T.Keyboard();
			}

		});

		et.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				filterData(s.toString());
			}

			private void filterData(String code) {
				// Fewer than six characters means the code is being edited, so an error message
				// left from an earlier search is hidden.
				if (code.length() < 6) {// 删减
					error.setVisibility(View.GONE);
				}
				number = code;
				for (int i = 0; i < number.length(); i++) {
					char[] c = number.substring(i, i + 1).toCharArray();
					// 97 to 122 are ASCII 'a' to 'z', so lowercase letters show in upper case.
					// E.g. "ab12" fills the first four boxes with A, B, 1, 2, and the next loop
					// blanks boxes 5 and 6.
					if (c[c.length - 1] >= 97 && c[c.length - 1] <= 122) {
						tv.get(i).setText(
								number.substring(i, i + 1).toString()
										.toUpperCase());
					} else {
						tv.get(i).setText(number.substring(i, i + 1));
					}
				}
				// Blanks every box past the typed length, so deleting a character also clears its
				// box.
				for (int i = number.length(); i < 6; i++) {
					tv.get(i).setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		tv_title_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a trimmed length of exactly 6 is sent; any other length shows the toast
				// instead.
				if (et.getText().toString().trim().length() == 6) {
					map.put("gNum", et.getText().toString().trim());
					RequestApi request = new RequestApi();
					request.getData(url, mContext, map,
							new NetWorkInterface() {
								@Override
								public void Result(String result) {// 请求成功
									pem = JSON.parseObject(result,
											PempetitionItem.class);
									// Opens the found game in Fit_ItemActivity with the foot id
									// from the reply and the label "我的散客".
									SetIntent.getIntents(Fit_ItemActivity.class,mContext, pem.getFoot().getId(),"我的散客");
								}

								@Override
								public void Error(String requestError) {
									error.setVisibility(View.VISIBLE);
									System.out.println(error);
									// The local Animation named shake hides the shake field, so
									// the layout is reached through
									// SearchBallNumberActivity.this.shake.
									Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake_x);//加载动画资源文件  
									SearchBallNumberActivity.this.shake .startAnimation(shake); //给组件播放动画效果  

								}
							});

				} else {
					T.showShort(mContext, "球局号不足6位");
				}
			}
		});
	}

	private void initView() {
		search = (TextView) findViewById(R.id.fit_search_search);
		error = (TextView) findViewById(R.id.fit_search_error);
		keyboard = (LinearLayout) findViewById(R.id.fit_search_keyboard);
		et = (EditText) findViewById(R.id.et);
		shake = (LinearLayout) findViewById(R.id.fit_search_shake);

		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		tv6 = (TextView) findViewById(R.id.tv6);
		tv.add(tv1);
		tv.add(tv2);
		tv.add(tv3);
		tv.add(tv4);
		tv.add(tv5);
		tv.add(tv6);
	}

	private char c = ' ';
	/**
	 * On an Enter key-down, asks the input method to show itself if it is active, and returns true
	 * so the Enter is consumed; other keys return false.
	 */
	private OnKeyListener onKeyListener = new OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.showSoftInputFromInputMethod(v.getApplicationWindowToken(),
							0);
				}
				return true;

			}
			return false;
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and Enter is consumed with no action; both return true. Any other
		// key goes to the superclass handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		case KeyEvent.KEYCODE_ENTER:
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
