/*
 * Shows one league team's details, fetched by the id passed in the intent extra "obj", and routes
 * taps to related screens or a join request. initView binds views and reads the id in onCreate;
 * onResume then calls initNetWork, which requests the details on every return to the foreground.
 * Only when a response parses does initData fill the header, up to two messages and the member
 * grid. Until then league stays null, and the record and recent-activity taps ignore clicks. A
 * successful join closes this screen and the list screen.
 */
package com.zxy.footballcirlle.main.league;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.zxy.football.adapter.Adapter_Recommend_Item;
import com.zxy.football.base.LeagueItemList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
* @ClassName:ReCommendItemActivity
* @Description:自荐球队全部信息
*/
public class ReCommendItemActivity extends BaseActivity implements View.OnClickListener,Adapter_Recommend_Item.DeleteBallInterface{

	/**
	 * Sent as "leagueId" in the detail request and passed on to the comment, message and record
	 * screens.
	 */
	private String leagueId;
	
	private String url_caijia="http://app.example/api/lea/apply_league";
	/**
	 * Filled on each join tap and reused across taps.
	 */
	private Map<String,String> map_caijia=new HashMap<String,String>();
	
	private MyGridView grid,gird;
	private ImageView img,zuijing;//通过Picasso显示的头像
	private LinearLayout fullRecommend,canjia,liuyan,allComment,yaoqing,liujuhua,ce4,ce5;
	
	private TextView reakName,//真实球队名字
							rank,//等级
							teamName,//球队名字
							successNumber,//成功次数
							failNumber,//失败次数
							integarl,//积分
							totalRecord,name1,name2,content1,content2,tv_canjia;
	
	private RoundImageView touxiang1,touxiang2;
	private LinearLayout liuyan1,liuyan2,ce;
	private View ce1;
	
	private TextView  ce2,ce3, ballTypeItem,//球场类型
				ballSizeItem,//球场场面
				ballMenSizeItem,//选择出场人数
				dimianTypeItem,//球场地面
				moneyItem,//要求获得的球费
				otherItem,//其他要求
				stopCalItem,//停留时间
				
				ce6;
	private LinearLayout bg;
	
	private Adapter_Recommend_Item adapter;
	
	/**
	 * Null until the first detail response parses; replaced on each later response.
	 */
	private LeagueItemList league;
	private String url="http://app.example/api/lea/get_lea_Details";
	private Map<String,String> map=new HashMap<String,String>();

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only views are set up here; the detail request lives in onResume, so it repeats each
		// time the screen comes back.
		setContentView(R.layout.activity_recommend_item);
		super.onCreate(savedInstanceState);
		initView();
	}
	/**   
	    * @Title: initData   
	    * @Description: 设置数据      
	*/
	private void initData() {
		
		// The message section is hidden before each fill, so a reload that now has fewer messages
		// (say two before, none now) does not leave old rows showing.
		ce.setVisibility(View.GONE);
		liujuhua.setVisibility(View.GONE);
		liuyan1.setVisibility(View.GONE);
		ce1.setVisibility(View.GONE);
		liuyan2.setVisibility(View.GONE);
		
		// Each field sits in its own try, so one failing getter leaves that view unchanged and the
		// rest still fill.
		try {
			Picasso.with(mContext)
			.load(league.getLeague().getLeaImg())//需要显示的图片
			.placeholder(R.drawable.qiudui_touxiang)//没有显示成功，加载的占位图
			.config(Bitmap.Config.RGB_565)//工具设置采样大小
			.resize(480, 480)//设置图片的大小，采样大小的大小
			.into(img);//目标ImageView
			
		} catch (Exception e) {
		}
	
		try {
			reakName.setText(league.getLeague().getNameAbbre());
		} catch (Exception e) {
		}
		
		try {
			rank.setText( "Lv"+league.getLeague().getRank());//等级
		} catch (Exception e) {
		}
		
		try {
			teamName.setText(league.getLeague().getNameAbbre());//球队名字
		} catch (Exception e) {
		}
		
		try {
			// Four counts joined by slashes in the order screenings/win/flat/betray, e.g.
			// "10/6/2/2".
			successNumber.setText(league.getLeague().getScreenings()+"/"+league.getLeague().getWin()+"/"+league.getLeague().getFlat()+"/"+league.getLeague().getBetray());//成功次数
		} catch (Exception e) {
		}
		
		try {
			// A relState of 0 hides the icon with INVISIBLE, keeping its layout space; any other
			// value shows it, with the same image either way.
			if(league.getLeague().getRelState()==0){
				zuijing.setVisibility(View.INVISIBLE);
				zuijing.setImageResource(R.drawable.tixing_dian);
			}else{
				zuijing.setVisibility(View.VISIBLE);
				zuijing.setImageResource(R.drawable.tixing_dian);
			}
		} catch (Exception e) {
		}
		
		try {
			failNumber.setText(league.getLeague().getWent()+"/"+league.getLeague().getLost()+"/"+league.getLeague().getNet());//失败次数
		} catch (Exception e) {
		}
		
		try {
			integarl.setText(league.getLeague().getRewards()+"");//积分
		} catch (Exception e) {
		}
		
		// This check is outside any try, so a null league or message list throws out of initData
		// into initNetWork's catch, which prints it and skips the member grid too.
		if(league.getLeague().getBoarry().size()>=1){//展示超级瞭望者，最多展示两个
			try {
				// An empty real name is shown as "未命名"; otherwise the name is shown as given.
				if("".equals(league.getLeague().getBoarry().get(0).getRealName())){//瞭望者名字
					name1.setText("未命名");
				}else{
					name1.setText(league.getLeague().getBoarry().get(0).getRealName());
				}

			} catch (Exception e) {}
			try {
				content1.setText(league.getLeague().getBoarry().get(0).getContent());//留言的内容
			} catch (Exception e) {}
			try {
				Picasso.with(mContext)
				.load(league.getLeague().getBoarry().get(0).getHeadImg())
				.placeholder(R.drawable.touxiang)
				.config(Bitmap.Config.RGB_565)//工具设置采样大小
				.resize(480, 480)//设置图片的大小，采样大小的大小
				.into(touxiang1);//目标ImageView
			} catch (Exception e) {
			}
			
			// The section is revealed only after the first message has been filled.
			ce.setVisibility(View.VISIBLE);
			liujuhua.setVisibility(View.VISIBLE);
			liuyan1.setVisibility(View.VISIBLE);
			
		}
		
		if(league.getLeague().getBoarry().size()>=2){
			
			try {
				if("".equals(league.getLeague().getBoarry().get(1).getRealName())){//瞭望者名字
					name2.setText("未命名");
				}else{
					name2.setText(league.getLeague().getBoarry().get(1).getRealName());
				}
			} catch (Exception e) {}
			try {
				content2.setText(league.getLeague().getBoarry().get(1).getContent());//留言的内容
			} catch (Exception e) {}
			try {
				Picasso.with(mContext)
				.load(league.getLeague().getBoarry().get(1).getHeadImg())
				.placeholder(R.drawable.touxiang)
				.config(Bitmap.Config.RGB_565)//工具设置采样大小
				.resize(480, 480)//设置图片的大小，采样大小的大小
				.into(touxiang2);//目标ImageView
			} catch (Exception e) {
			}
			
			// A second message also reveals the divider ce1 between the two rows.
			ce1.setVisibility(View.VISIBLE);
			liuyan2.setVisibility(View.VISIBLE);
		}
		
		// A new adapter is built on every load from the members and their tags, with this screen
		// as its delete callback.
		adapter=new Adapter_Recommend_Item(mContext, league.getLeague().getPerson(),league.getLeague().getTeamerTag(),this);
		grid.setAdapter(adapter);
		
	}
	
	
	@Override
	protected void onResume() {
		// The request starts before super.onResume, and its answer arrives later through the
		// callback.
		initNetWork();
		super.onResume();
	}
	/**   
	    * @Title: initNetWork   
	    * @Description: 获取联赛球队详情      
	*/
	private void initNetWork() {
		
		map.put("leagueId", leagueId);
		RequestApi request=new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() {
			@Override
			public void Result(String resultSucc) {
				try {
					// Parsing and filling share one try, so exceptions raised while filling views
					// are printed here as well.
					league=JSON.parseObject(resultSucc, LeagueItemList.class);
					initData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void Error(String requestError) {
				System.out.println(requestError);
			}
		});
		
	}
	private void initView() {
		leagueId=getIntent().getStringExtra("obj");
		
		Back();
		setTitle("示例联盟球队");
		// The search icon the base title bar offers is hidden on this screen.
		iv_title_right.setVisibility(View.GONE);
		
		grid=(MyGridView) findViewById(R.id.recommend_item_grid);
		
		img=(ImageView) findViewById(R.id.recommend_item_img);//通过Picasso显示的头像
		fullRecommend=(LinearLayout) findViewById(R.id.recommend_item_record);
		
		reakName=(TextView) findViewById(R.id.recommend_item_name);//真实球队名字
		rank=(TextView) findViewById(R.id.recommend_item_grade);//等级
		teamName=(TextView) findViewById(R.id.recommend_item_teamName);//球队名字
		successNumber=(TextView) findViewById(R.id.recommend_item_successNumber);//成功次数
		failNumber=(TextView) findViewById(R.id.recommend_item_failNumber);//失败次数
		integarl=(TextView) findViewById(R.id.recommend_item_integarl);//积分
		totalRecord=(TextView) findViewById(R.id.recommend_item_totalRecord);
		name1=(TextView) findViewById(R.id.fit_item_name1);
		name2=(TextView) findViewById(R.id.fit_item_name2);
		content1=(TextView) findViewById(R.id.fit_item_content1);
		content2=(TextView) findViewById(R.id.fit_item_content2);
		tv_canjia=(TextView) findViewById(R.id.fit_item_caijia_tv);
		
		touxiang1=(RoundImageView) findViewById(R.id.fit_item_touxiang1);
		touxiang2=(RoundImageView) findViewById(R.id.fit_item_touxiang2);
		
		liuyan1=(LinearLayout) findViewById(R.id.fit_item_liuyan1);
		liuyan2=(LinearLayout) findViewById(R.id.fit_item_liuyan2);
		liujuhua=(LinearLayout) findViewById(R.id.fit_item_liujuhua);
		
		canjia=(LinearLayout) findViewById(R.id.fit_item_canjia);
		liuyan=(LinearLayout) findViewById(R.id.fit_item_liuyan);
		allComment=(LinearLayout) findViewById(R.id.fit_item_allComment);
		yaoqing=(LinearLayout) findViewById(R.id.fit_item_yaoqing);
		
		ce=(LinearLayout) findViewById(R.id.fit_item_ce);
		ce1=findViewById(R.id.fit_item_ce1);
		ce2=(TextView) findViewById(R.id.ce2);//竖的线
		ce3=(TextView) findViewById(R.id.ce3);
		ce4=(LinearLayout) findViewById(R.id.ce4);//竖的线
		ce5=(LinearLayout) findViewById(R.id.ce5);
		ce6=(TextView) findViewById(R.id.ce6);
		
		bg=(LinearLayout) findViewById(R.id.fit_item_bg);
	
		zuijing=(ImageView) findViewById(R.id.recommend_item_zuijing);
		
		fullRecommend.setOnClickListener(this);
		canjia.setOnClickListener(this);
		zuijing.setOnClickListener(this);
		allComment.setOnClickListener(this);
		liuyan.setOnClickListener(this);
		totalRecord.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.fit_item_allComment://全部留言
			SetIntent.getIntents(League_CommentActivity.class, mContext, leagueId);
			break;
			
		case R.id.recommend_item_record:////点进去查看战绩和比赛场次
			if(league==null){//详情未到
				break;
			}
			// Only an iscom value of 1 opens the record screen, passing the team id and short
			// name; any other value shows a toast.
			if(league.getLeague().getIscom()==1){
				SetIntent.getIntents(FullRecordActivity.class, mContext, leagueId,league.getLeague().getNameAbbre());
			}else{
				T.showShort(mContext, "你还不是他们队的一份子");
			}
			
			break;
		
		case R.id.fit_item_liuyan://联赛球队审核留言
			SetIntent.getIntents(LiuJuhua_LeagueActivity.class, mContext, leagueId);//留言联赛
			break;
			
		case R.id.fit_item_canjia://参加联赛
			
			// Before details arrive league is null, so the put is skipped and the request goes out
			// with whatever leagueId map_caijia already holds.
			try {
				map_caijia.put("leagueId", league.getLeague().getId());//球队的Id
			} catch (Exception e) {
			}
			map_caijia.put("context", T.EncodingCnString("我要加入"));//申请留言
			
			RequestApi request1=new RequestApi();
			request1.getData(url_caijia, mContext, map_caijia, new NetWorkInterface() {
				@Override
				public void Result(String resultSucc) {
					// A successful join closes this screen and the list screen through
					// ReCommendActivity.instance, which is set when that list opens.
					finish();
					ReCommendActivity.instance.finish();
				}
				@Override
				public void Error(String requestError) {
					
					// The server or network error text is shown as a toast, and the screen stays
					// open.
					T.showShort(mContext, requestError);
				}
			});
			
			break;
		case R.id.recommend_item_zuijing://球队动态
			
			if(league==null){//详情未到
				break;
			}
			if(league.getLeague().getIscom()==1){
				// This screen gets the id from the loaded details, not the intent's leagueId.
				SetIntent.getIntents(ZuiJingSaiShiActivity.class, mContext,league.getLeague().getId());
			}else{
				T.showShort(mContext, "你还不是他们队的一份子");
			}
			
			break;
		case R.id.recommend_item_totalRecord://总榜
			SetIntent.getIntents(ZongBangActivity.class, mContext);
			break;
		default:
			break;
		}
	}

	
	/**
	 * Taps on the grid's delete callback change nothing here.
	 */
	@Override
	public void delete(String userId) {
		
	}

}
