/*
 * First step of password recovery. Tapping the code label with an 11-character phone number
 * requests an SMS code and starts a Timer whose one-second ticks reach mHandler, which counts the
 * label down from 60 and re-enables it at zero. Tapping next with an 11-character phone and a
 * 4-character code posts both; on success ForgetPassword2Activity is opened with the trimmed
 * phone. The countdown lives in the static time field, which is reset at zero and in onDestroy,
 * and the static forgetpassword1 field lets step two finish this screen.
 */
package com.zxy.footballcirlle.main;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.NetWork;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ForgetPassword1Activity extends BaseActivity implements
		View.OnClickListener {
	private TextView codeName;
	private LinearLayout next;
	private EditText phone, code;
	// ==========================
	private SharedPreferences sp;
	private TimerTask tTimerTask;
	private Timer tTimer;
	/**
	 * It is static, so the count outlives this instance; onDestroy resets it so the next screen
	 * starts at 60.
	 */
	private static int time = 60;// 最大时间
	// ==========================
	public static ForgetPassword1Activity forgetpassword1;
	private String url = "http://server.example/api/user/change_contact_old";
	private Map<String, String> map = new HashMap<String, String>();
	private String url_code = "http://server.example//api/sendsms_for_forget_password";
	private Map<String, String> map_code = new HashMap<String, String>();

	@SuppressLint("ShowToast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout comes first because BaseActivity.onCreate looks up the title views in it.
		setContentView(R.layout.activity_forgetpassword1);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {

	}

	private void initView() {
		Back();
		setTitle("找回密码");
		forgetpassword1 = this;
		next = (LinearLayout) findViewById(R.id.forgetpassword1_next);
		codeName = (TextView) findViewById(R.id.forgetpassword1_codeName);
		phone = (EditText) findViewById(R.id.forgetpassword1_phone);
		code = (EditText) findViewById(R.id.forgetpassword1_code);
		codeName.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgetpassword1_codeName:
			if (!NetWork.isNetworkAvailable(mContext)) {
				T.showShort(mContext, "无网络");
			} else {
				if (phone.getText().toString().length() == 11) {
					// Disabled so further taps cannot start a second timer during the countdown,
					// which runs whatever the request result.
					codeName.setClickable(false);
					codeName.setBackgroundResource(R.drawable.round_forgetpassword_code);
					tTimer = new Timer();
					tTimerTask = new TimerTask() {
						@Override
						public void run() {
							// This runs on the Timer thread, so UI work is posted to mHandler,
							// which is created on the main thread with the activity.
							mHandler.sendEmptyMessage(1);
						}
					};
					// Delay 0 and period 1000 ms: the first tick shows 59 at once, the tick at 59
					// s shows 0, and the tick at 60 s restores the label.
					tTimer.schedule(tTimerTask, 0, 1000);
					RequestApi request = new RequestApi();
					map_code.put("contact", phone.getText().toString().trim());
					request.getData(url_code, mContext, map_code,
							new NetWorkInterface() {

								@Override
								public void Result(String resultSucc) {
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
		case R.id.forgetpassword1_next:
			if (phone.getText().toString().trim().length() == 11) {
				if (code.getText().toString().trim().length() == 4) {
					map.put("contact", phone.getText().toString().trim());
					map.put("verifyCode", code.getText().toString().trim());
					RequestApi request = new RequestApi();
					request.getData(url, mContext, map,
							new NetWorkInterface() {

								@Override
								public void Result(String resultSucc) {
									SetIntent
											.getIntents(
													ForgetPassword2Activity.class,
													mContext,
													phone.getText()
															.toString().trim());
								}

								@Override
								public void Error(String requestError) {
									T.showShort(mContext, requestError);
								}
							});
				} else {
					T.showShort(mContext, "验证码错误");
				}

			} else {
				T.showShort(mContext, "手机号码不足11位");
			}
			break;

		}

	}

	// 定时器
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (time == 0) {
					// Cancel and null the timer so onDestroy skips it; time goes back to 60 for
					// the next request.
					tTimer.cancel(); // 关闭定时器
					tTimer = null;
					codeName.setClickable(true);
					codeName.setBackgroundResource(R.drawable.round_register_code);
					codeName.setText("获取验证码");
					time = 60;
				} else {
					time--;
					codeName.setText(time + "秒重新获取");
				}
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Stops further ticks once the screen is gone.
		if (tTimer != null) {
			tTimer.cancel();
		}
		if (tTimerTask != null) {
			tTimerTask.cancel();
		}
		time = 60;
		super.onDestroy();
	}
}
