/*
 * Shows a friend picker: a grid of friend labels above a pull-to-refresh, load-more list of
 * friends fetched page by page. Resume, pull-down and load-more all set friendll, pager and index
 * and then call initData, which sends the label request and, when more pages remain, the friend
 * request. index tells the friend callback whether to replace or append to list. Tapping a friend
 * row reaches getObj through the adapter, which toggles that friend in the shared A.list_friend
 * collection. Label taps and the more-labels text open AllLaber_LeagueActivity, and the title's
 * right button closes the page.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Friend_Grid;
import com.zxy.football.adapter.Adapter_Select_Friend1;
import com.zxy.football.adapter.Adapter_Select_Friend2;
import com.zxy.football.base.A;
import com.zxy.football.base.Friend;
import com.zxy.football.base.FriendLaberList;
import com.zxy.football.base.FriendList;
import com.zxy.football.base.FriendListList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MyGridView;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择好友页面
 */
@SuppressWarnings("unused")
public class SelectFriendActivity extends BaseActivity implements Adapter_Select_Friend2.selectF {

    private PullAndLoadListView lv;
    // 获取好友标签列表API
    private String url_laber = "http://app.example/api/friend/u_tag_name_list";
    /**
     * Nothing in this class adds entries, so the label request goes out with an empty parameter
     * map.
     */
    private Map<String, String> map_laber = new HashMap<String, String>();
    // 获取好友列表API
    private String url_friend = "http://app.example/api/friend/all_friend_abc";
    /**
     * Holds a single "pager" entry, overwritten before each friend request.
     */
    private Map<String, String> map_friend = new HashMap<String, String>();
    // 好友标签盒子
    private FriendLaberList laberlist;
    // 好友盒子
    private FriendListList friendll;
    /**
     * Created on the first friend result and reused; later results swap its data through setObj.
     */
    private Adapter_Select_Friend1 adapter;
    /**
     * Rebuilt on every label result.
     */
    private Adapter_Friend_Grid adapter_grid;
    // 好友标签gridview
    private MyGridView gv;
    // 加载更多标签
    private TextView moreLaber;
    // 加载方式：1 刷新，2 加载更多
    private int index = 1;
    //好友列表
    private List<FriendList> list = new ArrayList<FriendList>();
    //page
    private int pager = 1;

    @SuppressWarnings("static-access")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_selectfriend);
        super.onCreate(savedInstanceState);
        initView();
        // refresh attaches listeners to lv, so it must run after initView assigns lv; the first
        // data load happens in onResume.
        refresh();

    }

    // 获取网络数据
    @Override
    protected void onResume() {
        // This reloads labels and friends every time the page returns to the foreground, including
        // after the label page closes, from page 1, as a refresh does.
        friendll = null;
        pager = 1;
        index = 1;
        initData();
        super.onResume();
    }

    private void refresh() {
        // 下拉刷新
        lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Clearing friendll skips the total-pages check in initData, so page 1 is always
                // requested.
                friendll = null;
                pager = 1;
                // index 1 makes the result replace the list instead of appending to it.
                index = 1;
                initData();
            }
        });
        // 上拉加载更多
        lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                index = 2;
                // For example, pager goes from 2 to 3, and initData requests page 3 unless
                // friendll reports fewer than 3 total pages.
                pager = pager + 1;
                initData();
            }
        });
    }


    private void initData() {

        //好友标签grideview网络请求
        RequestApi request = new RequestApi();
        // The label request is sent on every initData call, load-more included.
        request.getData(url_laber, mContext, map_laber, new NetWorkInterface() {

            @Override
            public void Result(String resultSucc) {
                try {
                    // On a parse failure laberlist keeps its previous value, which is null on the
                    // first load, so no new grid adapter is set.
                    laberlist = JSON.parseObject(resultSucc,
                            FriendLaberList.class);
                } catch (Exception e) {

                }
                // The third argument is the smaller of the label count and 3: five labels pass 3,
                // two labels pass 2.
                if (laberlist != null && laberlist.getArray().size() >= 3) {
                    adapter_grid = new Adapter_Friend_Grid(mContext, laberlist, 3);
                    gv.setAdapter(adapter_grid);
                } else if (laberlist != null) {
                    adapter_grid = new Adapter_Friend_Grid(mContext, laberlist, laberlist.getArray().size());
                    gv.setAdapter(adapter_grid);
                }
                //点击加载更多去所有标签页面
                moreLaber.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Passes -1 where a grid tap passes the tapped position.
                        SetIntent.getIntents(AllLaber_LeagueActivity.class, mContext, -1);
                    }
                });
            }

            @Override
            public void Error(String requestError) {
            }

        });


        //好友列表
        //判断一下，如果网络有数据，判断数据有没有正常获取，正常获取在进行网络请求
        if (friendll == null || (friendll.getTotalPages() >= pager)) {
            // The page number is sent as text, for example "3".
            map_friend.put("pager", pager + "");
            RequestApi request1 = new RequestApi();
            request1.getData(url_friend, mContext, map_friend,
                    new NetWorkInterface() {

                        @Override
                        public void Result(String resultSucc) {
                            FriendListList ll = null;
                            try {
                                // A successful parse also updates friendll, whose total page count
                                // guards the next load-more.
                                ll = JSON.parseObject(resultSucc, FriendListList.class);
                                friendll = ll;
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On a parse failure the last good page data is used again.
                                ll = friendll;
                            }
                            // If ll is still null, getArray throws and the catch below swallows
                            // it, leaving the list as it was while the indicators still close.
                            try {
                                if (index == 1) {
                                    // On refresh, list becomes the parsed array object itself, and
                                    // later pages are appended into it.
                                    list = ll.getArray();
                                } else {
                                    list.addAll(ll.getArray());
                                }

                                if (adapter == null) {
                                    // The activity is passed as the callback, so row selections
                                    // arrive in getObj.
                                    adapter = new Adapter_Select_Friend1(mContext,
                                            list, SelectFriendActivity.this);
                                    lv.setAdapter(adapter);

                                } else {
                                    adapter.setObj(list);
                                    adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                            }

                            // Both indicators are closed after every result, whichever gesture
                            // started the load.
                            lv.onLoadMoreComplete();
                            lv.onRefreshComplete();
                        }

                        @Override
                        public void Error(String requestError) {
                            // Errors are only printed, and the refresh and load-more indicators
                            // are not closed here.
                            System.out.println(requestError);
                        }

                    });
        } else {
            // Past the last page nothing is sent, so the load-more indicator ends here.
            lv.onLoadMoreComplete();
        }

    }

    /**
     * 初始化
     */
    private void initView() {
        Back();
        setTitle("选择好友");
        lv = ((PullAndLoadListView) findViewById(R.id.selectfriend_lv));
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("确定");
        tv_title_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gv = (MyGridView) findViewById(R.id.selectfrined_gamePictrue_gv);
        moreLaber = (TextView) findViewById(R.id.selectfrined_moreLaber);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tapped label's position is passed as the third argument.
                SetIntent.getIntents(AllLaber_LeagueActivity.class, mContext, position);
            }
        });

    }

    @Override
    public void getObj(Friend f) {
        // j acts as a found flag, set to 1 once a matching userId is removed.
        int j = 0;
        for (int i = 0; i < A.list_friend.size(); i++) {
            // Friends are matched by userId, so a different Friend object for the same user still
            // counts as already selected, and a second tap removes it.
            if (f.getUserId().equals(A.list_friend.get(i).getUserId())) {
                A.list_friend.remove(i);
                j = 1;
                // Breaking right after the removal keeps the loop from reading past the shifted
                // index.
                break;
            }
        }
        if (j == 0) {
            A.list_friend.add(f);
        }
    }


    /**
     * Sums the height of the first item in each row, assuming 4 columns: with 10 items it measures
     * positions 0, 4 and 8, giving three rows.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int col = 4;
        int totalHeight = 0;
        // Each row's height comes from its first item measured with unspecified specs, so taller
        // items later in the same row do not count.
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The cast below needs the grid's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        params.height = totalHeight;
        // params.height最后得到整个ListView完整显示需要的高度
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }


}
