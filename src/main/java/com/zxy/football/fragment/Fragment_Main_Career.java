/*
 * Fragment for the signed-in user's career page: profile, statistics, a label grid, a friend list,
 * an embedded web page, and title icons for messages and settings. onCreateView only builds and
 * wires the views. Data is fetched when the fragment is shown, through onHiddenChanged, either
 * directly or through a login dialog. The career callback parses the reply into Lhome, and
 * initDataValue copies it into the views; the notice values stored there are passed on later when
 * the message icon is tapped.
 */
package com.zxy.football.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zxy.football.adapter.Adapter_Career_Friend_Lv;
import com.zxy.football.adapter.Adapter_Career_Laber;
import com.zxy.football.base.A;
import com.zxy.football.base.League_Homepage;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.career.AllComeRecordActivity;
import com.zxy.footballcirlle.main.career.AllFriendActivity;
import com.zxy.footballcirlle.main.career.PersonDataActivity;
import com.zxy.footballcirlle.main.career.SetupActivity;
import com.zxy.footballcirlle.main.career.SystemMessageActivity;
import com.zxy.utils.HttpApi;
import com.zxy.utils.MyGridView;
import com.zxy.utils.MyListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 生涯：自己的资料、统计、标签和最近好友挑战；标题栏进入消息和设置
 */
public class Fragment_Main_Career extends Fragment implements View.OnClickListener {
	private View v;
	private Context mContext;
	private Dialog dialog;
	private SharedPreferences sp;
	private ImageView iv_title_left, iv_title_right;
	private TextView title;
	private WebView webview;
	private RoundImageView touxiang;
	private TextView year, height, weight, address, ballName, Lrank, average;
	private TextView Forder, Fuporder, FuporderRatio, Fdove, FdoveRatio;
	private TextView Lnumber, Lchuchang, LcomeInto, Lyellow, Lred;
	private MyGridView grid;
	private MyListView lv;
	private LinearLayout allcomerecord, allfriend;
	private League_Homepage Lhome;
	/**
	 * Both are set from each reply; a value of 1 in either one switches the title icon to the
	 * alert version.
	 */
	private int notice = 0;// 系统消息提醒
	private int applynotice = 0;// 申请消息提醒
	/**
	 * map is never filled in this class, so the request carries no parameters of its own.
	 */
	private String url = "http://app.football.example/api/user/person_career";
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_main_career, null);
		initView();
		return v;
	}

	// 显示时加载；未登录时弹出登录框，登录后再加载
	@Override
	public void onHiddenChanged(boolean hidden) {
		// onHiddenChanged fires only when the shown or hidden state changes, so nothing is
		// requested when the fragment is first created.
		if (!hidden) {
			// mContext is set in initView, so this relies on onCreateView having run first.
			sp = mContext.getSharedPreferences(A.config, Context.MODE_PRIVATE);
			if (sp.getBoolean("login", false)) {
				RequestApi request = new RequestApi();
				request.getData(url, mContext, map, career);
			} else if (dialog == null || !dialog.isShowing()) {
				// The dialog receives the same url, map and career callback as the direct request.
				dialog = SystemUtils.getloginDialog(mContext, url, map, career,
						true);
			}
		}
		super.onHiddenChanged(hidden);
	}

	private NetWorkInterface career = new NetWorkInterface() {

		@Override
		public void Result(String resultSucc) {
			try {
				// A parse failure is only printed, and the views keep showing whatever they had
				// before.
				Lhome = JSON.parseObject(resultSucc, League_Homepage.class);
				initDataValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void Error(String requestError) {
			T.showShort(mContext, requestError);
		}
	};

	/**
	 * Runs once per view creation and sets mContext, which the request, the callbacks and the
	 * click handlers use later.
	 */
	private void initView() {
		mContext = getActivity();
		title = (TextView) v.findViewById(R.id.title);
		iv_title_left = (ImageView) v.findViewById(R.id.iv_title_left);
		iv_title_right = (ImageView) v.findViewById(R.id.iv_title_right);
		title.setText("我的生涯");
		iv_title_left.setImageResource(R.drawable.xiaoxi);
		iv_title_right.setImageResource(R.drawable.shezhi);
		iv_title_right.setVisibility(View.VISIBLE);

		webview = (WebView) v.findViewById(R.id.webview);
		// JavaScript is enabled for the page, and a plain WebViewClient keeps link navigation
		// inside this view instead of handing it to an outside browser.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient());
		touxiang = (RoundImageView) v.findViewById(R.id.fragment_main_career_touxiang);
		year = (TextView) v.findViewById(R.id.fragment_main_career_year);
		height = (TextView) v.findViewById(R.id.fragment_main_career_height);
		weight = (TextView) v.findViewById(R.id.fragment_main_career_weight);
		address = (TextView) v.findViewById(R.id.fragment_main_career_address);
		ballName = (TextView) v.findViewById(R.id.fragment_main_career_ballName);
		Lrank = (TextView) v.findViewById(R.id.fragment_main_career_rank);
		average = (TextView) v.findViewById(R.id.fragment_main_career_average);
		grid = (MyGridView) v.findViewById(R.id.fragment_career_grid);

		Forder = (TextView) v.findViewById(R.id.fragment_main_career_FIT_order);
		Fuporder = (TextView) v.findViewById(R.id.fragment_main_career_FIT_uporder);
		FuporderRatio = (TextView) v.findViewById(R.id.fragment_main_career_FIT_uporderRatio);
		Fdove = (TextView) v.findViewById(R.id.fragment_main_career_FIT_dove);
		FdoveRatio = (TextView) v.findViewById(R.id.fragment_main_career_FIT_doveRatio);

		Lnumber = (TextView) v.findViewById(R.id.fragment_main_career_League_number);
		Lchuchang = (TextView) v.findViewById(R.id.fragment_main_career_League_chuchang);
		LcomeInto = (TextView) v.findViewById(R.id.fragment_main_career_League_comeInto);
		Lyellow = (TextView) v.findViewById(R.id.fragment_main_career_League_yellow);
		Lred = (TextView) v.findViewById(R.id.fragment_main_career_League_red);

		allcomerecord = (LinearLayout) v.findViewById(R.id.fragment_main_carer_allcomerecord);
		allfriend = (LinearLayout) v.findViewById(R.id.fragment_main_career_allfriend);
		lv = (MyListView) v.findViewById(R.id.fragment_career_lv);

		iv_title_left.setOnClickListener(this);
		iv_title_right.setOnClickListener(this);
		touxiang.setOnClickListener(this);
		allcomerecord.setOnClickListener(this);
		allfriend.setOnClickListener(this);
	}

	private void initDataValue() {
		// Every view has its own try block, so a missing part of the reply, such as a null user or
		// record, leaves only that view unchanged while the rest still fill.
		try {
			// The page URL is built from the user id.
			webview.loadUrl(HttpApi.ZhuWangTu(Lhome.getUser().getId()));
		} catch (Exception e) {
		}
		try {
			notice = Lhome.getNotice();
			applynotice = Lhome.getApplynotice();
			// Either flag at 1 shows the alert icon; any other pair, for example 0 and 2, shows
			// the plain one.
			if (notice == 1 || applynotice == 1) {
				iv_title_left.setImageResource(R.drawable.xiaoxi_tixing);
			} else {
				iv_title_left.setImageResource(R.drawable.xiaoxi);
			}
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
		}
		try {
			// A null country name shows a fixed fallback text instead.
			if (Lhome.getUser().getCountryName() != null) {
				address.setText(Lhome.getUser().getCountryName());
			} else {
				address.setText("杭州");
			}
		} catch (Exception e) {
		}
		try {
			// A null abbreviation shows the not-joined text.
			if (Lhome.getNameAbbre() == null) {
				ballName.setText("未加入");
			} else {
				ballName.setText(Lhome.getNameAbbre());
			}
		} catch (Exception e) {
		}
		try {
			// For example, rank 3 is shown as "Lv3".
			Lrank.setText("Lv" + Lhome.getRank());
		} catch (Exception e) {
		}
		try {
			// Appending "" turns the number into text; setText with a bare int would be read as a
			// resource id.
			average.setText(Lhome.getRecord().getColligate() + "");
		} catch (Exception e) {
		}
		try {
			// The counts are cast to int so no decimal part is shown; if getFitdata() is null, the
			// first line throws and none of the five views in this block update.
			Forder.setText("散客球局" + (int) Lhome.getFitdata().getFitNum() + "场");
			Fuporder.setText("退订" + (int) Lhome.getFitdata().getFitbackNum() + "场");
			// The proportion is multiplied by 100 and then truncated, so 0.256 becomes 25.6 and is
			// shown as "25%".
			FuporderRatio.setText((int) (Lhome.getFitdata().getFitbackProportion() * 100) + "%");
			Fdove.setText("鸽子" + (int) Lhome.getFitdata().getFitabsentNum() + "场");
			FdoveRatio.setText((int) (Lhome.getFitdata().getFitabsentProportion() * 100) + "%");
		} catch (Exception e) {
		}
		try {
			// All five views read from getLeadata(), so if it is null the whole block is skipped.
			Lnumber.setText("联赛" + Lhome.getLeadata().getLeasum() + "场");
			Lchuchang.setText("出场" + Lhome.getLeadata().getLeasum() + "场");
			LcomeInto.setText("进" + Lhome.getLeadata().getLeagoalnum() + "球");
			Lyellow.setText("黄牌" + Lhome.getLeadata().getYellownum() + "张");
			Lred.setText("红牌" + Lhome.getLeadata().getRednum() + "张");
		} catch (Exception e) {
		}
		try {
			// A new adapter is created on every load and replaces the previous one.
			grid.setAdapter(new Adapter_Career_Laber(mContext, Lhome.getArray()));
		} catch (Exception e) {
		}
		try {
			lv.setAdapter(new Adapter_Career_Friend_Lv(mContext, Lhome.getFriarray()));
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:// 消息
			// Passes applynotice and then notice from the last load; both are still 0 if nothing
			// has loaded yet.
			SetIntent.getIntents(SystemMessageActivity.class, mContext,
					applynotice, notice);
			break;
		case R.id.iv_title_right:// 设置
			SetIntent.getIntents(SetupActivity.class, mContext);
			break;
		case R.id.fragment_main_career_touxiang:
			SetIntent.getIntents(PersonDataActivity.class, mContext);
			break;
		case R.id.fragment_main_carer_allcomerecord:
			SetIntent.getIntents(AllComeRecordActivity.class, mContext);
			break;
		case R.id.fragment_main_career_allfriend:
			SetIntent.getIntents(AllFriendActivity.class, mContext);
			break;
		}
	}
}
