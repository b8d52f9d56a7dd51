/*
 * Shows another user's career profile and lets the viewer add or delete that user as a friend. The
 * user id comes from the intent extra "obj". It drives two things: a WebView page with JavaScript
 * enabled and native alert and confirm dialogs, and a request to the user-info endpoint. That
 * reply is parsed with fastjson into League_Homepage and kept in Lhome, and initDataValue copies
 * it into the header views and sets the friend button's tag from Lhome.getRet(). onClick reads
 * that tag: tag "1" confirms and deletes the friendship, then finishes. Any other tag opens a
 * content dialog whose text returns through getContent, which sends a friend request and reloads
 * the profile through initData.
 */
package com.zxy.footballcirlle.main.career;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zxy.football.adapter.Adapter_Career_Friend_Lv;
import com.zxy.football.adapter.Adapter_Career_Laber;
import com.zxy.football.base.Friarray;
import com.zxy.football.base.League_Homepage;
import com.zxy.football.intefaces.AddFriendInterface;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.HttpApi;
import com.zxy.utils.MCPopDialog;
import com.zxy.utils.MyGridView;
import com.zxy.utils.MyListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener for the record, team-name and friend buttons, and
 * AddFriendInterface so SystemUtils.getContent can hand the entered request text back through
 * getContent.
 */
public class PersonDataOtherActivity extends BaseActivity implements
		View.OnClickListener, AddFriendInterface {

	private MyListView lv;
	private RoundImageView touxiang;
	private TextView year, height, weight, address, ballName;
	private LinearLayout allcomerecord, add_friend;
	private ImageView friend_iv;
	private TextView friend_tv;
	private FrameLayout header;

	private TextView Forder, Fuporder, FuporderRatio, Fdove, FdoveRatio;
	private MyGridView grid;
	private TextView Lnumber, Lchuchang, LcomeInto, Lyellow, Lred;
	private TextView Lrank;
	private TextView average;
	/**
	 * Parsed user-info reply. It is null until the first successful parse, and both the delete
	 * handler and getContent read the friend's id from it.
	 */
	private League_Homepage Lhome;
	private Adapter_Career_Laber adapter;
	private Adapter_Career_Friend_Lv adapter_lv;
	private SharedPreferences sp;
	private String userId;
	private WebView webview;
	private WebSettings webSettings;
	/**
	 * Each endpoint has its own parameter map held as a field, so a repeated request overwrites
	 * the same keys instead of building a new map.
	 */
	private String url = "http://app.server.example/api/user/get_user_info";
	private Map<String, String> map = new HashMap<>();
	private String url_friend = "http://app.server.example/api/friend/add_friend";
	private Map<String, String> map_friend = new HashMap<>();
	private String url_delete = "http://app.server.example/api/friend/del_friend_by_info";
	private Map<String, String> map_delete = new HashMap<>();
	/**
	 * Content dialog returned by SystemUtils.getContent. getContent's callbacks dismiss it once
	 * the friend request answers, whether it succeeds or fails.
	 */
	private Dialog dialog;
	private List<Friarray> list = new ArrayList<Friarray>();

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the content view already exists when
		// BaseActivity.onCreate runs.
		setContentView(R.layout.activity_person_data_other);
		super.onCreate(savedInstanceState);
		// initView must run first: it reads userId from the intent extra "obj", which initWebView
		// and initData both use.
		initView();
		initWebView();
		initData();
	}

	private void initData() {
		// If the intent had no "obj" extra, userId is null and is still sent here, while initWebView
		// hides the web view.
		map.put("userId", userId);
		RequestApi request = new RequestApi();
		// The reply arrives asynchronously in Result. The header becomes visible only after
		// parsing succeeds; a parse failure sets a plain title and leaves the header as the layout
		// defines it.
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				try {
					Lhome = JSON.parseObject(resultSucc, League_Homepage.class);
					header.setVisibility(View.VISIBLE);
					initDataValue();
				} catch (Exception e) {
					setTitle("生涯");
					e.printStackTrace();
				}
			}

			@Override
			public void Error(String requestError) {
				System.out.println(requestError);
			}
		});
	}

	private void initWebView() {
		// Without an id there is no page to load, so the view is made INVISIBLE: it is hidden but
		// still keeps its layout space.
		if (userId != null) {
			System.out.println(HttpApi.ZhuWangTu(userId));
			webview.setVisibility(View.VISIBLE);
			webview.loadUrl(HttpApi.ZhuWangTu(userId));
			webSettings = webview.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webview.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
					view.loadUrl(url);
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {

					super.onPageStarted(view, url, favicon);
				}

			});
			webview.setWebChromeClient(new WebChromeClient() {
				public void onConsoleMessage(String message, int lineNumber, String sourceID) {
					Log.d("MyApplication", message + " -- From line " + lineNumber + " of " + sourceID);
				}
			});
			webview.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
					// Returning true tells the WebView the alert is handled here. The page's
					// script waits until result.confirm() runs from the OK button, and
					// setCancelable(false) stops the dialog being dismissed without that answer.
					AlertDialog.Builder b = new AlertDialog.Builder(mContext);
					b.setTitle("Alert");
					b.setMessage(message);
					b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					});
					b.setCancelable(false);
					b.create();
					b.show();
					return true;
				}

				///以下是结果确认回调，是否确认的是在JS里，所以在JS的信息需要出进行判断，当确认就是调用的result的confirm
				///而result的取消 就是result.cancel() 和上面一样是的JS中的代码有调用
				/// JS中的confirm是一个提示框，会显示确定和取消 当确定时和取消时，都可以通过webview.setWebChromeClient的方式回调到Android中
				@Override
				public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
					AlertDialog.Builder b = new AlertDialog.Builder(mContext);
					b.setTitle("confirm");
					b.setMessage(message);
					b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.confirm();
						}
					});

					b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							result.cancel();
						}
					});
					b.setCancelable(false);
					b.create();
					b.show();
					return true;
				}

				public void onProgressChanged(WebView view, int newProgress) {
					// Window progress runs from 0 to 10000 while the WebView reports 0 to 100, so
					// the value is scaled by 100; for example, 45 percent becomes 4500.
					getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
					super.onProgressChanged(view, newProgress);
				}

				public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
				}
			});
		} else {
			webview.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Sums the measured height of every item and adds one divider height per item plus one. For
	 * example, 3 items of 50px with 2px dividers give 150 + 2 * 4 = 158. With no adapter the
	 * height is left unchanged.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// A null convertView makes the adapter build a fresh view for each item, and
			// measure(0, 0) measures it with UNSPECIFIED width and height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() + 1);
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	private void initView() {
		Back();
		Intent intent = getIntent();
		// Null when the starting intent carries no "obj" extra; initWebView then hides the web
		// view.
		userId = intent.getStringExtra("obj");
		System.out.println(userId);
		webview = (WebView) findViewById(R.id.webview);
		header = (FrameLayout) findViewById(R.id.person_data_other_header);
		touxiang = (RoundImageView) findViewById(R.id.fragment_main_career_touxiang);
		year = (TextView) findViewById(R.id.fragment_main_career_year);
		height = (TextView) findViewById(R.id.fragment_main_career_height);
		weight = (TextView) findViewById(R.id.fragment_main_career_weight);
		address = (TextView) findViewById(R.id.fragment_main_career_address);
		ballName = (TextView) findViewById(R.id.fragment_main_career_ballName);
		allcomerecord = (LinearLayout) findViewById(R.id.fragment_main_carer_allcomerecord);
		add_friend = (LinearLayout) findViewById(R.id.person_other_add_friend);
		friend_iv = (ImageView)findViewById(R.id.person_other_add_friend_iv);
		friend_tv = (TextView)findViewById(R.id.person_other_add_friend_tv);
		
		
		Forder = (TextView) findViewById(R.id.fragment_main_career_FIT_order);
		Fuporder = (TextView) findViewById(R.id.fragment_main_career_FIT_uporder);
		FuporderRatio = (TextView) findViewById(R.id.fragment_main_career_FIT_uporderRatio);
		Fdove = (TextView) findViewById(R.id.fragment_main_career_FIT_dove);
		FdoveRatio = (TextView) findViewById(R.id.fragment_main_career_FIT_doveRatio);

		Lnumber = (TextView) findViewById(R.id.fragment_main_career_League_number);
		Lchuchang = (TextView) findViewById(R.id.fragment_main_career_League_chuchang);
		LcomeInto = (TextView) findViewById(R.id.fragment_main_career_League_comeInto);
		Lyellow = (TextView) findViewById(R.id.fragment_main_career_League_yellow);
		Lred = (TextView) findViewById(R.id.fragment_main_career_League_red);

		Lrank = (TextView) findViewById(R.id.fragment_main_career_rank);
		grid = (MyGridView) findViewById(R.id.fragment_career_grid);
		average = (TextView) findViewById(R.id.fragment_main_career_average);
		allcomerecord.setOnClickListener(this);
		add_friend.setOnClickListener(this);
		
		ballName.setOnClickListener(this);
	}

	/**
	 * Each field is set in its own try block, so a null part of the reply (user, fitdata, leadata,
	 * record or ret) skips only that view; most catches drop the exception silently.
	 */
	private void initDataValue() {
		try {
			setTitle(Lhome.getUser().getName() + "的生涯");
		} catch (Exception e) {
		}
		try {
			Glide.with(mContext).load(Lhome.getUser().getHeadImg())
					.placeholder(R.drawable.touxiang).into(touxiang);
		} catch (Exception e) {
		}
		try {
			year.setText(Lhome.getUser().getYear());
		} catch (Exception e) {
		}
		try {
			height.setText(Lhome.getUser().getHeight());
		} catch (Exception e) {
		}
		try {
			weight.setText(Lhome.getUser().getWeight());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (Lhome.getUser().getCountryName() != null) {
				address.setText(Lhome.getUser().getCountryName());
			} else {
				// Fallback city text used when the reply has no country name.
				address.setText("杭州");
			}
		} catch (Exception e) {
		}

		try {
			// Shows the "not joined" text when the user has no team abbreviation.
			if(Lhome.getNameAbbre() == null){
				ballName.setText("未加入");
			}else{
				ballName.setText(Lhome.getNameAbbre());
			}			
		} catch (Exception e) {
		}

		try {
			Lrank.setText("Lv" + Lhome.getRank());
		} catch (Exception e) {
		}

		try {
			// The counts are cast to int, so any fractional part is dropped before display.
			Forder.setText("散客球局" + (int)Lhome.getFitdata().getFitNum() + "场");
		} catch (Exception e) {
		}
		try {
			Fuporder.setText("退订" + (int)Lhome.getFitdata().getFitbackNum() + "场");
		} catch (Exception e) {
		}

		try {
			// The proportion is a fraction that is multiplied by 100 and then truncated; for
			// example, 0.256 becomes 25.6 and shows as 25%.
			FuporderRatio.setText((int) (Lhome.getFitdata().getFitbackProportion() * 100) + "%");
		} catch (Exception e) {
		}

		try {
			Fdove.setText("鸽子" + (int)Lhome.getFitdata().getFitabsentNum() + "场");
		} catch (Exception e) {
		}

		try {
			FdoveRatio.setText((int) (Lhome.getFitdata().getFitabsentProportion() * 100) + "%");
		} catch (Exception e) {
		}

		try {
			average.setText(Lhome.getRecord().getColligate() + "");
		} catch (Exception e) {
		}
		try {
			Lnumber.setText("联赛" + Lhome.getLeadata().getLeasum() + "场");
		} catch (Exception e) {
		}
		try {
			Lchuchang.setText("出场" + Lhome.getLeadata().getLeasum() + "场");
		} catch (Exception e) {
		}

		try {
			LcomeInto.setText("进" + Lhome.getLeadata().getLeagoalnum() + "球");
		} catch (Exception e) {
		}

		try {
			Lyellow.setText("黄牌" + Lhome.getLeadata().getYellownum() + "张");
		} catch (Exception e) {
		}

		try {
			Lred.setText("红牌" + Lhome.getLeadata().getRednum() + "张");
		} catch (Exception e) {
		}

		try {
			// The grid is filled from the reply's array, then its height is fixed so every row
			// shows without scrolling.
			adapter = new Adapter_Career_Laber(mContext, Lhome.getArray());
			grid.setAdapter(adapter);
			setListViewHeightBasedOnChildren(grid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The ret value sets the button state and its tag: "0" offers add, "1" offers delete,
			// and "2" shows a pending state and disables clicks. Any other value leaves the button
			// as it was, and onClick later reads the tag.
			if(Lhome.getRet().equals("0")){
				add_friend.setClickable(true);
				add_friend.setTag("0");
				friend_iv.setImageResource(R.drawable.liansai_yaoqing);
				friend_tv.setText("加好友");
				add_friend.setBackgroundResource(R.drawable.liansai_liuyan_bg);
			}else if(Lhome.getRet().equals("1")){
				add_friend.setClickable(true);
				add_friend.setTag("1");
				friend_iv.setImageResource(R.drawable.shanchu);
				friend_tv.setText("删除好友");
				add_friend.setBackgroundResource(R.drawable.sanke_tuichu_bg);
			}else if(Lhome.getRet().equals("2")){
				add_friend.setClickable(false);
				add_friend.setTag("2");
				friend_iv.setImageResource(R.drawable.liansai_yaoqing);
				friend_tv.setText("申请中");
				add_friend.setBackgroundResource(R.drawable.liansai_huise_bg);
			}
		} catch (Exception e) {}
	}

	/**
	 * Assumes 4 columns and measures only the first item of each row (indices 0, 4, 8 and so on).
	 * For example, 9 items give rows at 0, 4 and 8, so the height is three item heights, and no
	 * vertical spacing is added. The cast throws unless the layout params are MarginLayoutParams;
	 * when it succeeds, 10px margins are set on all sides.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
		// 获取GridView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int col = 4;
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i += col) { // 每行只取一个子项计算高度
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有行的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) params;
		params2.setMargins(10, 10, 10, 10);
		listView.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_main_carer_allcomerecord:
			SetIntent.getIntents(AllComeRecordActivity.class, mContext);
			break;
			
		case R.id.person_other_add_friend:
			// Tag "1" means the users are already friends, so a confirmation asks before deleting.
			// Every other tag opens the request dialog instead.
			if (add_friend.getTag().equals("1")) {
				MCPopDialog dialog = new MCPopDialog(mContext, 1, "你确定要删除吗?");
				dialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The delete sends the friend's user id and the uflId from Lhome, and any
						// non-empty reply closes this screen. The listener registered with 0 does
						// nothing.
						map_delete.put("fId", Lhome.getUser().getId());
						map_delete.put("uflId", Lhome.getUflId());
						RequestApi request = new RequestApi();
						request.getData(url_delete, mContext, map_delete, new NetWorkInterface() {
							@Override
							public void Result(String resultSucc) {
								if (!resultSucc.equals("")) {
									finish();
								}
							}
							@Override
							public void Error(String requestError) {
								T.showShort(mContext, requestError);
							}
						});
					}
				}, 1);
				dialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				}, 0);
				dialog.show();
			} else {
				// Stores the dialog in the field so getContent's callbacks can dismiss it, and
				// passes this activity as the AddFriendInterface that receives the text.
				dialog = SystemUtils.getContent(mContext, this);
			}

			break;

		default:
			break;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void getContent(String content) {
		// The entered text is encoded with T.EncodingCnString before sending. On success, initData
		// reloads the profile so the button takes the state of the new ret value.
		map_friend.put("fId", Lhome.getUser().getId());
		map_friend.put("context", T.EncodingCnString(content));
		RequestApi request = new RequestApi();
		request.getData(url_friend, mContext, map_friend, new NetWorkInterface() {

			@Override
			public void Result(String resultSucc) {
				if (!resultSucc.equals("")) {
					T.showShort(mContext, "成功");
					initData();
					dialog.dismiss();
				}
			}

			@Override
			public void Error(String requestError) {
				T.showShort(mContext, requestError);
				dialog.dismiss();
			}
		});
	}

}
