/*
 * Lists all messages left on one game, page by page, with pull-to-refresh and load-more. The game
 * id and start date come from the launching intent, and the start date is turned into epoch
 * seconds. Those seconds are sent with the page number on each request. Each reply is parsed with
 * fastjson into a CommentALl, whose rows are appended to list, the list behind
 * Adapter_Fit_Comment. A refresh starts over from page 1 with a new list and adapter, while
 * load-more advances pager and appends.
 */
package com.zxy.footballcirlle.main.fit;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Fit_Comment;
import com.zxy.football.base.BoardArray;
import com.zxy.football.base.CommentALl;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.DateUtils;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullAndLoadListView.OnLoadMoreListener;
import com.zxy.utils.PullToRefreshListView.OnRefreshListener;
import com.zxy.utils.RequestApi;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fit_CommentActivity extends BaseActivity {
	private PullAndLoadListView lv;
	private long time;
	private String startDate;
	private String url = "http://app.example/api/foot/all_game_board";
	private CommentALl comment;// 请求的数据
	/** 网络请求总参数集合 */
	private Map<String, String> map = new HashMap<String, String>();
	private Adapter_Fit_Comment adapter;
	private String gameId;
	/**
	 * 1-based page number sent as "pager"; load-more raises it by one and refresh sets it back to
	 * 1.
	 */
	private int pager = 1;
	private List<BoardArray> list = new ArrayList<BoardArray>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_fit_comment);
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	private void initData() {
		refresh();
		netWork();
		

	}

	private void initView() {
		Back();
		setTitle("全部留言");
		gameId= getIntent().getStringExtra("gameId");
		startDate = getIntent().getStringExtra("startDate");
		try {
			// verifyDateformString gives milliseconds, and dividing by 1000 leaves whole seconds,
			// e.g. 1,700,000,000,123 becomes 1,700,000,000. If parsing throws, time keeps its
			// default 0 and 0 is sent as "startDate".
			time = DateUtils.verifyDateformString(startDate)/1000L;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		lv= (PullAndLoadListView) findViewById(R.id.fit_comment_lv);
	}
	
	/**
	 * Parses d with DateUtils.parse and returns whole seconds since the epoch, dropping the
	 * milliseconds.
	 */
	public static Long getDateTotamp(String d) {
		Date date = DateUtils.parse(d);
		return date.getTime() / 1000L;
	}

	/**
	 *  刷新
	 */
	private void refresh() {
		lv.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				comment = null;// 清除数据
				adapter = null;
				// a new list: the shown adapter keeps its own until the reply binds a new one
				list = new ArrayList<BoardArray>();
				pager = 1;
				netWork();
			
			}
		});
		lv.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				pager = pager + 1;
				netWork();
			}

		});
	}
	/**
	 * 网络请求数据
	 */
	private void netWork() {
		map.put("pager", pager + "");
		map.put("gameId", gameId);
		map.put("startDate", time+"");
		// Sends a request only for the first load or for a page within the last reply's total.
		// E.g. with totalPages 3, pager 3 is fetched but pager 4 sends nothing.
		if (comment == null || comment.getTotalPages() >= pager) {
			/** 网络请求工具 */
		RequestApi	request = new RequestApi();
			request.getData(url, mContext, map, new NetWorkInterface() {
				@Override
				public void Result(String result) {
					try{
						comment = JSON.parseObject(result, CommentALl.class);
					}catch(Exception e){
						e.printStackTrace();
						return;// comment still holds the previous page, which must not be added again
					}
					try{
						list.addAll(comment.getArray());
					

						// adapter is null on the first load and after a refresh, so a new adapter
						// is bound then. Otherwise the existing adapter is handed list again and
						// redrawn.
						if (adapter == null) {
							adapter = new Adapter_Fit_Comment(mContext, list);
							lv.setAdapter(adapter);
						} else {
							adapter.setObj(list);
							adapter.notifyDataSetChanged();
						}
					}catch(Exception e){
					}
				}
				
				@Override
				public void Error(String error) {
					System.out.println(error);
				}
			});
		}
		// Both calls run right after the request is started, whether or not the page limit stopped
		// it.
		lv.onRefreshComplete();
		lv.onLoadMoreComplete();
	}

}
