/*
 * Runs the league tab: a short league description is loaded once when the view is created, and
 * each time the tab is shown, either an intro panel or the details of the user's league is
 * displayed. onCreateView binds the title bar and body views, then requests the description.
 * onHiddenChanged checks the login flag in shared preferences; if the user is logged in, initNet
 * fetches the membership state, and its ret value picks the panel. For ret "1", initNetWork
 * fetches the league details into the league field, and initData fills the views from them.
 * league_state, league and sp are filled later by these callbacks and read by onClick, so taps
 * that arrive before the data must tolerate missing values.
 */
package com.zxy.football.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.zxy.football.adapter.Adapter_Recommend_Item;
import com.zxy.football.base.A;
import com.zxy.football.base.League;
import com.zxy.football.base.LeagueItemList;
import com.zxy.football.base.SaiShiGuiZe;
import com.zxy.football.base.XieYi;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.career.HeZuoXieYiActivity;
import com.zxy.footballcirlle.main.league.ApplyActivity;
import com.zxy.footballcirlle.main.league.FullRecordActivity;
import com.zxy.footballcirlle.main.league.League_CommentActivity;
import com.zxy.footballcirlle.main.league.LiuJuhua_LeagueActivity;
import com.zxy.footballcirlle.main.league.ReCommendActivity;
import com.zxy.footballcirlle.main.league.UpdataApplyActivity;
import com.zxy.footballcirlle.main.league.ZongBangActivity;
import com.zxy.footballcirlle.main.league.ZuiJingSaiShiActivity;
import com.zxy.utils.MCPopDialog;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.SystemBarTintManager;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.T;
import com.zxy.utils.ZiTi;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements DeleteBallInterface so that the player grid adapter built in initData can call
 * delete(userId) back on this fragment.
 */
public class Fragment_Main_League extends Fragment implements View.OnClickListener,
		Adapter_Recommend_Item.DeleteBallInterface {
	/**
	 * Root of the inflated layout; every findViewById in initTitle and initView searches it, so
	 * they must run after the inflation in onCreateView.
	 */
	private View v;
	public EditText et_title;
	private RoundImageView touxiang1, touxiang2;// 留言的人的头像
	private MyGridView grid;// 推荐球员
	private MyGridView gird;
	/**
	 * view1 and view2 are shown alternately: view1 is the intro or apply panel, and view2 holds
	 * the league details when the user belongs to a league.
	 */
	private LinearLayout view1;// 联盟协议
	private FrameLayout view2;// 联盟已存在
	private ImageView img, zuijing, updata;// 图片
	public ImageView iv_title, iv_title_left, iv_title_right;
	private TextView reakName, rank, intro, teamName, successNumber,
			failNumber, integarl, name1, name2, content1, content2, tv_canjia,
			ce2, ce3, ce6, xieyi;// 姓名,等级,队名,战绩,积分
	public TextView tv_title_left, tv_title_right;
	private LinearLayout fullRecommend, canjia, liuyan, allComment, yaoqing,
			ce4, ce5, totalRecord;
	public LinearLayout state;
	private View ce1;
	private Dialog dialog;
	public LinearLayout ll_title_left2, title_state, title_title,
			ll_title_centent1;
	public Context mContext;
	public TextView tv_title_left1;
	public RelativeLayout ll_title_centent;
	public RelativeLayout ll_title_left1;
	public TextView title;
	/**
	 * state1 and state2 sit inside view1. state1 is shown when the user is logged out or ret is
	 * "0", and state2 is shown for any ret other than "0" or "1".
	 */
	private LinearLayout recommend, apply, state2, state1;// 推荐队员,申请加入联盟
	private LinearLayout bg, liuyan1, liuyan2, liujuhua, ce;
	/**
	 * Assigned only in onHiddenChanged; the apply and recommend cases in onClick read it.
	 */
	private SharedPreferences sp;
	private SaiShiGuiZe guize;
	private String url_abstract = "http://app.league.example/api/common/help/brief_leggue";
	/**
	 * The request maps are sent as they stand; only map (leagueId) and map_ko (userId) get
	 * entries. put replaces the earlier value, so repeated calls keep one key.
	 */
	private Map<String, String> map_abstract = new HashMap<String, String>();
	private String url_guize = "http://app.league.example/api/common/help/competition_rules";
	private Map<String, String> map_guize = new HashMap<String, String>();
	private String url_caijia = "http://app.league.example/api/lea/out_League";
	private Map<String, String> map_caijia = new HashMap<String, String>();
	private String url_state = "http://app.league.example/api/lea/click_league";
	private Map<String, String> map_state = new HashMap<String, String>();
	private String url_ko = "http://app.league.example/api/lea/sata_League";
	private Map<String, String> map_ko = new HashMap<String, String>();
	private Adapter_Recommend_Item adapter;
	private XieYi xieyi_class;
	/**
	 * Filled by initNetWork's callback; it stays null until the details parse, and the click cases
	 * that need it check for null first.
	 */
	private LeagueItemList league;
	/**
	 * Filled by initNet; its leagueId feeds initNetWork and the record, message and comment
	 * screens.
	 */
	private League league_state;
	private Spanned span;
	private String ret = "1";
	private TextView ballSizeItem, ballTypeItem, ballMenSizeItem,
			dimianTypeItem, otherItem, moneyItem, stopCalItem;
	private TextView content;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_main_league, null);// 加载主界面布局
		// Order matters: initTitle sets mContext, which initAbstract passes to the request, and
		// initView binds content and intro, which the summary callback writes.
		initTitle();
		initView();
		initAbstract();
		return v;
	}

	// 联盟摘要
	private void initAbstract() {
		// The summary is fetched once per view creation, not on every show.
		RequestApi request = new RequestApi();
		request.getData(url_abstract, mContext, map_abstract,
				new NetWorkInterface() {

					@Override
					public void Result(String resultSucc) {
						try {
							// The HTML body is reduced to plain text with toString, which drops
							// its styling. Any parse or null failure is swallowed, so content and
							// intro keep their layout text.
							xieyi_class = JSON.parseObject(resultSucc,
									XieYi.class);
							span = Html.fromHtml(xieyi_class.getContext());
							content.setText(span.toString());
							intro.setText(xieyi_class.getTitle());
						} catch (Exception e) {
						}

					}

					@Override
					public void Error(String requestError) {
						T.showShort(mContext, requestError);
					}
				});
	}

	// 显示或隐藏时调用
	@Override
	public void onHiddenChanged(boolean hidden) {
		System.out.println("onHiddenChanged");
		if (!hidden) {
			// The login flag is read again on every show, so logging in or out while the tab was
			// hidden takes effect the next time it appears.
			sp = mContext.getSharedPreferences(A.config, Context.MODE_PRIVATE);
			if (sp.getBoolean("login", false)) {
				initNet();
			} else {

				// Logged out: the title icons are hidden and view1 is shown with the state1 block.
				iv_title_left.setVisibility(View.GONE);
				iv_title_right.setVisibility(View.GONE);
				setTitle("酷鸟足球超级联赛");
				view2.setVisibility(View.GONE);
				view1.setVisibility(View.VISIBLE);
				state1.setVisibility(View.VISIBLE);
				state2.setVisibility(View.GONE);

			}
		}
		super.onHiddenChanged(hidden);
	}

	// 联网得到联盟状态
	private void initNet() {
		RequestApi request = new RequestApi();
		request.getData(url_state, mContext, map_state,
				new NetWorkInterface() {
					@Override
					public void Result(String resultSucc) {
						try {
							// If parsing throws, league_state keeps whatever an earlier call
							// stored, so the next check returns only when no state was ever read.
							league_state = JSON.parseObject(resultSucc,
									League.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// no state read yet: the tab stays as it is
						if (league_state == null) {
							return;
						}
						// ret "0" means no league, so view1 is shown with state1.
						if ("0".equals(league_state.getRet())) {
							iv_title_left.setVisibility(View.GONE);
							iv_title_right.setVisibility(View.GONE);
							setTitle("酷鸟足球联盟");
							view2.setVisibility(View.GONE);
							view1.setVisibility(View.VISIBLE);
							state1.setVisibility(View.VISIBLE);
							state2.setVisibility(View.GONE);
						}
						// 存在联盟
						else if ("1".equals(league_state.getRet())) {
							// The two title icons get new images but stay GONE. Their listeners
							// are set here so they respond once a caller makes them visible.
							tv_title_right.setVisibility(View.GONE);
							iv_title_left.setVisibility(View.GONE);
							iv_title_left
									.setImageResource(R.drawable.top_right_fenxiang);
							iv_title_right.setVisibility(View.GONE);
							iv_title_right
									.setImageResource(R.drawable.top_right_seach);
							setTitle("酷鸟足球联盟球队");
							ll_title_left1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									T.showShort(mContext, "暂未开通");
								}
							});
							iv_title_right
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											T.showShort(mContext,
													"暂未开通");
										}
									});
							view2.setVisibility(View.VISIBLE);
							view1.setVisibility(View.GONE);
							// initNetWork reads league_state.getLeagueId(), so it can only run
							// after league_state is set, as it is here.
							initNetWork();
						}
						// 其它
						else {
							iv_title_left.setVisibility(View.GONE);
							iv_title_right.setVisibility(View.GONE);
							setTitle("酷鸟足球联盟");
							view1.setVisibility(View.VISIBLE);
							view2.setVisibility(View.GONE);
							state2.setVisibility(View.VISIBLE);
							state1.setVisibility(View.GONE);
						}
					};

					@Override
					public void Error(String requestError) {
						T.showShort(mContext, requestError);
					};
				});
	}

	private void initTitle() {
		// mContext is taken first because the rest of setup and every request callback use it.
		mContext = getActivity();
		iv_title = (ImageView) v.findViewById(R.id.iv_title);
		iv_title_left = (ImageView) v.findViewById(R.id.iv_title_left);
		iv_title_right = (ImageView) v.findViewById(R.id.iv_title_right);
		tv_title_left = (TextView) v.findViewById(R.id.tv_title_left);
		tv_title_right = (TextView) v.findViewById(R.id.tv_title_right);
		title = (TextView) v.findViewById(R.id.title);
		state = (LinearLayout) v.findViewById(R.id.state);
		title_state = (LinearLayout) v.findViewById(R.id.title_state);
		title_title = (LinearLayout) v.findViewById(R.id.title_title);
		tv_title_left1 = (TextView) v.findViewById(R.id.tv_title_left1);
		ll_title_left1 = (RelativeLayout) v.findViewById(R.id.ll_title_left1);
		ll_title_left2 = (LinearLayout) v.findViewById(R.id.ll_title_left2);
		ll_title_centent = (RelativeLayout) v.findViewById(R.id.title_relativelayout);
		ll_title_centent1 = (LinearLayout) v.findViewById(R.id.title_relativelayout1);
		state2 = (LinearLayout) v.findViewById(R.id.main_league_apply_state2);
		state1 = (LinearLayout) v.findViewById(R.id.main_league_apply_state1);
		et_title = (EditText) v.findViewById(R.id.et_title);
		// setTranslucentStatus resizes title_state and toggles state, so it must follow the
		// findViewById calls above.
		setTranslucentStatus();

		apply = (LinearLayout) v.findViewById(R.id.main_league_apply);
		recommend = (LinearLayout) v.findViewById(R.id.main_league_recommend);
		totalRecord = (LinearLayout) v.findViewById(R.id.recommend_item_totalRecord);
		// These three views, and the ones registered in initView, all go to the switch in onClick
		// by view id.
		apply.setOnClickListener(this);
		recommend.setOnClickListener(this);
		totalRecord.setOnClickListener(this);
	}

	private Map<String, String> map = new HashMap<String, String>();
	private String url = "http://app.league.example/api/lea/get_lea_Details";

	// 请求联盟详情
	private void initNetWork() {
		// The same map is reused on every load, and put overwrites the previous leagueId.
		map.put("leagueId", league_state.getLeagueId());

		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String result) {
				try {
					// initData runs only when parsing succeeds. Exceptions thrown inside initData
					// are also caught by this try and printed.
					league = JSON.parseObject(result,
							LeagueItemList.class);
					// 设置信息
					initData();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void Error(String error) {
				System.out.println(error);
			}
		});

	}

	private void initData() {
		// The message rows are hidden first so that, for example, a league with one message shows
		// ce, liujuhua and liuyan1 while ce1 and liuyan2 stay hidden, even after an earlier load
		// that had two.
		ce.setVisibility(View.GONE);
		liujuhua.setVisibility(View.GONE);
		liuyan1.setVisibility(View.GONE);
		ce1.setVisibility(View.GONE);
		liuyan2.setVisibility(View.GONE);
		// 联盟头像
		try {
			// Each field sits in its own try, so a missing or null field skips only its own view
			// and the rest still fill.
			Picasso.with(mContext).load(league.getLeague().getLeaImg())
					.placeholder(R.drawable.qiudui_touxiang)
					.config(Bitmap.Config.RGB_565).resize(480, 480).into(img);
		} catch (Exception e) {
		}

		// 联盟简称
		try {
			reakName.setText(league.getLeague().getNameAbbre());
		} catch (Exception e) {
		}
		// 联盟等级
		try {
			// Prefixes the level, for example rank 3 is shown as "Lv3".
			rank.setText("Lv" + league.getLeague().getRank());
		} catch (Exception e) {
		}
		// 联盟名称
		try {
			teamName.setText(league.getLeague().getNameAbbre());
		} catch (Exception e) {
		}
		// 战绩
		try {
			// Four counts joined by slashes in the order screenings/win/flat/betray, for example
			// 10/6/2/2.
			successNumber.setText(league.getLeague().getScreenings() + "/"
					+ league.getLeague().getWin() + "/"
					+ league.getLeague().getFlat() + "/"
					+ league.getLeague().getBetray());
		} catch (Exception e) {
		}
		// 战绩提醒
		try {
			// relState 0 makes the marker INVISIBLE, which keeps its space in the layout; any
			// other value shows it. The image is the same in both branches.
			if (league.getLeague().getRelState() == 0) {
				zuijing.setVisibility(View.INVISIBLE);
				zuijing.setImageResource(R.drawable.tixing_dian);
			} else {
				zuijing.setVisibility(View.VISIBLE);
				zuijing.setImageResource(R.drawable.tixing_dian);
			}
		} catch (Exception e) {
		}
		// 净积分
		try {
			// Three numbers in the order went/lost/net, for example "12/8/4".
			failNumber.setText(league.getLeague().getWent() + "/"
					+ league.getLeague().getLost() + "/"
					+ league.getLeague().getNet());
		} catch (Exception e) {
		}
		try {
			integarl.setText(league.getLeague().getRewards() + "");
		} catch (Exception e) {
		}
		// 加入状态
		try {
			// teamerTag "1" hides the join/leave block; any other value, including null, shows it.
			if ("1".equals(league.getLeague().getTeamerTag())) {
				canjia.setVisibility(View.INVISIBLE);
			} else {
				canjia.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
		// 留言
		if (league.getLeague().getBoarry().size() >= 1) {
			try {
				// An empty realName is shown as "未命名"; any other value is shown as it is.
				if ("".equals(league.getLeague().getBoarry().get(0)
						.getRealName())) {
					name1.setText("未命名");
				} else {
					name1.setText(league.getLeague().getBoarry().get(0)
							.getRealName());
				}
			} catch (Exception e) {
			}
			try {
				content1.setText(league.getLeague().getBoarry().get(0)
						.getContent());
			} catch (Exception e) {
			}
			try {
				Picasso.with(mContext).load(league.getLeague().getBoarry()
						.get(0).getHeadImg())
						.placeholder(R.drawable.touxiang)
						.config(Bitmap.Config.RGB_565).resize(480, 480)
						.into(touxiang1);
			} catch (Exception e) {
			}
			ce.setVisibility(View.VISIBLE);
			liujuhua.setVisibility(View.VISIBLE);
			liuyan1.setVisibility(View.VISIBLE);
		}
		// Checked separately from the first message, so a list of one leaves the second row hidden
		// from the reset above.
		if (league.getLeague().getBoarry().size() >= 2) {
			try {
				if ("".equals(league.getLeague().getBoarry().get(1)
						.getRealName())) {
					name2.setText("未命名");
				} else {
					name2.setText(league.getLeague().getBoarry().get(1)
							.getRealName());
				}
			} catch (Exception e) {
			}
			try {
				content2.setText(league.getLeague().getBoarry().get(1)
						.getContent());
			} catch (Exception e) {
			}
			try {
				Picasso.with(mContext).load(league.getLeague().getBoarry()
						.get(1).getHeadImg())
						.placeholder(R.drawable.touxiang)
						.config(Bitmap.Config.RGB_565).resize(480, 480)
						.into(touxiang2);
			} catch (Exception e) {
			}
			ce1.setVisibility(View.VISIBLE);
			liuyan2.setVisibility(View.VISIBLE);
		}

		// 球员头像
		adapter = new Adapter_Recommend_Item(mContext, league.getLeague()
				.getPerson(), league.getLeague().getTeamerTag(), this);
		// A new adapter is built on every details load. It gets the person list, teamerTag and
		// this fragment as the delete callback.
		grid.setAdapter(adapter);
	}

	private void initView() {
		view1 = (LinearLayout) v.findViewById(R.id.fragment_main_league_view1);
		view2 = (FrameLayout) v.findViewById(R.id.fragment_main_league_view2);
		grid = (MyGridView) v.findViewById(R.id.recommend_item_grid);
		xieyi = (TextView) v.findViewById(R.id.fragment_main_league_xieyi);
		content = (TextView) v.findViewById(R.id.fragment_main_league_content);
		img = (ImageView) v.findViewById(R.id.recommend_item_img);
		fullRecommend = (LinearLayout) v.findViewById(R.id.recommend_item_record);
		reakName = (TextView) v.findViewById(R.id.recommend_item_name);
		rank = (TextView) v.findViewById(R.id.recommend_item_grade);
		teamName = (TextView) v.findViewById(R.id.recommend_item_teamName);
		successNumber = (TextView) v.findViewById(R.id.recommend_item_successNumber);
		failNumber = (TextView) v.findViewById(R.id.recommend_item_failNumber);
		integarl = (TextView) v.findViewById(R.id.recommend_item_integarl);
		name1 = (TextView) v.findViewById(R.id.fit_item_name1);
		name2 = (TextView) v.findViewById(R.id.fit_item_name2);
		content1 = (TextView) v.findViewById(R.id.fit_item_content1);
		content2 = (TextView) v.findViewById(R.id.fit_item_content2);
		tv_canjia = (TextView) v.findViewById(R.id.fit_item_caijia_tv);
		touxiang1 = (RoundImageView) v.findViewById(R.id.fit_item_touxiang1);
		touxiang2 = (RoundImageView) v.findViewById(R.id.fit_item_touxiang2);
		liuyan1 = (LinearLayout) v.findViewById(R.id.fit_item_liuyan1);
		liuyan2 = (LinearLayout) v.findViewById(R.id.fit_item_liuyan2);
		liujuhua = (LinearLayout) v.findViewById(R.id.fit_item_liujuhua);
		updata = (ImageView) v.findViewById(R.id.recommend_item_xiugai);
		canjia = (LinearLayout) v.findViewById(R.id.fit_item_canjia);
		liuyan = (LinearLayout) v.findViewById(R.id.fit_item_liuyan);
		allComment = (LinearLayout) v.findViewById(R.id.fit_item_allComment);
		yaoqing = (LinearLayout) v.findViewById(R.id.fit_item_yaoqing);
		ce = (LinearLayout) v.findViewById(R.id.fit_item_ce);
		ce1 = v.findViewById(R.id.fit_item_ce1);
		ce2 = (TextView) v.findViewById(R.id.ce2);
		ce3 = (TextView) v.findViewById(R.id.ce3);
		ce4 = (LinearLayout) v.findViewById(R.id.ce4);
		ce5 = (LinearLayout) v.findViewById(R.id.ce5);
		ce6 = (TextView) v.findViewById(R.id.ce6);
		bg = (LinearLayout) v.findViewById(R.id.fit_item_bg);
		zuijing = (ImageView) v.findViewById(R.id.recommend_item_zuijing);
		intro = (TextView) v.findViewById(R.id.fragment_mai_league_intro);

		fullRecommend.setOnClickListener(this);
		canjia.setOnClickListener(this);
		zuijing.setOnClickListener(this);
		allComment.setOnClickListener(this);
		liuyan.setOnClickListener(this);
		xieyi.setOnClickListener(this);
		// The rules view is looked up only to attach the listener, and no field keeps it.
		v.findViewById(R.id.main_league_guize).setOnClickListener(this);
		updata.setOnClickListener(this);
	}

	// 标题设置文字
	public void setTitle(String text) {
		title.setText(text);
	}

	// 标题左面显示
	public void setIv_left(boolean index) {
		// Each boolean setter below maps true to VISIBLE and false to GONE, so a hidden view also
		// gives up its space.
		if (index) {
			iv_title_left.setVisibility(View.VISIBLE);
		} else {
			iv_title_left.setVisibility(View.GONE);
		}
	}

	// 标题右面显示
	public void setIv_right(boolean index) {
		if (index) {
			iv_title_right.setVisibility(View.VISIBLE);
		} else {
			iv_title_right.setVisibility(View.GONE);
		}
	}

	// 标题图片显示
	public void setIv_title(boolean index) {
		if (index) {
			iv_title.setVisibility(View.VISIBLE);
		} else {
			iv_title.setVisibility(View.GONE);
		}
	}

	// 标题左面文字显示
	public void setTv_left(boolean index) {
		if (index) {
			tv_title_left.setVisibility(View.VISIBLE);
		} else {
			tv_title_left.setVisibility(View.GONE);
		}
	}

	public void setTv_right(boolean index) {
		if (index) {
			tv_title_right.setVisibility(View.VISIBLE);
		} else {
			tv_title_right.setVisibility(View.GONE);
		}
	}

	public void setState(boolean index) {
		if (index) {
			state.setVisibility(View.VISIBLE);
		} else {
			state.setVisibility(View.GONE);
		}
	}

	public void ll_title_left1(boolean index) {
		if (index) {
			ll_title_left1.setVisibility(View.VISIBLE);

		} else {
			ll_title_left1.setVisibility(View.GONE);
		}
	}

	public void ll_title_left2(boolean index) {
		if (index) {
			ll_title_left2.setVisibility(View.VISIBLE);

		} else {
			ll_title_left2.setVisibility(View.GONE);
		}
	}

	public void ll_title_centent(boolean index) {
		if (index) {
			ll_title_centent.setVisibility(View.VISIBLE);

		} else {
			ll_title_centent.setVisibility(View.GONE);
		}
	}

	public void ll_title_centent1(boolean index) {
		if (index) {
			ll_title_centent1.setVisibility(View.VISIBLE);

		} else {
			ll_title_centent1.setVisibility(View.GONE);
		}
	}

	/**
	 * The String and int overloads set text or an image resource on the same title views that the
	 * boolean overloads show or hide.
	 */
	public void setTv_right(String s) {
		tv_title_right.setText(s);
	}

	public void setTv_left(String s) {
		tv_title_left.setText(s);
	}

	public void setIv_left(int i) {
		iv_title_left.setImageResource(i);
	}

	public void setIv_right(int i) {
		iv_title_right.setImageResource(i);
	}

	public void setIv_title(int i) {
		iv_title.setImageResource(i);
	}

	public void setTv_left1(String s) {
		tv_title_left1.setText(s);
	}

	public void tv_title_left(final Class zclass) {
		if (zclass == null) {
			return;
		}
		tv_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.setClass(mContext, zclass);
				mContext.startActivity(i);
			}
		});
	}

	/**
	 * A null class leaves any earlier listener in place. Otherwise a tap starts zclass with
	 * FLAG_ACTIVITY_CLEAR_TASK set.
	 */
	public void iv_title_right(final Class zclass) {
		if (zclass == null) {
			return;
		}
		iv_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.setClass(mContext, zclass);
				mContext.startActivity(i);
			}
		});
	}

	public void noTitle(boolean index) {
		// The major version and the first digit of the minor version are taken from the release
		// string. For example "4.4.2" gives 4 and 4, "5.1" gives 5 and 1, and "6" gives 6 and "0".
		String visition = Build.VERSION.RELEASE;
		String[] parts = visition.split("\\.");
		String majorVersion = parts[0];
		String minorVersion = parts.length > 1 ? parts[1].substring(0, 1) : "0";
		// Above 4, and on 4.4 or later, the status strip is shown and title_state is 78dp with the
		// title or 20dp without it. Below 4.4 the strip is hidden, and the heights are 54dp and
		// 0dp.
		if (Integer.parseInt(majorVersion) > 4) {
			setState(true);
			// The height is changed on the existing LayoutParams object from getLayoutParams.
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			if (index) {
				lp.height = ZiTi.dip2px(mContext, 78);
				title_title.setVisibility(View.VISIBLE);
			} else {
				title_title.setVisibility(View.GONE);
				lp.height = ZiTi.dip2px(mContext, 20);

			}
		} else if (Integer.parseInt(majorVersion) == 4) {
			if (Integer.parseInt(minorVersion) >= 4) {
				setState(true);
				ViewGroup.LayoutParams lp = title_state.getLayoutParams();
				if (index) {
					title_title.setVisibility(View.VISIBLE);
					lp.height = ZiTi.dip2px(mContext, 78);
				} else {
					title_title.setVisibility(View.GONE);
					lp.height = ZiTi.dip2px(mContext, 20);
				}

			} else {
				setState(false);
				ViewGroup.LayoutParams lp = title_state.getLayoutParams();
				if (index) {
					title_title.setVisibility(View.VISIBLE);
					lp.height = ZiTi.dip2px(mContext, 54);
				} else {
					title_title.setVisibility(View.GONE);
					lp.height = ZiTi.dip2px(mContext, 0);
				}
			}
		} else {
			setState(false);
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			if (index) {
				title_title.setVisibility(View.VISIBLE);
				lp.height = ZiTi.dip2px(mContext, 54);
			} else {
				title_title.setVisibility(View.GONE);
				lp.height = ZiTi.dip2px(mContext, 0);
			}
		}
	}

	private void setTranslucentStatus() {
		// From KitKat (API 19) on, FLAG_TRANSLUCENT_STATUS is added to the window flags with |= so
		// that earlier flags are kept.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getActivity().getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;
			win.setAttributes(winParams);
		}

		SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
		tintManager.setStatusBarTintEnabled(true);

		// 状态栏不设背景资源
		tintManager.setStatusBarTintResource(0);

		// 设置底部导航条颜色
		tintManager.setNavigationBarTintColor(getResources().getColor(R.color.title_color));

		String visition = Build.VERSION.RELEASE;
		String[] parts = visition.split("\\.");
		String majorVersion = parts[0];
		String minorVersion = parts.length > 1 ? parts[1].substring(0, 1) : "0";
		// Uses the same version split as noTitle. Where translucency applies (4.4 and later), the
		// title area is 74dp and state is shown. On older releases it is 54dp and state is hidden.
		if (Integer.parseInt(majorVersion) > 4) {
			setState(true);
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			lp.height = ZiTi.dip2px(mContext, 74);
		} else if (Integer.parseInt(majorVersion) == 4) {
			if (Integer.parseInt(minorVersion) >= 4) {
				setState(true);
				ViewGroup.LayoutParams lp = title_state.getLayoutParams();
				lp.height = ZiTi.dip2px(mContext, 74);
			} else {
				setState(false);
				ViewGroup.LayoutParams lp = title_state.getLayoutParams();
				lp.height = ZiTi.dip2px(mContext, 54);

			}
		} else {
			setState(false);
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			lp.height = ZiTi.dip2px(mContext, 54);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case is keyed by the id of the tapped view, and ids without a case do nothing.
		switch (v.getId()) {
		case R.id.recommend_item_record:// 跳转页面
			// the details have not come (or failed): nothing to open yet
			if (league == null) {
				break;
			}
			// Passes the league id from league_state together with the short name from the loaded
			// details.
			SetIntent.getIntents(FullRecordActivity.class, mContext,
					league_state.getLeagueId(), league.getLeague()
							.getNameAbbre());
			break;
		case R.id.recommend_item_zuijing:// 跳赛事
			if (league == null) {
				break;
			}
			SetIntent.getIntents(ZuiJingSaiShiActivity.class, mContext,
					league.getLeague().getId());
			break;
		case R.id.recommend_item_totalRecord:// 跳全队总榜
			SetIntent.getIntents(ZongBangActivity.class, mContext);
			break;
		case R.id.fragment_main_league_xieyi:// 跳协议
			// The rules are fetched on every tap rather than cached. The HTML text is reduced to
			// plain text before SystemUtils.getXieYe builds the dialog, which is kept in the
			// dialog field.
			RequestApi request1 = new RequestApi();
			request1.getData(url_guize, mContext, map_guize,
					new NetWorkInterface() {

						@Override
						public void Result(String resultSucc) {
							try {
								guize = JSON.parseObject(resultSucc,
										SaiShiGuiZe.class);
							} catch (Exception e) {
							}
							if (guize == null) {
								return;
							}
							Spanned sp = Html.fromHtml(guize.getContext());
							dialog = SystemUtils.getXieYe(mContext,
									sp.toString(), guize.getTitle());
						}

						@Override
						public void Error(String requestError) {
							T.showShort(mContext, requestError);
						}
					});
			break;
		case R.id.main_league_guize:// 跳推荐规则
			SetIntent.getIntents(HeZuoXieYiActivity.class, mContext);
			break;
		case R.id.recommend_item_xiugai:// 跳修改申请页面
			if (league == null) {
				break;
			}
			SetIntent.getIntents(UpdataApplyActivity.class, mContext, league
					.getLeague().getId());
			break;
		case R.id.main_league_apply:// 点击申请联盟
			// Logged-in users go to the apply screen; other users get the login dialog instead.
			if (sp.getBoolean("login", false)) {
				SetIntent.getIntents(ApplyActivity.class, mContext);
			} else {
				dialog = SystemUtils.getloginDialog(mContext, null, null, null,
						false);
			}
			break;
		case R.id.main_league_recommend:// 点击推荐

			if (sp.getBoolean("login", false)) {
				SetIntent.getIntents(ReCommendActivity.class, mContext);
			} else {
				dialog = SystemUtils.getloginDialog(mContext, null, null, null,
						false);
			}
			break;
		case R.id.fit_item_canjia:// 点击参加、退出
			// The branch is chosen by the button's label. "退出球队" asks for confirmation first, and
			// any other label sends the same request at once. On success, both paths call initNet,
			// which reads the state again and, for ret "1", reloads the details.
			if (tv_canjia.getText().toString().trim().equals("退出球队")) {
				// This local dialog shadows the dialog field. The listener registered with 1 sends
				// the request, and the one registered with 0 does nothing.
				MCPopDialog dialog = new MCPopDialog(mContext, 1, "你确定要退出球队吗?");
				dialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RequestApi request = new RequestApi();
						request.getData(url_caijia, mContext, map_caijia,
								new NetWorkInterface() {

									@Override
									public void Result(String resultSucc) {
										initNet();
									}

									@Override
									public void Error(String requestError) {
										T.showShort(mContext,
												requestError);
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
				RequestApi request = new RequestApi();
				request.getData(url_caijia, mContext, map_caijia,
						new NetWorkInterface() {

							@Override
							public void Result(String resultSucc) {
								initNet();
							}

							@Override
							public void Error(String requestError) {
								T.showShort(mContext, requestError);
							}
						});

			}
			break;
		// Opens the message screen for the current league id.
		case R.id.fit_item_liuyan:
			SetIntent.getIntents(LiuJuhua_LeagueActivity.class, mContext,
					league_state.getLeagueId());
			break;
		case R.id.fit_item_allComment:
			SetIntent.getIntents(League_CommentActivity.class, mContext,
					league_state.getLeagueId());
			break;
		}

	}

	@Override
	public void delete(final String userId) {
		MCPopDialog dialog = new MCPopDialog(mContext, 1, "你确定要踢出这个球友吗?");
		dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// map_ko is reused, and put replaces any earlier userId, so each request carries
				// only the player being removed.
				map_ko.put("userId", userId);
				RequestApi request = new RequestApi();
				request.getData(url_ko, mContext, map_ko,
						new NetWorkInterface() {

							@Override
							public void Result(String resultSucc) {
								initNetWork();
							}

							@Override
							public void Error(String requestError) {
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
	}
}
