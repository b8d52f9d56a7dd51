/*
 * Second recovery step. It takes the phone number from the "obj" extra and requires a new password
 * of at least 6 characters after trimming that equals the confirmation. It then posts phone and
 * password, and on success closes this screen and step one.
 */
package com.zxy.footballcirlle.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassword2Activity extends BaseActivity implements
		View.OnClickListener {
	private EditText password1,password2;
	private LinearLayout submit;
	private String phone;
	private String url = "http://server.example//api/reset_password";
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, which looks up the title views in it.
		setContentView(R.layout.activity_forgetpassword2);
		super.onCreate(savedInstanceState);
		initView();

	}

	private void resetPassword() {
		// Both fields are trimmed, so "abc123" and " abc123 " match, while "12345 " fails the
		// length check at 5.
		if (password1.getText().toString().trim().length() >= 6) {
			if (password1.getText().toString().trim()
					.equals(password2.getText().toString().trim())) {
				map.put("contact", phone);
				map.put("password", password1.getText().toString().trim());
				RequestApi request = new RequestApi();
				request.getData(url, mContext, map, new NetWorkInterface() {

					@Override
					public void Result(String resultSucc) {
						T.showShort(mContext, "成功");
						// Reads the static reference that step one set in its initView.
						ForgetPassword1Activity.forgetpassword1.finish();
						ForgetPassword2Activity.this.finish();
					}

					@Override
					public void Error(String requestError) {
						T.showShort(mContext, requestError);
					}
				});
			} else {
				T.showShort(mContext, "确认密码不一致");
			}
		} else {
			T.showShort(mContext, "密码不足6位");
		}
	}

	private void initView() {
		Back();
		setTitle("重设密码");
		// getStringExtra returns null if the caller left out "obj".
		phone = getIntent().getStringExtra("obj");
		password1 = (EditText) findViewById(R.id.forgetpassword2_password1);
		password2 = (EditText) findViewById(R.id.forgetpassword2_password2);
		submit = (LinearLayout) findViewById(R.id.forgetpassword1_submit);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgetpassword1_submit:
			resetPassword();
			break;

		default:
			break;
		}

	}

}
