/*
 * Settings screen: it shows the app's version code and, when logged in, the stored phone number
 * and the logout button. Every clickable row is sent to onClick, which switches on the view id to
 * open another screen, open the app's page in a store app, check the server for a newer version,
 * or log out after a confirmation. Login state is read from and cleared in the shared preferences
 * named by A.config, together with the static flag A.login.
 */
package com.zxy.footballcirlle.main.career;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.A;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.update.UpdateManager;
import com.zxy.update.VersionUpdata;
import com.zxy.utils.MCPopDialog;
import com.zxy.utils.NetWork;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 设置
 */
public class SetupActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout version, persondata, updata_password, yijian, good_comment;
	private TextView exit, phone;
	private TextView version_tv;
	/**
	 * Set in initView, which onCreate runs before initData reads it.
	 */
	private SharedPreferences sp;
	private VersionUpdata versionUpdata;
	private String url_version = "http://app.service.example/api/vers/t_version";
	private Map<String, String> map_version = new HashMap<String, String>();
	private String url = "http://app.service.example//api/logout";
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setup);
		super.onCreate(savedInstanceState);
		initView();// 控件设置
		initData();
	}

	private void initData() {
		// The int is turned into a String first, because setText(int) would treat the number as a
		// resource id.
		version_tv.setText(SystemUtils.getVersionCode(mContext) + "");

		try {
			// The logout button and phone number are filled in only when the stored login flag is
			// true.
			if (sp.getBoolean("login", false)) {
				phone.setText(sp.getString("phone", ""));
				exit.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}

	}

	private void initView() {
		Back();
		setTitle("设置");

		sp = getSharedPreferences(A.config, Context.MODE_PRIVATE);
		persondata = (LinearLayout) findViewById(R.id.setup_persondata);
		yijian = (LinearLayout) findViewById(R.id.setup_yijian);
		updata_password = (LinearLayout) findViewById(R.id.setup_updata_password);
		exit = (TextView) findViewById(R.id.exit);
		phone = (TextView) findViewById(R.id.setup_phone);
		version = (LinearLayout) findViewById(R.id.setup_version);
		version_tv = (TextView) findViewById(R.id.setup_version_tv);
		good_comment = (LinearLayout) findViewById(R.id.setup_good);

		persondata.setOnClickListener(this);
		updata_password.setOnClickListener(this);
		yijian.setOnClickListener(this);
		exit.setOnClickListener(this);
		version.setOnClickListener(this);
		good_comment.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setup_persondata:
			SetIntent.getIntents(PersonDataActivity.class, mContext);
			break;

		case R.id.setup_updata_password:
			SetIntent.getIntents(Updata_PasswordActivity.class, mContext);
			break;

		case R.id.setup_good:
			try {
				// The market scheme needs an installed store app; with none, startActivity throws
				// ActivityNotFoundException, which is caught below as a toast.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// Required when starting from a context that may not be an activity, and harmless
				// here.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				T.showShort(mContext, "无法启动市场");
			}
			break;

		case R.id.setup_yijian:
			SetIntent.getIntents(YiJianLiuYanActivity.class, mContext);
			break;

		case R.id.setup_version:
			// With no network the tap does nothing and shows no message.
			if (NetWork.isNetworkAvailable(mContext)) {
				try {

					RequestApi request = new RequestApi();
					request.getData(url_version, mContext, map_version, new NetWorkInterface() {

						@Override
						public void Result(String resultSucc) {
							try {
								versionUpdata = JSON.parseObject(resultSucc, VersionUpdata.class);

								// 服务器版本数字
								if (versionUpdata.getNum() > SystemUtils.getVersionCode(mContext)) {
									UpdateManager manager = new UpdateManager(mContext);
									// 更新
									manager.checkUpdate();
								} else {
									T.showShort(mContext, "已更新到最新版本");
								}
							} catch (Exception e) {
							}
						}

						// A failed version check is silent.
						@Override
						public void Error(String resultStr) {

						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		case R.id.exit:
			MCPopDialog dialog = new MCPopDialog(mContext, 1, "你确定要退出吗?");
			// The listener registered with 1 sends the logout request; the one with 0 does
			// nothing.
			dialog.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RequestApi request = new RequestApi();
					request.getData(url, mContext, map, new NetWorkInterface() {

						@Override
						public void Result(String resultSucc) {
							// Local login data is cleared only after the server replies with
							// success; on Error the user stays logged in on this device.
							SharedPreferences.Editor e = sp.edit();
							e.putBoolean("login", false);// 登录
							e.putString("phone", "");// 手机号
							e.putString("password", "");// 密码
							e.putString("name", "");// 名字
							// commit writes synchronously, so the cleared values are stored before
							// finish runs.
							e.commit();

							// The static flag is reset as well, so other screens reading A.login
							// see the logout too.
							A.login = false;
							finish();
						}

						@Override
						public void Error(String resultStr) {
							System.out.println(resultStr);
						}
					});
				}
			}, 1);

			dialog.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
				}
			}, 0);

			dialog.show();

			break;

		default:
			break;
		}

	}
}
