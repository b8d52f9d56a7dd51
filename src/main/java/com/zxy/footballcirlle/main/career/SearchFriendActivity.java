/*
 * Searches users by the name typed into the title field and lists the matches, leaving out the
 * user's own record. A tap on the confirm button starts a new search at page 1, pull-to-refresh
 * repeats it, and load-more asks for the next page. Each reply is parsed into a SearchFriendList;
 * page 1 replaces list and later pages are added to it. The adapter and the header count are then
 * driven from others, the filtered copy. Tapping a row opens that user's profile screen.
 */
package com.zxy.footballcirlle.main.career;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Career_SearchFriend;
import com.zxy.football.base.SearchFriend;
import com.zxy.football.base.SearchFriendList;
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

/**
 * @describe 添加好友
 */
public class SearchFriendActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private View header;
    private TextView number;
    private PullAndLoadListView lv;
    /**
     * Each request posts "pager" and "realName" from map to this endpoint; map is reused, so both
     * keys are overwritten on every call.
     */
    private String url = "http://app.service.example/api/user/check_user_name";
    private Map<String, String> map = new HashMap<>();
    private List<SearchFriend> list = new ArrayList<>();
    private List<SearchFriend> others = new ArrayList<>();
    private Adapter_Career_SearchFriend adapter;
    private SearchFriendList searchf;
    /**
     * 1 means the next reply replaces list, 2 means it is appended to list.
     */
    private int index = 1;
    /**
     * 1-based page number sent to the server and checked against the reply's total page count.
     */
    private int pager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_friend);
        super.onCreate(savedInstanceState);
        initView();
        initNetWork();
    }

    /**
     * 网络加载
     */
    private void initNetWork() {
        lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh indicator is closed at once, before the request returns.
                lv.onRefreshComplete();
                // A null searchf lets initData skip the page-count check, so page 1 is always
                // requested.
                searchf = null;
                index = 1;
                pager = 1;
                initData();
            }
        });

        lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The indicator is closed before the request is sent; pager still grows by one
                // even if initData then sends nothing.
                lv.onLoadMoreComplete();
                index = 2;
                pager = pager + 1;
                initData();
            }
        });
    }

    /**
     * 数据加载
     */
    private void initData() {
        // With no earlier reply the request always goes out; otherwise pager must not pass the
        // total. Example: total 3, pager 4, so nothing is sent and the list stays as it is.
        if (searchf == null || searchf.getTotalPages() >= pager) {
            map.put("pager", pager + "");
            // The trimmed search text is read again on every page, so editing the field between
            // pages changes the later pages.
            map.put("realName", T.EncodingCnString(et_title.getText().toString().trim()));

            RequestApi request = new RequestApi();
            request.getData(url, mContext, map, new NetWorkInterface() {

                @Override
                public void Result(String resultSucc) {
                    try {
                        searchf = JSON.parseObject(resultSucc, SearchFriendList.class);
                    } catch (Exception e) {
                        // A reply that does not parse leaves the list as it is.
                        return;
                    }

                    try {
                        // others is rebuilt from the full list on every response, because it is the
                        // filtered list the adapter shows.
                        others.clear();
                        if (index == 1) {
                            // A new search or a refresh drops the old rows and keeps only this
                            // page.
                            list = searchf.getArrays();
                        } else {
                            list.addAll(searchf.getArrays());
                        }

                        // 不显示自己
                        for (int i = 0; i < list.size(); i++) {
                            // An own value of 1 marks the searching user; any other value is kept.
                            if (list.get(i).getOwn() != 1) {
                                others.add(list.get(i));
                            }
                        }

                        // The count covers only the rows shown, not the server's total.
                        number.setText("找到" + others.size() + "位球友");
                        // The list is hidden when confirm is tapped with an empty field, and shown
                        // again here.
                        lv.setVisibility(View.VISIBLE);

                        // The adapter is created on the first reply and reused afterwards, with
                        // only its data swapped.
                        if (adapter == null) {
                            adapter = new Adapter_Career_SearchFriend(mContext, others);
                            lv.setAdapter(adapter);
                        } else {
                            adapter.setObj(others);
                            adapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                    }
                }

                @Override
                public void Error(String resultStr) {
                    // A failed request only shows the message; list, page and adapter are left
                    // unchanged.
                    T.showShort(mContext, resultStr);
                }
            });
        }
    }

    /**
     * 控件设置
     */
    private void initView() {
        Back();
        ll_title_centent(false);
        ll_title_centent1(true);
        setTv_right(true);
        setTv_right("确定");

        et_title.setHint("添加好友");
        // The cursor stays hidden until the field is tapped.
        et_title.setCursorVisible(false);
        et_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_title.setCursorVisible(true);
            }
        });

        tv_title_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only non-blank text starts a search; blank text hides the list instead.
                if (et_title.getText().toString().trim().length() != 0) {
                    searchf = null;
                    index = 1;
                    pager = 1;
                    initData();
                } else {
                    lv.setVisibility(View.GONE);
                }

            }
        });

        lv = (PullAndLoadListView) findViewById(R.id.recommendFriend_lv);
        // The header holds the result count and takes a list position, which onItemClick has to
        // subtract.
        header = LayoutInflater.from(mContext).inflate(R.layout.header_search_friend, null);
        number = (TextView) header.findViewById(R.id.header_search_friend_number);
        lv.addHeaderView(header);
        lv.setOnItemClickListener(this);
    }

    /**
     * Position indexes others, the filtered list, not the raw list. For example, position 2 is
     * others.get(0).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 减去下拉刷新头和搜索头
        if (position >= 2) {
        // The id of the tapped user is passed to the profile screen.
        SetIntent.getIntents(PersonDataOtherActivity.class, mContext, others.get(position - 2).getId());
        }
    }
}
