/*
 * Loads one match record by id and shows its date, time, venue, both team names, scores and
 * crests. Three tab fragments (friends, pictures, videos) share one container. Each onResume posts
 * the id again. A parsed Record is bound by initData: the first pass creates the fragments and
 * shows only the friends tab, and later passes push fresh lists into the existing fragments. Tab
 * clicks switch fragments only when the record's sign is "true"; otherwise a toast appears.
 */
package com.zxy.footballcirlle.main.league;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.zxy.football.base.Record;
import com.zxy.football.fragment.Fragment_League_BallFriend;
import com.zxy.football.fragment.Fragment_League_GamePictrue;
import com.zxy.football.fragment.Fragment_League_GameVideo;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MyScrollView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

public class FullRecordItemActivity extends BaseActivity implements
		View.OnClickListener {

	private String url = "http://backend.example/api/lea/team_league_record_detail";
	private Map<String, String> map = new HashMap<>();
	/**
	 * Holds the last parsed detail; both initData and onClick read it.
	 */
	private Record record;
	private TextView ballFriend, gamePicture, gameVideo, name1, name2, score1,
			score2, week, time, timeHour, address, addressDetil;
	private String Id = "";
	private String nameAbbre = "";
	private FragmentManager fm;
	private Fragment_League_BallFriend Fball;
	private Fragment_League_GamePictrue Fpictrue;
	private Fragment_League_GameVideo Fvideo;
	private int index = 1;
	private RoundImageView img1, img2;
	private Animation showAnim;
	private Animation hideAnim;
	private LinearLayout animLayout;
	private MyScrollView gone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_full_record_item);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onResume() {
		// Refetching on every resume keeps the detail and the fragment lists current after
		// returning to this screen.
		NetWork();
		super.onResume();
	}

	private void NetWork() {
		// Id comes from the "obj" extra read in initView; the key is overwritten on each call.
		map.put("Id", Id);
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				try {
					record = JSON.parseObject(resultSucc, Record.class);
				} catch (Exception e) {
				}
				// initData runs even if parsing threw. In that case record keeps its previous
				// value; before the first successful parse there is none, and the screen stays hidden.
				if (record == null) {
					return;
				}
				initData();
			}

			@Override
			public void Error(String requestError) {
				System.out.println(requestError);
			}
		});
	}

	private void initData() {
		// The scroll view holding the detail becomes visible only here, once a record is bound.
		gone.setVisibility(View.VISIBLE);
		// Each field is set inside its own try, so a failing getter or view leaves the other
		// fields still filled.
		try {
			time.setText(record.getDates());
		} catch (Exception e) {
		}
		try {
			timeHour.setText(record.getLeasTime());
		} catch (Exception e) {
		}
		try {
			week.setText(record.getWeek());
		} catch (Exception e) {
		}
		try {
			address.setText(record.getPlaceName());
		} catch (Exception e) {
		}
		try {
			addressDetil.setText(record.getSpecAddress());
		} catch (Exception e) {
		}
		try {
			name1.setText(record.getAname());
		} catch (Exception e) {
		}
		try {
			name2.setText(record.getBname());
		} catch (Exception e) {
		}
		try {
			// Concatenating with "" turns the score into text, so setText receives a string
			// whatever type the getter returns.
			score1.setText(record.getaScore() + "");
		} catch (Exception e) {
		}
		try {
			score2.setText(record.getbScore() + "");
		} catch (Exception e) {
		}
		try {
			// Crests are decoded as RGB_565 at 480x480 to limit memory; the placeholder shows
			// until the image loads.
			Picasso.with(mContext).load(record.getaImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480)
					.placeholder(R.drawable.qiudui_touxiang).into(img1);
		} catch (Exception e) {
		}
		try {
			Picasso.with(mContext).load(record.getbImg())
					.config(Bitmap.Config.RGB_565).resize(480, 480)
					.placeholder(R.drawable.qiudui_touxiang).into(img2);
		} catch (Exception e) {
		}

		// The three fragments are always created together, so a null Fball marks the first bind
		// for all of them.
		if (Fball == null) {
			Fball = new Fragment_League_BallFriend(record.getLisarry());
			Fpictrue = new Fragment_League_GamePictrue(record.getImgs());
			Fvideo = new Fragment_League_GameVideo(record.getVideoArray());
			fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// All three fragments are added to the same container and hidden, then only the
			// friends fragment is shown, all in one transaction, so the user never sees them
			// stacked.
			ft.add(R.id.full_record_item_framelayout, Fball)
					.add(R.id.full_record_item_framelayout, Fpictrue)
					.add(R.id.full_record_item_framelayout, Fvideo)
					.hide(Fball).hide(Fpictrue).hide(Fvideo).show(Fball)
					.commit();

			// The highlight matches the tab shown first, the friends tab.
			ballFriend.setBackgroundColor(getResources().getColor(
					R.color.title_color1));
			ballFriend.setTextColor(getResources().getColor(R.color.white));
		} else {
			// Later replies update the fragments already added, so no duplicate fragments go into
			// the container.
			Fball.setLisarry(record.getLisarry());
			Fpictrue.setList(record.getImgs());
			Fvideo.setVideoArray(record.getVideoArray());
		}
	}

	private void initView() {
		Id = getIntent().getStringExtra("obj");
		nameAbbre = getIntent().getStringExtra("obj1");
		Back();
		// The league abbreviation titles the screen when the caller passed "obj1"; otherwise a
		// fixed title is used.
		if (nameAbbre != null) {
			setTitle(nameAbbre + "全纪录");
		} else {
			setTitle("比赛明细");
		}
		ballFriend = (TextView) findViewById(R.id.full_record_item_ballFriend);
		gamePicture = (TextView) findViewById(R.id.full_record_item_gamePictrue);
		gameVideo = (TextView) findViewById(R.id.full_record_item_gameVideo);

		animLayout = (LinearLayout) findViewById(R.id.anim);
		name1 = (TextView) findViewById(R.id.full_record_item_name1);
		name2 = (TextView) findViewById(R.id.full_record_item_name2);
		score1 = (TextView) findViewById(R.id.full_record_item_score1);
		score2 = (TextView) findViewById(R.id.full_record_item_score2);
		week = (TextView) findViewById(R.id.full_record_item_week);
		time = (TextView) findViewById(R.id.full_record_item_time);
		timeHour = (TextView) findViewById(R.id.full_record_item_timeHour);
		address = (TextView) findViewById(R.id.full_record_item_address);
		addressDetil = (TextView) findViewById(R.id.full_record_item_addressDetil);

		img1 = (RoundImageView) findViewById(R.id.full_record_item_img1);
		img2 = (RoundImageView) findViewById(R.id.full_record_item_img2);
		gone = (MyScrollView) findViewById(R.id.full_record_item_gone);
		ballFriend.setOnClickListener(this);
		gamePicture.setOnClickListener(this);
		gameVideo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Comparing from the literal keeps a null sign from throwing; any value other than "true"
		// blocks tab switching and shows the toast.
		if ("true".equals(record.getSign())) {
			fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Every click hides all three fragments first, so the case below leaves exactly one
			// showing.
			ft.hide(Fball).hide(Fpictrue).hide(Fvideo);
			switch (v.getId()) {
			case R.id.full_record_item_ballFriend:
				// All three tabs are reset to white with grey text before the chosen tab gets the
				// highlight colours.
				defalutColor();
				ft.show(Fball);
				ballFriend.setBackgroundColor(getResources().getColor(
						R.color.title_color1));
				ballFriend.setTextColor(getResources().getColor(R.color.white));
				break;
			case R.id.full_record_item_gamePictrue:
				defalutColor();
				ft.show(Fpictrue);
				gamePicture.setBackgroundColor(getResources().getColor(
						R.color.title_color1));
				gamePicture.setTextColor(getResources().getColor(R.color.white));
				break;
			case R.id.full_record_item_gameVideo:
				defalutColor();
				ft.show(Fvideo);
				gameVideo.setBackgroundColor(getResources().getColor(
						R.color.title_color1));
				gameVideo.setTextColor(getResources().getColor(R.color.white));
				break;
			}

			ft.commit();
		} else {
			T.showShort(mContext, "必须点评至少两位球友");
		}
	}

	private void defalutColor() {
		ballFriend.setBackgroundColor(getResources().getColor(R.color.white));
		gamePicture.setBackgroundColor(getResources().getColor(R.color.white));
		gameVideo.setBackgroundColor(getResources().getColor(R.color.white));

		ballFriend.setTextColor(getResources().getColor(R.color.c666666));
		gamePicture.setTextColor(getResources().getColor(R.color.c666666));
		gameVideo.setTextColor(getResources().getColor(R.color.c666666));

	}

}
