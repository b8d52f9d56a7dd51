/*
 * Shows the detail page of one football game and lets the user join, leave or confirm it, leave a
 * message, read all comments, invite friends and open its pictures. `onCreate` calls `initView`,
 * which binds the views, stores the game id from the intent in the request map `map` and registers
 * click listeners. `onResume` then calls `initNetWork`, which fetches the detail, parses it into
 * `pem` and hands it to `initData`. `initData` fills the views, picks which bottom buttons show,
 * and sets `url_jiaru`, the endpoint the join button will call. `onClick` reads `pem`, `url_jiaru`
 * and the current button label to build `map_jiaru` and send the action, and each successful
 * action calls `initNetWork` again so the page reflects the new server state.
 */
package com.zxy.footballcirlle.main.fit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.zxy.football.adapter.Adapter_Fit_Item_Grid;
import com.zxy.football.base.PempetitionItem;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.footballcirlle.main.league.YaoQingFriendActivity;
import com.zxy.img.big.ProImagePagerActivity;
import com.zxy.utils.MCPopDialog;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every clickable view registered in `initView` (title-bar right view, join button, message, all
 * comments, invite and picture frame) routes to the single `onClick` of this class, which
 * dispatches by view id.
 */
public class Fit_ItemActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Game id taken from the intent extra "obj"; it is the only parameter of the detail request.
	 */
	private String gameId;

	private RelativeLayout wearch_ll;
	private MyGridView grid;
	private Adapter_Fit_Item_Grid adapter;
	private TextView time, addressDetil, number, ballNumber, money, address,
			ballType, ballSize, ballMenSize, dimianType, stopCal, other,
			imgNumber, name1, name2, content1, content2,tv_canjia;
	private LinearLayout liujuhua,ce, bg, liuyan1, liuyan2, canjia, liuyan,yaoqing,allComment;
	private View line1, line2, line4, ce1;
	private TextView ce2, ce3, ce6;
	private LinearLayout ce4, ce5;
	private FrameLayout imgBig;
	private ImageView img;

	private ImageView pingfen1, pingfen2, pingfen3;

	/**
	 * Holds the three rating star views in display order; `initView` fills it, so `initView` must
	 * run before `initData` indexes it 0 to 2.
	 */
	private List<ImageView> pingfenList = new ArrayList<ImageView>();
	private RoundImageView touxiang1, touxiang2;

	private TextView moneyItem, ballTypeItem, ballSizeItem, ballMenSizeItem,
			dimianTypeItem, stopCalItem, otherItem;// 选项
	/**
	 * Most recent parsed game detail; it stays null until the first successful response, and every
	 * click handler reads it.
	 */
	private PempetitionItem pem;
	private FrameLayout framelayout;

	private String url = "http://app.example/api/foot/get_foot_detail";
	/**
	 * Parameters for the detail request; `gameId` is put once in `initView` and the same map is
	 * reused by every refresh.
	 */
	private Map<String, String> map = new HashMap<String, String>();

	/**
	 * Endpoint the join button calls, chosen in `initData` from the game's join and state fields;
	 * it keeps its previous value when no branch there assigns it.
	 */
	private String url_jiaru;
	/**
	 * Shared parameter map for join, leave and confirm requests; each branch clears it before
	 * filling, so keys such as "bstype" from an earlier action are not sent again.
	 */
	private Map<String, String> map_jiaru = new HashMap<String, String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before anything else so that the `findViewById` calls in `initView`
		// find their views.
		setContentView(R.layout.activity_fit_item);
		super.onCreate(savedInstanceState);
		// Only view binding happens here; data is loaded in `onResume`, so the page reloads each
		// time it returns to the foreground.
		initView();
		
	}

	/**
	 * 填充数据
	 */
	private void initData() {
		// `initData` runs on every refresh, so the comment area is hidden first and the board
		// entry checks below show it again only when entries exist.
		ce.setVisibility(View.GONE);
		line2.setVisibility(View.GONE);
		liujuhua.setVisibility(View.GONE);
		liuyan1.setVisibility(View.GONE);
		ce1.setVisibility(View.GONE);
		liuyan2.setVisibility(View.GONE);
		
		framelayout.setVisibility(View.VISIBLE);
		
		// 设置图片
		try {
			// Only the first picture is shown; with an empty or missing list the `get(0)` throws,
			// the catch drops it, and the image view keeps its current content.
			Picasso.with(mContext)
					.load(pem.getFoot().getImgs().get(0))
					.placeholder(R.drawable.defalutimg)
					.config(Bitmap.Config.RGB_565).resize(480, 480).into(img);
		} catch (Exception e) {
		}
		// 图片数量
		try {
			// Every field below sits in its own try block, so a missing value stops only that
			// field and the rest of the page is still filled.
			if (pem.getFoot().getImgs().size() != 0) {
				imgNumber.setVisibility(View.VISIBLE);
				// Shows the count with a unit suffix, e.g. 3 pictures give "3张".
				imgNumber.setText(pem.getFoot().getImgs().size() + "张");
			} else {
				imgNumber.setVisibility(View.GONE);
			}

		} catch (Exception e) {
		}
		// 设置时间
		try {
			time.setText(pem.getFoot().getStartDate() + "    "
					+ pem.getFoot().getWeek() + "    "
					+ pem.getFoot().getShowTime());
		} catch (Exception e) {
		}
		// 设置地址
		try {
			addressDetil.setText(pem.getFoot().getPlace());
		} catch (Exception e) {
		}
		// 设置赛制
		try {
			number.setText(pem.getFoot().getFormation());
		} catch (Exception e) {
		}
		// 设置费用

		try {
			// `price` is a code as well as an amount: 0 shows the free label, 1 shows the
			// buy-on-site label, and any other value is shown as money, e.g. 50 gives "¥50" and
			// reveals the fee row.
			if (pem.getFoot().getPrice() == 0) {
				money.setText("免费");
				moneyItem.setVisibility(View.GONE);
			} else if (pem.getFoot().getPrice() == 1) {
				money.setText("现场各自买票");
				moneyItem.setVisibility(View.GONE);
			} else {
				money.setText("¥" + pem.getFoot().getPrice());
				moneyItem.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}

		// 设置球号
		try {
			ballNumber.setText(pem.getFoot().getNumber());
		} catch (Exception e) {
		}
		// 设置地址
		try {
			address.setText(pem.getFoot().getAddress());
		} catch (Exception e) {
		}
		try {
			ballType.setText(pem.getFoot().getFtypeName());
		} catch (Exception e) {
		}
		try {
			ballSize.setText(pem.getFoot().getFieldSize());
		} catch (Exception e) {
		}
		try {
			ballMenSize.setText(pem.getFoot().getGoalSize());
		} catch (Exception e) {
		}
		try {
			dimianType.setText(pem.getFoot().getGroundType());
		} catch (Exception e) {
		}
		try {
			stopCal.setText(pem.getFoot().getParking());
		} catch (Exception e) {
		}
		try {
			other.setText(pem.getFoot().getOther());
		} catch (Exception e) {
		}
		try {
			other.setText(pem.getFoot().getOther());
		} catch (Exception e) {
		}
		// 评分 灰星 3-n
		try {
			// `surfaceQuality` lights the first n stars: with 2, stars 0 and 1 get `star_juse` and
			// star 2 gets `star_huise`; 3 or more lights all, 0 or less lights none.
			for (int i = 0; i < 3; i++) {
				if (i < pem.getFoot().getSurfaceQuality()) {
					pingfenList.get(i).setImageResource(R.drawable.star_juse);
				} else {
					pingfenList.get(i).setImageResource(R.drawable.star_huise);
				}
			}
		} catch (Exception e) {
		}

		// These checks are outside any try, so a null board list throws out of `initData` into the
		// catch in `initNetWork`'s `Result`, and the steps after it are skipped.
		if (pem.getFoot().getBoardArray().size() >= 1) {
			try {
				// An empty real name shows the placeholder "未命名"; any other value, null included,
				// goes to `setText` as it is.
				if (("").equals(pem.getFoot().getBoardArray().get(0).getRealName())) {
					name1.setText("未命名");
				} else {
					name1.setText(pem.getFoot().getBoardArray().get(0).getRealName());
				}
			} catch (Exception e) {
			}
			try {
				content1.setText(pem.getFoot().getBoardArray().get(0).getContent());
			} catch (Exception e) {
			}
			try {
				Picasso.with(mContext)
						.load(pem.getFoot().getBoardArray().get(0).getHeadImg())
						.placeholder(R.drawable.touxiang)
						.config(Bitmap.Config.RGB_565).resize(480, 480)
						.into(touxiang1);
			} catch (Exception e) {
			}
			
			// The whole comment block, not just the first entry, is revealed once at least one
			// board entry exists.
			ce.setVisibility(View.VISIBLE);
			line2.setVisibility(View.VISIBLE);
			liujuhua.setVisibility(View.VISIBLE);
			liuyan1.setVisibility(View.VISIBLE);
		}
		if (pem.getFoot().getBoardArray().size() >= 2) {
			try {
				if (("").equals(pem.getFoot().getBoardArray().get(1).getRealName())) {
					name2.setText("未命名");
				} else {
					name2.setText(pem.getFoot().getBoardArray().get(1).getRealName());
				}
				
			} catch (Exception e) {
			}
			try {
				content2.setText(pem.getFoot().getBoardArray().get(1).getContent());
			} catch (Exception e) {
			}
			try {
				Picasso.with(mContext)
						.load(pem.getFoot().getBoardArray().get(1).getHeadImg())
						.placeholder(R.drawable.touxiang)
						.config(Bitmap.Config.RGB_565).resize(480, 480)
						.into(touxiang2);
			} catch (Exception e) {
			}
			// The second separator and entry appear only when there are two or more entries;
			// entries beyond the second are not shown here.
			ce1.setVisibility(View.VISIBLE);
			liuyan2.setVisibility(View.VISIBLE);
		}
		// 对于下方隐藏和显示操作 和界面颜色设置
		if ("0".equals(pem.getFoot().getIsCom())) {// 没参加
			yaoqing.setVisibility(View.INVISIBLE);
			canjia.setVisibility(View.VISIBLE);
			liuyan.setVisibility(View.VISIBLE);

			tv_canjia.setText("参加此局");
			url_jiaru = "http://app.example/api/foot/getInto";
			canjia.setBackgroundResource(R.drawable.sanke_canjia_bg);
			// 根据状态改变颜色设置标题
			initColor();
		} else if ("1".equals(pem.getFoot().getIsCom())) { // 已参加
			yaoqing.setVisibility(View.VISIBLE);
			canjia.setVisibility(View.VISIBLE);
			liuyan.setVisibility(View.VISIBLE);
			url_jiaru = "http://app.example//api/foot/out_game";
			// 背景颜色变化
			canjia.setBackgroundResource(R.drawable.sanke_tuichu_bg);
			tv_canjia.setText("退出此局");

			// `initColor` runs only from these two branches, and it also sets the title, so any
			// other `isCom` value leaves both colours and title untouched.
			initColor();
		}

		// This chain runs after the one above and overrides it; with `nameState` 4, `confirmState`
		// 4 and joined, the label changes to "还是想踢" and `url_jiaru` points at the confirm
		// endpoint.
		if (pem.getFoot().isNameState() == 4
				&& pem.getFoot().getConfirmState() == 4
				&& "1".equals(pem.getFoot().getIsCom())) {
			tv_canjia.setText("还是想踢");
			url_jiaru = "http://app.example/api/foot/comfir_foot_ball";
			wearch_ll.setVisibility(View.VISIBLE);
			yaoqing.setVisibility(View.INVISIBLE);
			canjia.setVisibility(View.VISIBLE);
			liuyan.setVisibility(View.VISIBLE);

			canjia.setBackgroundResource(R.drawable.sanke_yaoqing_bg);

		}

		else if (pem.getFoot().isNameState() == 4
				&& pem.getFoot().getConfirmState() == 1
				&& "1".equals(pem.getFoot().getIsCom())) {
			tv_canjia.setText("还是想踢");
			wearch_ll.setVisibility(View.VISIBLE);
			yaoqing.setVisibility(View.INVISIBLE);
			canjia.setVisibility(View.INVISIBLE);
			liuyan.setVisibility(View.VISIBLE);
		} else if (pem.getFoot().isNameState() == 6
				&& "1".equals(pem.getFoot().getIsCom())) {
			yaoqing.setVisibility(View.VISIBLE);
			yaoqing.setFocusable(false);
			canjia.setVisibility(View.VISIBLE);
			yaoqing.setVisibility(View.VISIBLE);
			liuyan.setVisibility(View.VISIBLE);
			yaoqing.setBackgroundResource(R.drawable.sanke_huise_bg);
			canjia.setBackgroundResource(R.drawable.sanke_canjia_bg);
			wearch_ll.setVisibility(View.GONE);
		} else if (pem.getFoot().isNameState() == 6
				&& "0".equals(pem.getFoot().getIsCom())) {
			wearch_ll.setVisibility(View.GONE);

			canjia.setVisibility(View.GONE);
			yaoqing.setVisibility(View.GONE);
			liuyan.setVisibility(View.GONE);
		} else {
			wearch_ll.setVisibility(View.GONE);
		}

		// A new adapter is built on each refresh from the person list and `isCom`, so the grid
		// always matches the latest response.
		adapter = new Adapter_Fit_Item_Grid(mContext, pem.getFoot().getPerson(),
				pem.getFoot().getIsCom());
		grid.setAdapter(adapter);

	}

	/**
	 * Two colour schemes keyed by `isCom`: "1" uses the `zhuce_bg` background with white text and
	 * translucent blocks, while "0" uses a white background with grey text and light grey blocks
	 * and separators. Other values change nothing here except the title.
	 */
	private void initColor() {

		setTitle(pem.getFoot().getName());

		if ("1".equals(pem.getFoot().getIsCom())) {
			bg.setBackgroundResource(R.drawable.zhuce_bg);
			// 时间
			time.setTextColor(getResources().getColor(R.color.white));
			// 地址
			address.setTextColor(getResources().getColor(R.color.white));
			number.setTextColor(getResources().getColor(R.color.white));
			money.setTextColor(getResources().getColor(R.color.white));
			moneyItem.setTextColor(getResources().getColor(R.color.white));
			addressDetil.setTextColor(getResources().getColor(R.color.white));
			ballTypeItem.setTextColor(getResources().getColor(R.color.white));
			ballSizeItem.setTextColor(getResources().getColor(R.color.white));
			ballMenSizeItem.setTextColor(getResources().getColor(R.color.white));
			dimianTypeItem.setTextColor(getResources().getColor(R.color.white));
			stopCalItem.setTextColor(getResources().getColor(R.color.white));
			otherItem.setTextColor(getResources().getColor(R.color.white));
			ballType.setTextColor(getResources().getColor(R.color.white));
			ballSize.setTextColor(getResources().getColor(R.color.white));
			ballMenSize.setTextColor(getResources().getColor(R.color.white));
			dimianType.setTextColor(getResources().getColor(R.color.white));
			stopCal.setTextColor(getResources().getColor(R.color.white));
			other.setTextColor(getResources().getColor(R.color.white));

			ce.setBackgroundColor(getResources()
					.getColor(R.color.transparent22));
			ce2.setTextColor(getResources().getColor(R.color.white));
			ce3.setTextColor(getResources().getColor(R.color.white));
			ce4.setBackgroundColor(getResources().getColor(
					R.color.transparent22));
			ce5.setBackgroundColor(getResources().getColor(
					R.color.transparent22));
			ce6.setTextColor(getResources().getColor(R.color.white));

			liujuhua.setBackgroundColor(getResources().getColor(
					R.color.transparent22));

			name1.setTextColor(getResources().getColor(R.color.white));

			name2.setTextColor(getResources().getColor(R.color.white));

			content1.setTextColor(getResources().getColor(R.color.white));
			content2.setTextColor(getResources().getColor(R.color.white));
			// line
			line1.setBackgroundColor(getResources().getColor(
					R.color.transparent33_whilt));

			line2.setBackgroundColor(getResources().getColor(
					R.color.transparent22_whilt));

			line4.setBackgroundColor(getResources().getColor(
					R.color.transparent22_whilt));

		} else if ("0".equals(pem.getFoot().getIsCom())) {
			bg.setBackgroundColor(getResources().getColor(R.color.white));
			time.setTextColor(getResources().getColor(R.color.c666666));
			address.setTextColor(getResources().getColor(R.color.c666666));
			number.setTextColor(getResources().getColor(R.color.c666666));
			money.setTextColor(getResources().getColor(R.color.c666666));
			moneyItem.setTextColor(getResources().getColor(R.color.c666666));
			addressDetil.setTextColor(getResources().getColor(R.color.c666666));
			ballTypeItem.setTextColor(getResources().getColor(R.color.c333333));
			ballSizeItem.setTextColor(getResources().getColor(R.color.c333333));
			ballMenSizeItem.setTextColor(getResources()
					.getColor(R.color.c333333));
			dimianTypeItem
					.setTextColor(getResources().getColor(R.color.c333333));
			stopCalItem.setTextColor(getResources().getColor(R.color.c333333));
			otherItem.setTextColor(getResources().getColor(R.color.c333333));

			ballType.setTextColor(getResources().getColor(R.color.c333333));
			ballSize.setTextColor(getResources().getColor(R.color.c333333));
			ballMenSize.setTextColor(getResources().getColor(R.color.c333333));
			dimianType.setTextColor(getResources().getColor(R.color.c333333));
			stopCal.setTextColor(getResources().getColor(R.color.c333333));
			other.setTextColor(getResources().getColor(R.color.c333333));

			ce.setBackgroundColor(getResources().getColor(R.color.f5f5f5));
			ce2.setTextColor(getResources().getColor(R.color.c666666));
			ce3.setTextColor(getResources().getColor(R.color.c666666));
			ce4.setBackgroundColor(getResources().getColor(R.color.f5f5f5));
			ce5.setBackgroundColor(getResources().getColor(R.color.f5f5f5));
			ce6.setTextColor(getResources().getColor(R.color.c333333));

			liujuhua.setBackgroundColor(getResources().getColor(R.color.f5f5f5));

			name1.setTextColor(getResources().getColor(R.color.c666666));

			name2.setTextColor(getResources().getColor(R.color.c666666));

			content1.setTextColor(getResources().getColor(R.color.c666666));
			content2.setTextColor(getResources().getColor(R.color.c666666));

			line1.setBackgroundColor(getResources().getColor(R.color.d9d9d9));

			line2.setBackgroundColor(getResources().getColor(R.color.d9d9d9));

			line4.setBackgroundColor(getResources().getColor(R.color.d9d9d9));

		}

	}

	@Override
	protected void onResume() {
		// Fetching here rather than in `onCreate` reloads the detail on first display and on every
		// return from the comment, message or invite screens.
		initNetWork();
		super.onResume();
	}

	private void initNetWork() {
		RequestApi request = new RequestApi();
		// The callback parses the whole response with fastjson into `PempetitionItem`; if parsing
		// throws, `pem` keeps its previous value and the stack trace is only printed. Errors are
		// only printed, not shown to the user.
		request.getData(url, mContext, map, new NetWorkInterface() {

			@Override
			public void Result(String result) {
				try {
					pem = JSON.parseObject(result,
							PempetitionItem.class);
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

	/**
	 * 初始化布局文件
	 */
	private void initView() {

		// Extra "obj" is the game id; extra "obj1" names the calling screen, and when it equals
		// "我的赛程" the right title view is hidden, otherwise it reads "我的预定".
		gameId = getIntent().getStringExtra("obj");
		if (getIntent().getStringExtra("obj1").equals("我的赛程")) {
			setTv_right(false);
		} else {
			setTv_right(true);
			setTv_right("我的预定");
		}

		// Put once here; every later `initNetWork` reuses this map unchanged.
		map.put("gameId", gameId);
		Back();
		wearch_ll = (RelativeLayout) findViewById(R.id.fit_item_wearch_ll);
		grid = (MyGridView) findViewById(R.id.fit_item_grid);

		time = (TextView) findViewById(R.id.fit_item_time);
		addressDetil = (TextView) findViewById(R.id.fit_item_addressDetil);
		number = (TextView) findViewById(R.id.fit_item_number);
		ballNumber = (TextView) findViewById(R.id.fit_item_ballNumber);
		money = (TextView) findViewById(R.id.fit_item_money);
		address = (TextView) findViewById(R.id.fit_item_address);
		ballType = (TextView) findViewById(R.id.fit_item_ballType);
		ballSize = (TextView) findViewById(R.id.fit_item_ballSize);
		ballMenSize = (TextView) findViewById(R.id.fit_item_ballmenSize);
		dimianType = (TextView) findViewById(R.id.fit_item_dimianType);
		stopCal = (TextView) findViewById(R.id.fit_item_stopCal);
		other = (TextView) findViewById(R.id.fit_item_other);
		framelayout= (FrameLayout) findViewById(R.id.fit_item_framelayout);
		imgBig = (FrameLayout) findViewById(R.id.fit_item_imgBig);
		img = (ImageView) findViewById(R.id.fit_item_img);
		imgNumber = (TextView) findViewById(R.id.fit_item_img_number);
		name1 = (TextView) findViewById(R.id.fit_item_name1);
		name2 = (TextView) findViewById(R.id.fit_item_name2);
		content1 = (TextView) findViewById(R.id.fit_item_content1);
		content2 = (TextView) findViewById(R.id.fit_item_content2);
		tv_canjia=(TextView) findViewById(R.id.fit_item_caijia_tv);

		touxiang1 = (RoundImageView) findViewById(R.id.fit_item_touxiang1);
		touxiang2 = (RoundImageView) findViewById(R.id.fit_item_touxiang2);

		liuyan1 = (LinearLayout) findViewById(R.id.fit_item_liuyan1);
		liuyan2 = (LinearLayout) findViewById(R.id.fit_item_liuyan2);
		liujuhua = (LinearLayout) findViewById(R.id.fit_item_liujuhua);
		canjia = (LinearLayout) findViewById(R.id.fit_item_canjia);
		liuyan = (LinearLayout) findViewById(R.id.fit_item_liuyan);

		allComment = (LinearLayout) findViewById(R.id.fit_item_allComment);
		yaoqing = (LinearLayout) findViewById(R.id.fit_item_yaoqing);
		ce = (LinearLayout) findViewById(R.id.fit_item_ce);
		ce1 = findViewById(R.id.fit_item_ce1);
		ce2 = (TextView) findViewById(R.id.ce2);
		ce3 = (TextView) findViewById(R.id.ce3);
		ce4 = (LinearLayout) findViewById(R.id.ce4);
		ce5 = (LinearLayout) findViewById(R.id.ce5);
		ce6 = (TextView) findViewById(R.id.ce6);
		bg = (LinearLayout) findViewById(R.id.fit_item_bg);
		line1 = findViewById(R.id.fit_item_line1);
		line2 = findViewById(R.id.fit_item_line2);
		line4 = findViewById(R.id.fit_item_line4);

		pingfen1 = (ImageView) findViewById(R.id.fit_item_pingfen1);
		pingfen2 = (ImageView) findViewById(R.id.fit_item_pingfen2);
		pingfen3 = (ImageView) findViewById(R.id.fit_item_pingfen3);

		// The order matters: index i of the rating loop drives `pingfen` i+1.
		pingfenList.add(pingfen1);
		pingfenList.add(pingfen2);
		pingfenList.add(pingfen3);

		moneyItem = (TextView) findViewById(R.id.fit_item_money_item);
		ballTypeItem = (TextView) findViewById(R.id.fit_item_ballType_item);
		ballSizeItem = (TextView) findViewById(R.id.fit_item_ballSize_item);
		ballMenSizeItem = (TextView) findViewById(R.id.fit_item_ballmenSize_item);
		dimianTypeItem = (TextView) findViewById(R.id.fit_item_dimianType_item);
		stopCalItem = (TextView) findViewById(R.id.fit_item_stopCal_item);
		otherItem = (TextView) findViewById(R.id.fit_item_other_item);
		// Listeners are registered once; what each click does still depends on `pem` and the label
		// set by the latest `initData`.
		tv_title_right.setOnClickListener(this);
		canjia.setOnClickListener(this);
		liuyan.setOnClickListener(this);
		allComment.setOnClickListener(this);
		yaoqing.setOnClickListener(this);
		imgBig.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// All cases read `pem`, so they rely on at least one detail response having been parsed.
		switch (v.getId()) {
		//大图图片
		case R.id.fit_item_imgBig:
			 
			// The picture list is copied into a `String[]` because the pager receives it as the
			// string array extra "img"; e.g. two URLs give an array of length 2. With no pictures
			// the click does nothing.
			if (pem.getFoot().getImgs().size() != 0) {
					String[] strImg = new String[pem.getFoot().getImgs().size()];
					for (int j = 0; j < pem.getFoot().getImgs().size(); j++) {
						strImg[j] = pem.getFoot().getImgs().get(j);
				}
				Intent imageIntent = new Intent();
				imageIntent.setClass(mContext, ProImagePagerActivity.class);
				imageIntent.putExtra("img", strImg);
				startActivity(imageIntent);
			}
			break;
		// 查看所有评论
		case R.id.fit_item_allComment:
			// Opens the comment screen with the game id and start date as extras.
			Intent commentIntent=new Intent();
			commentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			commentIntent.setClass(mContext, Fit_CommentActivity.class);
			commentIntent.putExtra("gameId", pem.getFoot().getId());
			commentIntent.putExtra("startDate", pem.getFoot().getStartDate());
			startActivity(commentIntent);
			break;
			//邀请球友
		case R.id.fit_item_yaoqing:
			// Passes the whole game object to the invite screen through `SetIntent`.
			SetIntent.getIntents(YaoQingFriendActivity.class, mContext,pem.getFoot());
			break;
		//是否参加
		case R.id.fit_item_canjia:
			// The action is chosen by the button's current label text, which `initData` sets, so
			// the strings compared below must match those labels exactly.
			map_jiaru.clear();
			map_jiaru.put("gameId", pem.getFoot().getId()
					+ "");
			map_jiaru.put("stimes", pem.getFoot().getStartDate());
			map_jiaru.put("showTime", pem.getFoot().getShowTime());
			map_jiaru.put("endTime", pem.getFoot().getEndTime());
			map_jiaru.put("number", pem.getFoot().getNumber());
			
			// Leaving needs confirmation: the listener registered with 1 sends the leave request,
			// and the one registered with 0 does nothing.
			if (tv_canjia.getText().toString().trim().equals("退出此局")) {

				MCPopDialog dialog = new MCPopDialog(mContext, 1,
						"你确定要退出球局吗?");
				dialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RequestApi request = new RequestApi();
						System.out.println("url_jiaru:" + url_jiaru);
						request.getData(url_jiaru, mContext,
								map_jiaru, new NetWorkInterface() {

							@Override
							public void Result(String resultSucc) {
								// A successful action reloads the detail, which resets the label
								// and `url_jiaru` to the new state.
								initNetWork();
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
				// Returning here keeps the later label checks from running for the same click.
				return;
			}
			// Joining is sent at once without a dialog, and it adds "bstype" from the price code,
			// e.g. 0 for a free game.
			if (tv_canjia.getText().toString().trim().equals("参加此局")) {
				map_jiaru.clear();
				map_jiaru.put("gameId", pem.getFoot().getId()
						+ "");
				map_jiaru.put("stimes", pem.getFoot().getStartDate());
				map_jiaru.put("showTime", pem.getFoot().getShowTime());
				map_jiaru.put("endTime", pem.getFoot().getEndTime());
				map_jiaru.put("number", pem.getFoot().getNumber());
				map_jiaru.put("bstype", pem.getFoot().getPrice()+"");
				System.out.println("url_jiaru:" + url_jiaru);
				RequestApi request = new RequestApi();
				request.getData(url_jiaru, mContext, map_jiaru,
						new NetWorkInterface() {

					@Override
					public void Result(String resultSucc) {
						initNetWork();
					}
					@Override
					public void Error(String requestError) {
						T.showShort(mContext, requestError);
					}
				});
				return;
			}
			// Confirming sends only `gameId` and `stimes`, after a dialog warning that a confirmed
			// player cannot leave afterwards.
			if (tv_canjia.getText().toString().trim().equals("还是想踢")) {
				map_jiaru.clear();
				map_jiaru.put("gameId", pem.getFoot().getId()
						+ "");
				map_jiaru.put("stimes", pem.getFoot().getStartDate());
				System.out.println("url_jiaru:" + url_jiaru);
				MCPopDialog dialog = new MCPopDialog(mContext, 1,
						"你还是想踢吗?\n确认了就不可以退出了");
				dialog.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RequestApi request = new RequestApi();
						request.getData(url_jiaru, mContext,
								map_jiaru, new NetWorkInterface() {

							@Override
							public void Result(String resultSucc) {
								initNetWork();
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
				return;
			}
			// A label matching none of the three does nothing.
			break;
			//留言
		case R.id.fit_item_liuyan:
			// Opens the message screen with the game id, start date and game number as extras.
			Intent liuyanIntent=new Intent();
			liuyanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			liuyanIntent.setClass(mContext, LiuJuhuaActivity.class);
			liuyanIntent.putExtra("gameId", pem.getFoot().getId());
			liuyanIntent.putExtra("stimes", pem.getFoot().getStartDate());
			liuyanIntent.putExtra("number", pem.getFoot().getNumber());
			startActivity(liuyanIntent);
			break;
		
		// Title-bar right view, shown only when not opened from the schedule screen; it opens
		// `MySaiChengActivity`.
		case R.id.tv_title_right:
			//我的预定
			SetIntent.getIntents(MySaiChengActivity.class, mContext);
			
			break;

		default:
			break;
		}

	}
}
