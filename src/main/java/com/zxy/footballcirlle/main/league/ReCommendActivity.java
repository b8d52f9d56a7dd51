/*
 * Shows a pageable, searchable list of league teams and opens a team's detail screen when a row is
 * tapped. netWork sends the current map of parameters with the page number, and its callback
 * either replaces or extends list depending on index. Pull-to-refresh and a confirmed search reset
 * paging to page 1 with index 1, and load-more advances pager with index 2. The static instance
 * field lets the detail screen close this list after a successful join.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_League_Recommend;
import com.zxy.football.base.Recommend;
import com.zxy.football.base.Recommend_List;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReCommendActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	
	/**
	 * Set in initView, so it points at the most recently created list screen.
	 */
	public static ReCommendActivity instance;
	private String url="http://app.example/api/lea/to_league_list";
	
	/**
	 * Kept for the life of the screen, so a nameAbbre filter set by a search is also sent by later
	 * refresh and load-more requests.
	 */
	private Map<String,String> map=new HashMap<String,String>();//请求参数
	private PullAndLoadListView lv;
	/**
	 * index 1 replaces list with the page's rows; index 2 appends them; pager is the page number
	 * sent to the server.
	 */
	private int index=1,pager=1;//区分是刷新数据，还是追加数据
	private Adapter_League_Recommend adapter;
	private List<Recommend> list=new ArrayList<Recommend>();
	private Recommend_List recommend_list;
	private String name="";//搜索联赛
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recommend);
		super.onCreate(savedInstanceState);
		// initView has to run before refresh and netWork, because both use lv, which it assigns.
		initView();
		initData();
		refresh();
		netWork();
	}
	/**   
	    * @Title: initData   
	    * @Description: 设置搜索      
	*/
	private void initData() {
		iv_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				et_title.setHint("搜索联赛球队");
				tv_title_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				tv_title_right.setText("确定");
				iv_title_right.setVisibility(View.GONE);
				ll_title_centent.setVisibility(View.GONE);
				tv_title_right.setVisibility(View.VISIBLE);
				ll_title_centent1.setVisibility(View.VISIBLE);
			}
		});
		
		tv_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_title_right.setVisibility(View.VISIBLE);
				ll_title_centent.setVisibility(View.VISIBLE);
				tv_title_right.setVisibility(View.GONE);
				ll_title_centent1.setVisibility(View.GONE);
				
				// The text is read and stored in map even when it is empty, but only a non-empty
				// search resets paging and sends a request.
				name=et_title.getText().toString().trim();
				map.put("nameAbbre", T.EncodingCnString(name));
				et_title.setText("");
				
				if(name.trim().length()!=0) {
					recommend_list=null;
					pager=1;
					index=1;
					netWork();
				}
				
			}
		});
		
	}
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	/**   
	    * @Title: 网络请求   
	*/
	private void netWork() {
		
		// After a first response, a page past the total is not requested: with totalPages 3, a
		// fourth load-more sets pager to 4 and only the toast appears.
		if(recommend_list!=null&&recommend_list.getTotalPages()<pager){
			T.showShort(mContext, "暂无");
		}else {
			
			map.put("pager", pager+"");
			
			System.out.println(url+"?"+"pager="+map.get("pager")+"&name="+map.get("name"));
			
			RequestApi request=new RequestApi();
			request.getData(url, mContext, map, new NetWorkInterface() {

				@Override
				public void Result(String resultSucc) {
					try {
						// Kept in its own try, so a parse error is printed and the list update
						// below still runs against whatever recommend_list then holds.
						recommend_list=JSON.parseObject(resultSucc,Recommend_List.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try {
						
						if(index==1){
							list=recommend_list.getArrays();
						}else{
							list.addAll(recommend_list.getArrays());
						}
						
						// The adapter is built on the first response; later responses hand it the
						// new list and redraw.
						if(adapter==null){
							adapter=new Adapter_League_Recommend(mContext, list);
							lv.setAdapter(adapter);
						}else{
							adapter.setObj(list);
							adapter.notifyDataSetChanged();
						}
					
					} catch (Exception e) {}
					
				}
				@Override
				public void Error(String requestError) {
					System.out.println(requestError);
				}
			});
		}
		// Both indicators are cleared on either branch, right after the request is started.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
		
	}
	/**   
	    * @Title: refresh   
	    * @Description: 设置刷新和加载更多      
	*/
	private void refresh() {
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				recommend_list=null;
				pager=1;
				index=1;
				netWork();
			}
		});
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				pager++;
				index=2;
				netWork();
			}
		});
	}
	/**   
	    * @Title: initView   
	    * @Description: 初始化控件      
	*/
	private void initView() {
		instance=this;
		Back();
		setTitle("找球队自荐");
		iv_title_right.setVisibility(View.VISIBLE);
		iv_title_right.setImageResource(R.drawable.top_right_seach);
		
		lv=(PullAndLoadListView) findViewById(R.id.league_recommend_lv);
		lv.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// The clicked position is shifted down by one, so position 1 opens list entry 0.
		SetIntent.getIntents(ReCommendItemActivity.class, mContext,list.get(position-1).getId());
		
	}
}
