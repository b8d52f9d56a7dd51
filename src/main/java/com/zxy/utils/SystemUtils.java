/*
 * Static helpers for an Android app: toasts and activity launches, JSON-to-map conversion, device
 * and network queries, and several custom dialogs. Each dialog builder inflates a layout, shows a
 * Dialog styled with R.style.loading_dialog, stretches its window to the display width and then
 * sets part of the inflated view as content. The builders share the static preferences handle sp,
 * reassigning it to the A.config file on every call. The login dialog chains two RequestApi calls,
 * logging in first and then replaying a caller's request, and hands that outcome to the caller's
 * NetWorkInterface. The colour dialog and its click helper share the static A.map as the current
 * selection.
 */
package com.zxy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.A;
import com.zxy.football.base.Login;
import com.zxy.football.intefaces.AddFriendInterface;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.football.intefaces.SelectColorInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.ForgetPassword1Activity;
import com.zxy.footballcirlle.main.RegisterActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SystemUtils {
	/**
	 * Preferences handle reassigned by each dialog builder; the login callbacks read it only when
	 * a response arrives, so by then it must point at the A.config file.
	 */
	static SharedPreferences sp;
	/**
	 * Login endpoint used by both the manual and the automatic login path of getloginDialog.
	 */
	static String URL_login = "http://app.example//api/login";

	public static void showToast(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Starts the target with no extras or flags, leaving the current activity on the back stack.
	 */
	public static void jumpTo(Activity activity, Class<? extends Activity> targetActivity) {
		Intent jumpIntent = new Intent(activity, targetActivity);
		activity.startActivity(jumpIntent);
	}

	/**
	 * 
	 * @param activity
	 * @param targetActivity
	 * @param requsetCode
	 *            activity跳转的时候，可以带回请求值。
	 */
	public static void jumpForResult(Activity activity, Class<? extends Activity> targetActivity, int requsetCode) {
		Intent jumpIntent = new Intent(activity, targetActivity);
		// The result comes back to this activity's onActivityResult with the same request code,
		// which lets callers tell several launches apart.
		activity.startActivityForResult(jumpIntent, requsetCode);
	}

	/**
	 * JSON格式转换为Map
	 * 
	 * @param json
	 * @return
	 */
	public static Map<String, String> parseJSON2Map(JSONObject json) {
		// Only top-level keys are copied, and optString turns numbers and nested objects or arrays
		// into text: {"a":1,"b":{"c":2}} gives a="1" and b holding the inner object's JSON text.
		// An empty object gives an empty map.
		Map<String, String> map = new HashMap<String, String>();

		// 最外层解析
		Iterator<String> iterator = json.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			map.put(key, json.optString(key));
		}

		return map;
	}

	/**
	 * 获取当前应用的版本号
	 * 
	 * @param context
	 * @return
	 */

	public static double getVersionCode(Context context) {
		// 当版本号为0时，表示获取失败
		int versionCode = 0;
		// Looks up a fixed package name, not the context's own package, so the result reflects
		// this app only when the two match.
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo("com.zxy.footballcirlle", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// 0 means the lookup failed; the int is widened to double, so version code 12 returns
		// 12.0.
		return versionCode;
	}

	/**
	 * 获取屏幕的宽度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		// Width in physical pixels of the default display, not in density-independent units.
		return displayMetrics.widthPixels;
	}

	/**
	 * 获取Ip地址
	 * 
	 * @return
	 */
	public static String getLocalIpAddress() {
		try {
			// Walks every interface and each of its addresses and returns the first one that is
			// not loopback, which may be IPv4 or IPv6 depending on enumeration order.
			for(Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for(Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if(!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch(SocketException ex) {
			ex.printStackTrace();
		}
		// Reached when no non-loopback address exists or listing the interfaces throws.
		return null;
	}

	/**
	 * 验证Tag Alias只能是数字、英文字母、中文、下划线和连字符
	 * 
	 * @param s
	 * @return
	 */
	public static boolean isValidTagAndAlias(String s) {
		// The class allows the CJK range U+4E00 to U+9FA5, digits, ASCII letters, underscore and
		// hyphen. Because {0,} allows zero characters, "" returns true, "tag_1" returns true and
		// "a b" returns false because of the space. The pattern is compiled again on each call.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
		Matcher m = p.matcher(s);
		return m.matches();
	}

	/**
	 * 获取设备标识符（手机的imei码）----(唯一)-----------必须权限: android.permission.READ_PHONE_STATE
	 */
	public static String getDeviceId(Context context) {
		// Stays "" only when the lookup throws, for example a SecurityException without the
		// phone-state permission; otherwise it is whatever getDeviceId returns, which can be null.
		String imei = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return imei;
	}

	/**
	 * 
	 * @param context
	 * @param msg
	 * @return
	 */
	public static ProgressDialog createLoadingDialog(Context context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		// The tip text view is touched only for a non-empty message; for null or "" it keeps the
		// visibility the layout gives it.
		if(msg != null && !msg.equals("")) {
			tipTextView.setText(msg);
			tipTextView.setVisibility(View.VISIBLE);
		}

		ProgressDialog loadingDialog = new ProgressDialog(context, R.style.loading_dialog);// 创建自定义样式dialog

		loadingDialog.setCancelable(true);// 可以用“返回键”取消

		// show() runs before setContentView so the dialog is already created and the custom layout
		// replaces the content it installs on creation; the spinner animation started above plays
		// inside that layout.
		loadingDialog.show();
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
		return loadingDialog;

	}

	/**
	 * url and map describe the caller's original request, oldInterfaces receives its result, and
	 * index decides whether a manual login replays that request. The automatic login below replays
	 * it regardless of index. context must be an Activity because of the cast further down.
	 */
	public static Dialog getloginDialog(Context context, String url, Map<String, String> map,
			NetWorkInterface oldInterfaces, boolean index) {
		sp = context.getSharedPreferences(A.config, Context.MODE_PRIVATE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_login, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_login_view);// 加载布局
		final EditText phone = (EditText) v.findViewById(R.id.dialog_login_phone);
		final EditText password = (EditText) v.findViewById(R.id.dialog_login_password);
		LinearLayout login = (LinearLayout) v.findViewById(R.id.dialog_login);
		LinearLayout register = (LinearLayout) v.findViewById(R.id.dialog_login_register);
		TextView forgetThePassword = (TextView) v.findViewById(R.id.dialog_login_wangji);
		final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

		// Each field hides its caret until the user taps it.
		phone.setCursorVisible(false);
		phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phone.setCursorVisible(true);
			}
		});
		password.setCursorVisible(false);
		password.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				password.setCursorVisible(true);
			}
		});
		forgetThePassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens ForgetPassword1Activity through SetIntent while this dialog stays open.
				SetIntent.getIntents(ForgetPassword1Activity.class, context);
			}
		});

		loadingDialog.setCancelable(true);
		// The window attributes are read after show(), and width is set to the display width so
		// the dialog spans the screen horizontally.
		loadingDialog.show();
		// Any Context that is not an Activity makes this cast throw ClassCastException.
		Activity a = (Activity) context;
		WindowManager windowManager = a.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		loadingDialog.getWindow().setAttributes(lp);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RequestApi request = new RequestApi();
				// Sends the trimmed phone and password; empty fields go out as empty strings.
				request.getLogin(URL_login, context, phone.getText().toString().trim(), password.getText().toString().trim(),
						new NetWorkInterface() {

							@Override
							public void Result(String resultSucc) {
								// If the response does not parse as Login, userId is simply not
								// written, yet the login flag and the credentials below are still
								// saved.
								SharedPreferences.Editor et = sp.edit();

								try {
									Login l = JSON.parseObject(resultSucc, Login.class);
									et.putString("userId", l.getUserId());
								} catch(Exception e) {
									e.printStackTrace();
								}

								// These saved values drive the automatic login at the bottom the
								// next time this dialog is built.
								et.putBoolean("login", true);
								et.putString("phone", phone.getText().toString().trim());
								et.putString("password", password.getText().toString().trim());
								et.commit();
								loadingDialog.dismiss();
								// With index false the caller's request is not repeated; the
								// caller only sees the dialog close.
								if(index) {
									RequestApi request = new RequestApi();
									request.getData(url, context, map, new NetWorkInterface() {

										@Override
										public void Result(String resultSucc) {
											// Results and errors of the replayed request go to the
											// caller's callback unchanged.
											oldInterfaces.Result(resultSucc);
										}

										@Override
										public void Error(String requestError) {
											oldInterfaces.Error(requestError);

										}
									});
								}

							}

							@Override
							public void Error(String requestError) {
								// A failed login keeps the dialog open so the user can retry; the
								// error text goes to T.showShort.
								T.showShort(context, requestError);

							}
						});
			}
		});
		register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SetIntent.getIntents(RegisterActivity.class, context);
			}
		});
		// 已登录过时用保存的账号自动登录，再发起原请求
		if(sp.getBoolean("login", false)) {
			// Fills the fields from preferences so the request below reads the credentials through
			// the same trimmed text as a manual login.
			phone.setText(sp.getString("phone", ""));
			password.setText(sp.getString("password", ""));
			RequestApi request = new RequestApi();
			request.getLogin(URL_login, context, phone.getText().toString().trim(), password.getText().toString().trim(),
					new NetWorkInterface() {

						@Override
						public void Result(String resultSucc) {
							try {
								// The parsed object is discarded and parse failures are ignored;
								// unlike the manual path, no preference is updated here.
								Login l = JSON.parseObject(resultSucc, Login.class);
							} catch(Exception e) {
							}
							// The dialog was shown above, so it stays visible until this response
							// arrives. On success it closes and the original request is replayed;
							// on failure it stays open for manual login.
							loadingDialog.dismiss();
							RequestApi request = new RequestApi();
							request.getData(url, context, map, new NetWorkInterface() {

								@Override
								public void Result(String resultSucc) {
									oldInterfaces.Result(resultSucc);
								}

								@Override
								public void Error(String requestError) {
									oldInterfaces.Error(requestError);

								}
							});
						}

						@Override
						public void Error(String requestError) {
							T.showShort(context, requestError);

						}
					});
		}

		// The returned dialog is already showing; callers may dismiss it themselves.
		return loadingDialog;

	}

	/**
	 * 颜色选择对话框，最多可选4种颜色
	 * 
	 * @param context
	 * @param interfaces
	 * @return
	 */
	public static Dialog getColor(Context context, final SelectColorInterface interfaces) {
		// Clears the shared selection so every colour dialog starts empty; any map handed earlier
		// to setMap is this same object and is emptied too.
		A.map.clear();
		sp = context.getSharedPreferences(A.config, Context.MODE_PRIVATE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_select_color, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_color_view);// 加载布局
		final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

		final LinearLayout color1 = (LinearLayout) v.findViewById(R.id.dialog_select_color1);
		final LinearLayout color2 = (LinearLayout) v.findViewById(R.id.dialog_select_color2);
		final LinearLayout color3 = (LinearLayout) v.findViewById(R.id.dialog_select_color3);
		final LinearLayout color4 = (LinearLayout) v.findViewById(R.id.dialog_select_color4);
		final LinearLayout color5 = (LinearLayout) v.findViewById(R.id.dialog_select_color5);
		final LinearLayout color6 = (LinearLayout) v.findViewById(R.id.dialog_select_color6);
		final LinearLayout color7 = (LinearLayout) v.findViewById(R.id.dialog_select_color7);
		final LinearLayout color8 = (LinearLayout) v.findViewById(R.id.dialog_select_color8);
		final TextView calcan = (TextView) v.findViewById(R.id.dialog_select_color_calcan);
		final TextView confim = (TextView) v.findViewById(R.id.dialog_select_color_confim);
		// Each swatch gets a key from "1" to "8" and a label; the key indexes A.map, so
		// deselecting removes the same entry.
		click(color1, context, "1", "红色");
		click(color2, context, "2", "橙色");
		click(color3, context, "3", "黄色");
		click(color4, context, "4", "蓝色");
		click(color5, context, "5", "绿色");
		click(color6, context, "6", "白色");
		click(color7, context, "7", "黑色");
		click(color8, context, "8", "其他");

		calcan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel closes without calling the callback, but the picks stay in A.map until
				// the next getColor clears it.
				loadingDialog.dismiss();
			}
		});
		confim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadingDialog.dismiss();
				// Passes the shared map object itself, so it holds whatever was picked when
				// confirm was tapped.
				interfaces.setMap(A.map);
			}
		});

		loadingDialog.setCancelable(true);
		loadingDialog.show();
		Activity a = (Activity) context;
		WindowManager windowManager = a.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		loadingDialog.getWindow().setAttributes(lp);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

		return loadingDialog;

	}

	/**
	 * Uses the swatch's view tag as its state, "0" for unselected and anything else for selected.
	 * Every swatch needs a non-null tag from the layout, since getTag() is dereferenced on the
	 * first tap.
	 */
	public static void click(final LinearLayout color, final Context mContext, final String index, final String name) {
		color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(color.getTag().equals("0")) {
					// Caps the selection at 4. With 1, 2, 3 and 4 picked, tapping 5 only shows the
					// message; tapping 2 first leaves 1, 3 and 4, and a tap on 5 is then accepted.
					if(A.map.size() < 4) {
						color.setBackgroundResource(R.drawable.round_yellow_line);
						color.setTag("1");
						A.map.put(index, name);
					} else {
						T.showShort(mContext, "最多可选4种颜色");
					}
				} else {
					// Deselecting always succeeds, whatever the count.
					color.setBackgroundResource(R.drawable.round_d9d9d9);
					color.setTag("0");
					A.map.remove(index);
				}
			}

		});
	}

	public static Dialog getXieYe(Context context, String content, String title) {
		sp = context.getSharedPreferences(A.config, Context.MODE_PRIVATE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_xieyi, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_color_view);// 加载布局
		final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		// Neither the back key nor an outside touch closes this dialog; only the exit image does.
		loadingDialog.setCancelable(false);
		loadingDialog.show();

		ImageView exit = (ImageView) v.findViewById(R.id.dialog_xieyi_exit);
		TextView tv = (TextView) v.findViewById(R.id.dialog_xieyi_content);
		TextView tit = (TextView) v.findViewById(R.id.dialog_xieyi_title);
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadingDialog.dismiss();
			}
		});
		tv.setText(content);
		tit.setText(title);
		Activity a = (Activity) context;
		WindowManager windowManager = a.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		loadingDialog.getWindow().setAttributes(lp);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
		return loadingDialog;

	}

	/**
	 * 输入内容的对话框，提交时把输入内容交给回调
	 * 
	 * @param context
	 * @param interfaceAdd
	 * @return
	 */
	public static Dialog getContent(Context context, final AddFriendInterface interfaceAdd) {
		sp = context.getSharedPreferences(A.config, Context.MODE_PRIVATE);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_content, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_color_view);// 加载布局
		final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
		loadingDialog.setCancelable(true);// 可以用“返回键”取消
		loadingDialog.show();
		TextView cancel = (TextView) v.findViewById(R.id.bt_cancel);
		TextView commit = (TextView) v.findViewById(R.id.bt_commit);
		final EditText edit = (EditText) v.findViewById(R.id.dialog_content);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadingDialog.dismiss();
			}
		});
		commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Commit hands the trimmed text to the callback, "" when nothing was typed, but
				// leaves the dialog open; closing it is up to the callback or the holder of the
				// returned Dialog.
				interfaceAdd.getContent(edit.getText().toString().trim());
			}
		});
		Activity a = (Activity) context;
		WindowManager windowManager = a.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		loadingDialog.getWindow().setAttributes(lp);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
		return loadingDialog;
	}

	/**
	 * 测试网络是否连通
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		// A null context returns false, and so does a missing active network; otherwise the result
		// is the active network's isAvailable.
		if(context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if(mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
}
