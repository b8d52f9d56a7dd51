/*
 * Invites friends into a game, with the Foot passed as "obj" supplying the game id and start date.
 * The selected friends live in the static list A.list_friend. initView clears that list, the
 * friend picker fills it, and onResume shows it each time the screen comes back, with a count out
 * of 6. Submitting joins the user ids with '/' and sends them along with the quannei toggle, and
 * on success the shared list is cleared again.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zxy.football.adapter.Adapter_YaoQingFriend;
import com.zxy.football.base.A;
import com.zxy.football.base.Foot;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MyListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请球友：为球局里选中的球友占位（最多6个）
 */
public class YaoQingFriendActivity extends BaseActivity implements View.OnClickListener {
	private TextView yaoqing, number, tijiao;
	private MyListView lv;
	private LinearLayout quannei;
	private ImageView iv_quannei;
	private Adapter_YaoQingFriend adapter;
	private Foot foot;
	private String url = "http://app.example/api/foot/friends_Occp";
	private Map<String, String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_yaoqingfriend);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onResume() {
		// 从选择好友页面返回时显示选中的球友
		if (adapter == null) {
			// The adapter is created once; later resumes hand it the same list and refresh it.
			adapter = new Adapter_YaoQingFriend(mContext, A.list_friend);
			lv.setAdapter(adapter);
		} else {
			adapter.setObj(A.list_friend);
			adapter.notifyDataSetChanged();
		}
		number.setText(A.list_friend.size() + "/6");
		super.onResume();
	}

	private void initView() {
		Back();
		setTitle("邀请球友");
		foot = (Foot) getIntent().getSerializableExtra("obj");
		// Clears selections left from an earlier visit; onCreate runs before the first onResume
		// reads the list.
		A.list_friend.clear();
		yaoqing = (TextView) findViewById(R.id.yaoqing_yaoqing);
		number = (TextView) findViewById(R.id.yaoqingfriend_number);
		lv = (MyListView) findViewById(R.id.yaoqingfriend_lv);
		quannei = (LinearLayout) findViewById(R.id.yaoqing_quannei_ll);
		iv_quannei = (ImageView) findViewById(R.id.yaoqing_quannei_iv);
		tijiao = (TextView) findViewById(R.id.yaoqing_tijiao);
		yaoqing.setOnClickListener(this);
		quannei.setOnClickListener(this);
		tijiao.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yaoqing_yaoqing:
			SetIntent.getIntents(SelectFriendActivity.class, mContext);
			break;
		case R.id.yaoqing_quannei_ll:
			// The tag holds the toggle state as "1" or "0"; any other value, including no tag,
			// counts as off and switches to on.
			if ("1".equals(iv_quannei.getTag())) {
				iv_quannei.setImageResource(R.drawable.yaoqing_weixuanzhong);
				iv_quannei.setTag("0");
			} else {
				iv_quannei.setImageResource(R.drawable.yaoqing_xuanzhong);
				iv_quannei.setTag("1");
			}
			break;
		case R.id.yaoqing_tijiao:
			if (A.list_friend.size() == 0) {
				T.showShort(mContext, "请选择球友");
				// Returns rather than breaking, so no request is sent.
				return;
			}
			String frIdms = "";
			for (int i = 0; i < A.list_friend.size(); i++) {
				// Each id gets a trailing '/' that the substring below drops; ids 5 and 9 give
				// "5/9/" and then "5/9". The size check above ensures there is a character to
				// drop.
				frIdms += A.list_friend.get(i).getUserId() + "/";
			}
			map.put("gameId", foot.getId());
			map.put("stimes", foot.getStartDate());
			map.put("frIdms", frIdms.substring(0, frIdms.length() - 1));
			map.put("quannei", iv_quannei.getTag().toString());
			RequestApi request = new RequestApi();
			request.getData(url, mContext, map, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					T.showShort(mContext, "邀请成功");
					// Cleared so that the next screen using the shared list starts empty.
					A.list_friend.clear();
					finish();
				}

				@Override
				public void Error(String requestError) {
					T.showShort(mContext, requestError);
				}
			});
			break;
		default:
			break;
		}
	}
}
