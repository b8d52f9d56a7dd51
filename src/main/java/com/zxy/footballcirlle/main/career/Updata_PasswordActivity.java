/*
 * Changes the user's password and then logs the user out. initData checks that the old password
 * has at least 6 characters, that the new one has at least 6, and that it matches the
 * confirmation, in that order. Only then does it post both passwords. When that succeeds, a logout
 * request follows; its success clears the saved login fields in the A.config preferences and sets
 * A.login to false.
 */
package com.zxy.footballcirlle.main.career;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zxy.football.base.A;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

public class Updata_PasswordActivity extends BaseActivity implements OnClickListener{
	
	private LinearLayout submit;
	private EditText password1,password2,oldPassword;
	/**
	 * Holds oldPassword and newPassword; both keys are overwritten on each submit.
	 */
	private Map<String, String> map_updata=new HashMap<String, String>();
	private String url_updata="http://app.footballcircle.example//api/user/change_password";
	private SharedPreferences sp;
	
	//退出登陆
	private String url="http://app.footballcircle.example//api/logout";
	private Map<String, String> map=new HashMap<String, String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_updata_password);
		super.onCreate(savedInstanceState);
		initView();
	}
	
	private void initData() {
		// Lengths are counted after trimming, so "  abc12 " counts as 5 characters and is
		// rejected.
		if (oldPassword.getText().toString().trim().length()<6) {
			T.showShort(mContext, "旧密码不足6位");
		}else{
			if (password1.getText().toString().trim().length()<6) {
				T.showShort(mContext, "新密码不足6位");
			} else {
				if (password1.getText().toString().trim().equals(password2.getText().toString().trim())) {
					map_updata.put("oldPassword", oldPassword.getText().toString().trim());
					map_updata.put("newPassword", password1.getText().toString().trim());
					RequestApi request = new RequestApi();
					request.getData(url_updata, mContext, map_updata,new NetWorkInterface() {
								
								@Override
								public void Result(String resultSucc) {
									
									//清理登陆状态
									RequestApi request = new RequestApi();
									// The logout call is made only after the password change has
									// succeeded.
									request.getData(url, mContext, map,
											new NetWorkInterface() {

												@Override
												public void Result(String resultSucc) {
													// Clears the saved phone, password and name and
													// marks the user as logged out, both in preferences
													// and in A.login.
													sp = getSharedPreferences(A.config, Context.MODE_PRIVATE);
													Editor e = sp.edit();
													e.putBoolean("login", false);
													e.putString("phone", "");
													e.putString("password", "");
													e.putString("name", "");
													e.commit();
													A.login=false;
													finish();
												}
												@Override
												public void Error(String requestError) {
													// A failed logout is only printed; the saved
													// preferences and A.login stay as they were.
													System.out.println(requestError);
												}
											});
									
									// The screen closes as soon as the logout request is issued,
									// without waiting for its result.
									finish();
								}

								@Override
								public void Error(String requestError) {
									T.showShort(mContext, requestError);
								}
							});
				} else {
					T.showShort(mContext, "确认密码不一致");
				}
			}
		}
		
	}

	private void initView() {
		Back();
		setTitle("修改密码");
		password1=(EditText) findViewById(R.id.updata_password_password1);
		password2=(EditText) findViewById(R.id.updata_password_password2);
		submit=(LinearLayout) findViewById(R.id.updata_password_submit);
		oldPassword=(EditText) findViewById(R.id.updata_password_Oldpassword);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on submit runs the validation and the request chain in initData.
		case R.id.updata_password_submit:
			initData();
			break;

		default:
			break;
		}
	}

}
