/*
 * Runs form POSTs through HttpUtilsNetWork.TpostRequest on a new thread and reports back through a
 * Handler on the thread that created the instance. getData and getLogin store the request in
 * fields, show a loading dialog and start a worker thread. The worker writes its answer to result
 * or to the static A.loginResult and sends message 0 or 1. The handler parses that answer and
 * calls the NetWorkInterface. Because the fields hold one request, a second call on the same
 * instance overwrites what a pending worker and handler read.
 */
package com.zxy.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.A;
import com.zxy.football.base.Login;
import com.zxy.football.base.Succ;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.main.OrderActivity;
import com.zxy.footballcirlle.main.career.PersonDataActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class RequestApi {
	private String url = "";
	private String URL_login = "";
	private Succ succ;
	private String result;
	private Map<String, String> map;
	private DataThread dataThread;
	private NetWorkInterface interfaces;
	private Context context;
	private LoginThread loginThread;
	private Login loginSucc;
	private String phone;
	private String password;
	public void getData(String url, Context mContext,Map<String, String> map, NetWorkInterface interfaces) {
		this.context=mContext;
		this.url = url;
		this.map = map;
		this.interfaces = interfaces;
		// With no network only a toast is shown: no dialog opens, no thread starts and the
		// interface is not called.
		if (NetWork.isNetworkAvailable(mContext)) {
			dialog=SystemUtils.createLoadingDialog(mContext, "");
			dataThread = new DataThread();
			dataThread.start();
		}else{
			T.showShort(context, "网路错误");
		}
	}

	public class DataThread extends Thread {

		@Override
		public void run() {
			super.run();
			try {
				result = HttpUtilsNetWork.TpostRequest(url, map, context);
				System.out.println("result:" + result);
			}catch (Exception e) {
				e.printStackTrace();
				System.out.println("ERROR:" + e.toString());
			}
			// Sent even after an exception, so the handler runs and dismisses the dialog; result
			// then keeps its earlier value, which is null on a first call.
			pHandler.sendEmptyMessage(0);
		}

	}
	private ProgressDialog dialog;
	/**
	 * Created in a field initializer, so it binds to the looper of the thread that constructs
	 * RequestApi, and the callbacks run there.
	 */
	public Handler pHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(result==null){
					T.showShort(context, "请求出错error!");
					break;
				}
				try {
					succ = JSON.parseObject(result, Succ.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only a failed answer that carries a msg or a ret goes to the error branches;
				// anything else is passed to Result as raw text.
				if (succ != null&& !succ.isSucc()&&(succ.getMsg()!=null||succ.getRet()!=null)) {
					if (succ.getCode()==-6) {
						// Code -6 opens the login dialog and hands it the same url, map and
						// interface.
						SystemUtils.getloginDialog(context, url, map, interfaces, true);
					}else if (succ.getCode()==-8) {
						// Code -8 opens OrderActivity and reports an empty error, while code -10
						// opens PersonDataActivity with 1 and calls neither Result nor Error.
						SetIntent.getIntents(OrderActivity.class, context);
						interfaces.Error("");
					}else if (succ.getCode()==-10) {
						SetIntent.getIntents(PersonDataActivity.class, context,1);
					}else if (succ.getCode()==-7) {
						interfaces.Error(succ.getMsg());
					}else{
						if (succ.getMsg()!=null) {
							interfaces.Error(succ.getMsg());
						}else{
							interfaces.Error(succ.getRet());
						}
					}
				}else{
					interfaces.Result(result);
				}
				break;
			case 1:
				if(A.loginResult==null){
					T.showShort(context, "请求出错error!");
					break;
				}
				try {
					loginSucc = JSON.parseObject(A.loginResult, Login.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A login counts as an error only when the parse worked, the answer is not a
				// success and a msg is present; every other case goes to Result.
				if (loginSucc!=null&&loginSucc.getMsg()!=null&&!loginSucc.isSucc()) {
					interfaces.Error(loginSucc.getMsg());
				}else{
					interfaces.Result(A.loginResult);
				}
				break;
			default:
				break;
			}
			// Reached after either message, including the early breaks for a null answer, so the
			// dialog is dismissed in every handled case.
			if (dialog!=null) {
				dialog.dismiss();
			}
		}
	};
	public void getLogin(String URL_login, Context mContext,String phone,String password, NetWorkInterface interfaces) {
		this.context=mContext;
		this.URL_login = URL_login;
		this.interfaces = interfaces;
		this.phone=phone;
		this.password=password;
		if (NetWork.isNetworkAvailable(mContext)) {
			dialog=SystemUtils.createLoadingDialog(mContext, "");
			loginThread = new LoginThread();
			loginThread.start();
		}else{
			T.showShort(context, "网路错误");
		}
	}

	public class LoginThread extends Thread {

		@Override
		public void run() {
			super.run();
			try {
				// Cleared first, so a request that throws leaves an empty string here rather than
				// an earlier login's text.
				A.loginResult="";
				Map<String, String> loginMap = new HashMap<String, String>();
				loginMap.put("contact", phone);
				loginMap.put("password", password);
				// The credentials go under the keys contact and password, and the answer lands in
				// the static field that the handler reads for message 1.
				A.loginResult = HttpUtilsNetWork.TpostRequest(URL_login, loginMap, context);
				System.out.println("url:"+URL_login + "?contact=" +phone);
				System.out.println("loginResult:" + A.loginResult);
				loginSucc = JSON.parseObject(A.loginResult, Login.class);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("ERROR:" + e.toString());
			}
			pHandler.sendEmptyMessage(1);
		}

	}
}
