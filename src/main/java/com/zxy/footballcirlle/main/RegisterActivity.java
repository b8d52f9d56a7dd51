/*
 * Registration screen that collects a phone number, an SMS code and a password entered twice, plus
 * a dialing code picked on another screen. Tapping the code button disables it and starts a
 * one-second Timer whose ticks post to mHandler, which counts time down on the main thread and
 * re-enables the button at zero. The code request and the register request both go through
 * RequestApi with their own parameter maps. Register only posts once every local check passes, and
 * the screen closes on success. The agreement link fetches HTML text, parses it with fastjson and
 * shows it through SystemUtils.getXieYe.
 */
package com.zxy.footballcirlle.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.citylist.SelectPhoneActivity;
import com.zxy.football.base.XieYi;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.NetWork;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册：手机号、短信验证码、两次密码；国家和地区取区号
 */
public class RegisterActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout selectCountry, register;
	private TextView country, countryNum, codeName, xieyi;
	private EditText phone, code, password, passwordConfirm;
	private TimerTask tTimerTask;
	private Timer tTimer;
	/**
	 * Seconds left in the resend countdown; mHandler lowers it once per tick and sets it back to
	 * 60 when it reaches 0.
	 */
	private int time = 60;// 最大时间
	private String url_code = "http://server.example//api/sendsms_for_regist";
	/**
	 * Reused on every click; put overwrites the same keys each time.
	 */
	private Map<String, String> map_code = new HashMap<String, String>();
	private String url = "http://server.example//api/regist";
	private Map<String, String> map = new HashMap<String, String>();
	private String url_xieyi = "http://server.example/api/common/help/regist_protocol";
	private Map<String, String> map_xieyi = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_register);
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		Back();
		setTitle("注册");
		selectCountry = (LinearLayout) findViewById(R.id.register_selectCountry);
		country = (TextView) findViewById(R.id.register_country);
		countryNum = (TextView) findViewById(R.id.register_countryNum);
		phone = (EditText) findViewById(R.id.register_phone);
		code = (EditText) findViewById(R.id.register_code);
		codeName = (TextView) findViewById(R.id.register_codeName);
		password = (EditText) findViewById(R.id.register_password);
		passwordConfirm = (EditText) findViewById(R.id.register_passwordConfirm);
		register = (LinearLayout) findViewById(R.id.register_register);
		xieyi = (TextView) findViewById(R.id.register_xieyi);
		// All four views share the onClick switch below, dispatched by view id.
		selectCountry.setOnClickListener(this);
		codeName.setOnClickListener(this);
		register.setOnClickListener(this);
		xieyi.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_selectCountry:
			Intent intent = new Intent(mContext, SelectPhoneActivity.class);
			intent.putExtra("obj", true);// 只选区号，不改资料
			// Request code 17 is matched in onActivityResult, which reads the country from "obj"
			// and the dialing code from "obj1".
			startActivityForResult(intent, 17);
			break;
		case R.id.register_codeName:
			if (!NetWork.isNetworkAvailable(mContext)) {
				T.showShort(mContext, "无网络");
			} else {
				// Only a trimmed length of exactly 11 counts as a valid number; the characters
				// themselves are not checked here.
				if (phone.getText().toString().trim().length() == 11) {
					codeName.setClickable(false);
					codeName.setBackgroundResource(R.drawable.round_forgetpassword_code);
					tTimer = new Timer();
					tTimerTask = new TimerTask() {
						@Override
						public void run() {
							// The TimerTask runs on the Timer's own thread, so it only posts
							// message 1; all view changes happen in mHandler on the main thread.
							mHandler.sendEmptyMessage(1);
						}
					};
					// The first tick fires at once and then every 1000 ms: the label reads 59
					// right away, time reaches 0 on the 60th tick, and the 61st tick resets the
					// button, about 60 s after the tap.
					tTimer.schedule(tTimerTask, 0, 1000);
					map_code.put("contact", phone.getText().toString().trim());
					// The dialing code is sent without its plus sign, so "+44" becomes "44".
					map_code.put("ctrycode", countryNum.getText().toString().replace("+", ""));
					RequestApi request = new RequestApi();
					request.getData(url_code, mContext, map_code,
							new NetWorkInterface() {

								@Override
								public void Result(String resultSucc) {
									// Success only means the code was sent; the countdown keeps
									// running either way.
									T.showShort(mContext, "成功");
								}

								@Override
								public void Error(String requestError) {
									T.showShort(mContext, requestError);
								}
							});
				} else {
					T.showShort(mContext, "手机号码不正确");
				}
			}
			break;
		case R.id.register_register:
			// The checks run in this order and stop at the first failure, so each click shows at
			// most one message.
			if (phone.getText().toString().trim().length() != 11) {
				T.showShort(mContext, "手机号码不足11位");
			} else if (code.getText().toString().trim().length() != 4) {
				T.showShort(mContext, "验证码错误");
			} else if (password.getText().toString().trim().length() < 6) {
				T.showShort(mContext, "密码不足6位");
			} else if (!password.getText().toString().trim()
					.equals(passwordConfirm.getText().toString().trim())) {
				T.showShort(mContext, "确认密码不一致");
			} else {
				map.put("contact", phone.getText().toString().trim());
				map.put("verifyCode", code.getText().toString().trim());
				map.put("password", password.getText().toString().trim());
				map.put("ctrycode", countryNum.getText().toString().replace("+", ""));
				RequestApi request = new RequestApi();
				request.getData(url, mContext, map, new NetWorkInterface() {

					@Override
					public void Result(String resultSucc) {
						T.showShort(mContext, "注册成功");
						// Closing returns the user to whichever screen started registration.
						finish();
					}

					@Override
					public void Error(String requestError) {
						T.showShort(mContext, requestError);
					}
				});
			}
			break;
		case R.id.register_xieyi:
			RequestApi request = new RequestApi();
			request.getData(url_xieyi, mContext, map_xieyi,
					new NetWorkInterface() {

						@Override
						public void Result(String resultSucc) {
							try {
								XieYi x = JSON.parseObject(resultSucc, XieYi.class);
								// The content is HTML and is flattened to plain text by
								// Html.fromHtml before display.
								SystemUtils.getXieYe(mContext, Html.fromHtml(x.getContext())
										.toString(), x.getTitle());
							} catch (Exception e) {
							}
						}

						@Override
						public void Error(String requestError) {
							T.showShort(mContext, requestError);
						}
					});
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request code and a non-null intent are checked; when no intent comes back, the
		// current country stays.
		if (requestCode == 17 && data != null) {
			country.setText(data.getStringExtra("obj"));
			// The plus sign is added back here and stripped again when requests are built.
			countryNum.setText("+" + data.getStringExtra("obj1"));
		}
	}

	// 定时器
	private Handler mHandler = new Handler() {
		// Runs on the main thread and treats every message as one tick, whatever its what value.
		@Override
		public void handleMessage(Message msg) {
			if (time == 0) {
				tTimer.cancel(); // 关闭定时器
				// Cleared so that onDestroy only cancels a timer that is still running.
				tTimer = null;
				codeName.setClickable(true);
				codeName.setBackgroundResource(R.drawable.round_register_code);
				codeName.setText("获取验证码");
				// Reset so that the next send counts down from 60 again.
				time = 60;
			} else {
				time--;
				codeName.setText(time + "秒重新获取");
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Stops further ticks from being posted once the screen is destroyed.
		if (tTimer != null) {
			tTimer.cancel();
		}
		super.onDestroy();
	}
}
