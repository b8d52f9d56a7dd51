/*
 * Shows a paged list of matches for the current city and narrows it by time, area and pitch type,
 * with a custom title bar and translucent status bar. netWork sends the shared allParams map
 * (pager, city and any chosen filters); it then replaces or extends list according to index, and
 * flat tells it which pull gesture to close. Each filter tab toggles one shared panel,
 * framelayout, through "0"/"1" view tags. A tab's grid fetches its options only while that grid
 * has no adapter. The three grid adapters call back getTime, getAddress and getType, which update
 * allParams and the global selections in A, reset paging and reload. Returning from the city
 * picker under request code 17 clears every filter and reloads.
 */
package com.zxy.football.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.adapter.Adapter_Main_FIT;
import com.zxy.football.adapter.Adapter_Main_SelectAddress;
import com.zxy.football.adapter.Adapter_Main_SelectTime;
import com.zxy.football.adapter.Adapter_Main_SelectType;
import com.zxy.football.base.A;
import com.zxy.football.base.AddressSelect;
import com.zxy.football.base.AddressSelectList;
import com.zxy.football.base.Pempetition;
import com.zxy.football.base.PempetitionList;
import com.zxy.football.base.TimeSelect;
import com.zxy.football.base.TimeSelectList;
import com.zxy.football.base.TypeSelect;
import com.zxy.football.base.TypeSelectList;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.fit.CityActivity;
import com.zxy.footballcirlle.main.fit.Fit_ItemActivity;
import com.zxy.footballcirlle.main.fit.MySaiChengActivity;
import com.zxy.footballcirlle.main.fit.SearchBallNumberActivity;
import com.zxy.utils.PullAndLoadListView;
import com.zxy.utils.PullToRefreshListView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.SystemBarTintManager;
import com.zxy.utils.T;
import com.zxy.utils.ZiTi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the three adapter callback interfaces, so each grid adapter, built with this
 * fragment, reports the chosen item straight to getAddress, getTime or getType.
 */
public class Fragment_Main_FIT extends Fragment implements View.OnClickListener,
		Adapter_Main_SelectAddress.SelectInterfaceAddress, Adapter_Main_SelectTime.SelectInterfaceTime,
		Adapter_Main_SelectType.SelectInterfaceType {

	/**
	 * Set in initTitle from getActivity(), and used by every request, toast and intent below, so
	 * initTitle has to run before the rest of the setup.
	 */
	public Context mContext;

	private Adapter_Main_SelectTime adapter_grid_time;
	private Adapter_Main_SelectAddress adapter_grid_address;
	private Adapter_Main_SelectType adapter_grid_type;

	private GridView grid_time, grid_address, grid_type;

	private LinearLayout time, type, address;
	public LinearLayout ce;

	private TextView addressName, timeName, typeName;

	private String url_type = "http://app.football.example/api/sea/to_foot_type";
	/**
	 * Never filled, so the type options request goes out with no parameters.
	 */
	private Map<String, String> allParams_type = new HashMap<String, String>();

	private String url_time = "http://app.football.example/api/sTime/check_weeks";
	/**
	 * Cleared each time the time panel opens, so the time options request also goes out empty.
	 */
	private Map<String, String> allParams_time = new HashMap<String, String>();

	private String url_address = "http://app.football.example/api/sea/to_foot_areas";
	/**
	 * Rebuilt with the current city each time the address panel opens.
	 */
	private Map<String, String> allParams_address = new HashMap<String, String>();

	private String url = "http://app.football.example/api/foot/foot_Index";
	/**
	 * Last parsed page of results; null means no page is known yet, so netWork sends the request
	 * without checking the total page count.
	 */
	private PempetitionList pempetitionList = null;
	/**
	 * Holds pager and fcityName, plus ftypeName, vals and fareaName while those filters are
	 * chosen.
	 */
	private Map<String, String> allParams = new HashMap<String, String>();
	/**
	 * Backing list of the match adapter: replaced by a page-1 result and extended by a load-more
	 * result.
	 */
	private List<Pempetition> list = new ArrayList<Pempetition>();
	private PullAndLoadListView lv;
	private Adapter_Main_FIT adapter;

	/**
	 * The one panel shared by the three option grids; the tabs open and close it.
	 */
	private LinearLayout framelayout;

	private View v;

	private TimeSelect timeSelect;
	private TimeSelectList timeSelectList;
	private AddressSelectList addressSelectlist;
	private TypeSelectList typeSelectList;

	/**
	 * 1-based page number, sent as the "pager" parameter.
	 */
	private int pager = 1;

	@SuppressWarnings("static-access")
	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_main_fit, null);
		// Order matters: initTitle sets mContext and binds the title views, initView binds lv and
		// the tabs, and initData and refresh then attach listeners to lv. The list itself is first
		// requested in onResume, not here.
		initTitle();
		initView();
		initData();
		refresh();
		return v;
	}

	@SuppressWarnings("static-access")
	@Override
	public void onResume() {
		// Each time the fragment resumes, the list restarts at page 1 and is replaced. flat 0
		// means no pull indicator has to be closed afterwards.
		flat = 0;
		pempetitionList = null;
		pager = 1;
		index = 1;
		netWork();
		super.onResume();
	}

	private int flat = 0;// 为0时初始化界面，为1是下拉刷新，为2是上拉加载更多

	private void refresh() {
		// Pulling down forgets the last result, so netWork skips the page check, and sets index 1
		// so page 1 replaces the list.
		lv.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {

				pempetitionList = null;
				pager = 1;
				index = 1;
				flat = 1;
				netWork();
			}
		});
		// pager is raised before the request, so the request asks for the next page, and index 2
		// makes its rows append to the list.
		lv.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				flat = 2;
				pager++;
				index = 2;
				netWork();
			}
		});
	}

	private int index = 1;// 为1是新数据，为2是上拉加载更多的数据 作用：判断是替换集合还是追加到集合

	private void netWork() {
		// pager and city are written again on every call, so they are back in place even after
		// onActivityResult clears allParams.
		allParams.put("pager", pager + "");
		allParams.put("fcityName",
				T.EncodingCnString(A.cityName));

		// With a known result the next page is fetched only if it exists. Example: with
		// getTotalPages() 3 and pages 1 to 3 loaded, another load-more sets pager to 4; since 3 <
		// 4, only the toast shows and no request is sent.
		if (pempetitionList != null) {
			if (pempetitionList.getTotalPages() < pager) {
				T.showShort(mContext, "暂无");
			} else {
				RequestApi request = new RequestApi();
				request.getData(url, mContext, allParams, new NetWorkInterface() {

					@Override
					public void Result(String result) {
						// A parse failure is only printed, and pempetitionList keeps its previous
						// value. If that value is null, the next block throws, the exception is
						// swallowed, and the list stays as it was.
						try {
							pempetitionList = JSON.parseObject(result,
									PempetitionList.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							if (index == 1) {
								list = pempetitionList.getArrays();
							} else {
								list.addAll(pempetitionList.getArrays());
							}
							// After a filter or city change the adapter is null, so a new one is
							// built over list and set on lv; otherwise the existing adapter gets
							// the list and redraws.
							if (adapter == null) {
								adapter = new Adapter_Main_FIT(mContext, list);
								lv.setAdapter(adapter);
							} else {
								adapter.setObj(list);
								adapter.notifyDataSetChanged();
							}
						} catch (Exception e2) {
						}
					}

					@Override
					public void Error(String error) {
						System.out.println(error);
					}
				});
			}
		} else {
			// Request sent with no page check. It is used whenever the last result was discarded
			// (first load, refresh, filter or city change); the handling of the reply is the same
			// as above.
			RequestApi request = new RequestApi();
			request.getData(url, mContext, allParams, new NetWorkInterface() {

				@Override
				public void Result(String result) {
					try {
						pempetitionList = JSON.parseObject(result,
								PempetitionList.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (index == 1) {
							list = pempetitionList.getArrays();
						} else {
							list.addAll(pempetitionList.getArrays());
						}
						if (adapter == null) {
							adapter = new Adapter_Main_FIT(mContext, list);
							lv.setAdapter(adapter);
						} else {
							adapter.setObj(list);
							adapter.notifyDataSetChanged();
						}
					} catch (Exception e2) {
					}
				}

				@Override
				public void Error(String error) {
					System.out.println(error);
				}
			});
		}
		// Closes the indicator for the gesture that started this call; flat 0 leaves the list
		// untouched.
		if (flat == 1) {
			lv.onRefreshComplete();
		} else if (flat == 2) {
			lv.onLoadMoreComplete();
		}
	}

	private void netWorkAddress() {
		RequestApi request = new RequestApi();
		request.getData(url_address, mContext, allParams_address,
				new NetWorkInterface() {

					@Override
					public void Result(String result) {
						try {
							addressSelectlist = JSON.parseObject(result,
									AddressSelectList.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// Columns are the option count plus one, capped at 4. Example: 2
							// options give 3 columns, and 5 options give 4 columns that wrap into
							// rows.
							if ((addressSelectlist.getArray().size() + 1) >= 4) {
								grid_address.setNumColumns(4);
							} else {
								grid_address.setNumColumns(addressSelectlist
										.getArray().size() + 1);
							}
						} catch (Exception e2) {
						}

						// Runs outside the try, so an adapter is built even when sizing the
						// columns failed. Once this field is set, later openings of the address
						// tab reuse it and send no request.
						adapter_grid_address = new Adapter_Main_SelectAddress(
								mContext, addressSelectlist, Fragment_Main_FIT.this);
						grid_address.setAdapter(adapter_grid_address);
					}

					@Override
					public void Error(String error) {
						System.out.println(error);
					}
				});
	}

	private void netWorkTime() {

		RequestApi request = new RequestApi();
		request.getData(url_time, mContext, allParams_time,
				new NetWorkInterface() {

					@Override
					public void Result(String result) {
						try {
							timeSelectList = JSON.parseObject(result,
									TimeSelectList.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// Same column rule as the address grid: option count plus one, at most
							// 4.
							if ((timeSelectList.getArray().size() + 1) >= 4) {
								grid_time.setNumColumns(4);
							} else {
								grid_time.setNumColumns(timeSelectList
										.getArray().size() + 1);
							}
						} catch (Exception e2) {
						}

						// Caching the adapter makes onClick skip netWorkTime on later openings
						// until a city change sets it back to null.
						adapter_grid_time = new Adapter_Main_SelectTime(
								mContext, timeSelectList, Fragment_Main_FIT.this);
						grid_time.setAdapter(adapter_grid_time);
					}

					@Override
					public void Error(String error) {
						System.out.println(error);
					}
				});
	}

	private void netWorkType() {
		RequestApi request = new RequestApi();
		request.getData(url_type, mContext, allParams_type,
				new NetWorkInterface() {

					@Override
					public void Result(String result) {
						try {
							typeSelectList = JSON.parseObject(result,
									TypeSelectList.class);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// Same column rule: type option count plus one, at most 4.
							if ((typeSelectList.getArray().size() + 1) >= 4) {
								grid_type.setNumColumns(4);
							} else {
								grid_type.setNumColumns(typeSelectList
										.getArray().size() + 1);
							}
						} catch (Exception e2) {
						}

						// Once this adapter exists, onClick stops refetching the type options.
						adapter_grid_type = new Adapter_Main_SelectType(mContext,
								typeSelectList, Fragment_Main_FIT.this);
						grid_type.setAdapter(adapter_grid_type);
					}

					@Override
					public void Error(String error) {
						System.out.println(error);
					}
				});
	}

	private void initData() {
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped position is one ahead of the data, so row p reads list item p - 1.
				// Items with name state 5 or 6 only show their name in a toast; all others open
				// Fit_ItemActivity with the item id and a fixed label string.
				switch (list.get(position - 1).getNameState()) {
				case 5:
					T.showShort(mContext, list.get(position - 1).getName());
					break;
				case 6:
					T.showShort(mContext, list.get(position - 1).getName());
					break;
				default:
					SetIntent.getIntents(Fit_ItemActivity.class, mContext,
							list.get(position - 1).getId(), "散客");
					break;
				}
			}
		});
	}

	public TextView title;
	public LinearLayout state, title_state, title_title;
	public TextView tv_title_left, tv_title_right;
	public ImageView iv_title_left, iv_title_right;
	public ImageView iv_title;

	public TextView tv_title_left1;
	public RelativeLayout ll_title_left1, ll_title_centent;
	public LinearLayout ll_title_left2, ll_title_centent1;

	public EditText et_title;

	/**
	 * Binds every title-bar view and applies the status-bar styling. It also sets mContext, which
	 * is why it runs first in onCreateView.
	 */
	private void initTitle() {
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
		ll_title_centent = (RelativeLayout) v
				.findViewById(R.id.title_relativelayout);
		ll_title_centent1 = (LinearLayout) v
				.findViewById(R.id.title_relativelayout1);

		et_title = (EditText) v.findViewById(R.id.et_title);

		setTranslucentStatus();// 沉浸式
	}

	private void initView() {
		// Layout of this title: the plain left block is hidden, the left block with the city name
		// is shown, and the search box replaces the plain center title.
		ll_title_left1(false);
		ll_title_left2(true);
		this.setTv_left1(A.cityName);
		ll_title_centent(false);
		ll_title_centent1(true);
		this.setTv_right(true);
		setTv_right("我的预定");
		et_title.setHint("请输入球局码");
		et_title.setCursorVisible(false);// 设置输入框中的光标不可见
		et_title.clearFocus();// 失去焦点
		et_title.setFocusable(false);// 不可聚焦
		et_title.setFocusableInTouchMode(false);// 不可聚焦
		// The box cannot take focus, so a tap on it or on its container opens
		// SearchBallNumberActivity instead of typing.
		ll_title_centent1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SetIntent.getIntents(SearchBallNumberActivity.class, mContext);
			}
		});

		et_title.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SetIntent.getIntents(SearchBallNumberActivity.class, mContext);
			}
		});
		ll_title_left2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(mContext, CityActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// Request code 17 is the case that onActivityResult handles.
				startActivityForResult(i, 17);
			}
		});

		// setOnClickListener(this) at the end of initView replaces this listener, so taps on this
		// view reach the tv_title_right case in onClick.
		tv_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				T.showShort(mContext, "暂未开通");
			}
		});

		grid_time = (GridView) v.findViewById(R.id.more_shoping_grid_time);
		grid_address = (GridView) v.findViewById(R.id.more_shoping_grid_address);
		grid_type = (GridView) v.findViewById(R.id.more_shoping_grid_type);

		lv = (PullAndLoadListView) v.findViewById(R.id.main_FIT_lv);
		framelayout = (LinearLayout) v.findViewById(R.id.main_fit_framelayout);

		time = (LinearLayout) v.findViewById(R.id.main_fit_time);
		type = (LinearLayout) v.findViewById(R.id.main_fit_type);
		address = (LinearLayout) v.findViewById(R.id.main_fit_address);
		ce = (LinearLayout) v.findViewById(R.id.main_fit_ce);

		addressName = (TextView) v.findViewById(R.id.fragment_main_fit_addressName);
		timeName = (TextView) v.findViewById(R.id.fragment_main_fit_timeName);
		typeName = (TextView) v.findViewById(R.id.fragment_main_fit_typeName);

		// A tab opens its panel only when its tag is "0". A tab whose tag is unset takes the close
		// branch on its first tap, and that branch sets its tag to "0".
		ce.setOnClickListener(this);
		time.setOnClickListener(this);
		type.setOnClickListener(this);
		address.setOnClickListener(this);

		tv_title_right.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so any return under request code 17 enters this case.
		switch (requestCode) {
		case 17:
			try {
				// The panel is hidden before the extra is read, so it stays closed even when
				// reading the extra throws.
				framelayout.setVisibility(View.GONE);
				// If CityActivity returns no data, this throws. A.cityName then stays unchanged
				// and the label shows it again.
				A.cityName = data.getStringExtra("obj");
				this.setTv_left1(A.cityName);
				// Dropping the grid adapters makes the next opening of each tab fetch its options
				// again, this time for the new city.
				adapter_grid_time = null;
				adapter_grid_address = null;
				adapter_grid_type = null;
				pempetitionList = null;
				// With adapter and pempetitionList null, netWork takes the no-check branch and
				// builds a fresh adapter over the cleared list.
				adapter = null;
				list.clear();
				pager=1;
				// Drops every filter, its choice and label together with pager; netWork puts back pager and city. index
				// is not reset, but appending to the cleared list gives the same result as
				// replacing it.
				allParams.clear();
				A.timeSelect = null;
				A.addressSelect = null;
				A.typeSelect = null;
				timeName.setText("时间");
				addressName.setText("地址");
				typeName.setText("场地类型");
				netWork();
			} catch (Exception e) {
				this.setTv_left1(A.cityName);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void setTitle(String s) {

		title.setText(s);
	}

	/**
	 * Every boolean setter below maps true to VISIBLE and false to GONE, so a hidden view takes up
	 * no layout space.
	 */
	public void setIv_left(boolean index) {
		if (index) {
			this.iv_title_left.setVisibility(View.VISIBLE);
		} else {
			this.iv_title_left.setVisibility(View.GONE);
		}
	}

	public void setIv_right(boolean index) {
		if (index) {
			this.iv_title_right.setVisibility(View.VISIBLE);
		} else {
			this.iv_title_right.setVisibility(View.GONE);
		}
	}

	public void setIv_title(boolean index) {
		if(index==true){
			this.iv_title.setVisibility(View.VISIBLE);
		}else{
			this.iv_title.setVisibility(View.GONE);
		}
	}

	public void setTv_left(boolean index) {
		if (index) {
			this.tv_title_left.setVisibility(View.VISIBLE);
		} else {
			this.tv_title_left.setVisibility(View.GONE);
		}
	}

	public void setTv_right(boolean index) {
		if (index) {
			this.tv_title_right.setVisibility(View.VISIBLE);
		} else {
			this.tv_title_right.setVisibility(View.GONE);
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

	public void setTv_right(String s) {
		tv_title_right.setText(s);
	}

	public void setTv_left(String s) {
		tv_title_left.setText(s);
	}

	public void setIv_left(int imageView) {
		iv_title_left.setImageResource(imageView);
	}

	public void setIv_right(int imageView) {
		iv_title_right.setImageResource(imageView);
	}

	public void setIv_title(int imageView) {
		iv_title.setImageResource(imageView);
	}

	public void setTv_left1(String s) {
		tv_title_left1.setText(s);
	}

	/**
	 * Attaches to tv_title_right a listener that starts activityClass; a null class leaves the
	 * current listener in place.
	 */
	public void tv_title_left(final Class activityClass) {
		if (activityClass != null) {
			tv_title_right.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent i = new Intent();
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.setClass(mContext, activityClass);
					mContext.startActivity(i);
				}
			});
		}
	}

	/**
	 * Same as above, but attached to iv_title_right.
	 */
	public void iv_title_right(final Class activityClass) {
		if (activityClass != null) {
			iv_title_right.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent i = new Intent();
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.setClass(mContext, activityClass);
					mContext.startActivity(i);
				}
			});
		}
	}

	/**
	 * Splits the release string at dots. Example: "4.4.2" gives major 4 and minor 4, so the status
	 * strip is shown at 74dp with the title or 20dp without it. "4.2" hides the strip and uses
	 * 54dp or 0dp, and "10" counts as above 4. parseInt throws NumberFormatException if a part it
	 * reads is not all digits.
	 */
	public void noTitle(boolean index) {
		String visition = Build.VERSION.RELEASE;
		// 按"."拆分，兼容 "9"、"10" 这类没有小版本号或多位主版本号的系统
		String[] versionParts = visition.split("\\.");
		String majorVersion = versionParts[0];
		String minorVersion = versionParts.length > 1 ? versionParts[1] : "0";
		if (Integer.parseInt(majorVersion) > 4) {
			setState(true);
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			if (index) {
				lp.height = ZiTi.dip2px(mContext, 74);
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
					lp.height = ZiTi.dip2px(mContext, 74);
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

	/**
	 * On API 19 and later, sets the translucent-status flag on the host activity's window, so the
	 * flag applies to the whole activity and not only to this fragment.
	 */
	private void setTranslucentStatus() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getActivity().getWindow();
			WindowManager.LayoutParams winParams = win.getAttributes();
			winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			win.setAttributes(winParams);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(
				getActivity());
		// 激活状态栏设置
		tintManager.setStatusBarTintEnabled(true);
		// 设置一个颜色给系统栏
		tintManager.setStatusBarTintResource(Color.TRANSPARENT);
		tintManager.setNavigationBarTintColor(getResources().getColor(
				R.color.title_color));
		String visition = Build.VERSION.RELEASE;
		// 按"."拆分，兼容 "9"、"10" 这类没有小版本号或多位主版本号的系统
		String[] versionParts = visition.split("\\.");
		String majorVersion = versionParts[0];
		String minorVersion = versionParts.length > 1 ? versionParts[1] : "0";
		// Same version split as noTitle. Example: "5.1" shows the status strip with a 78dp title
		// area, while "4.3" hides the strip and uses 54dp.
		if (Integer.parseInt(majorVersion) > 4) {
			setState(true);
			ViewGroup.LayoutParams lp = title_state.getLayoutParams();
			lp.height = ZiTi.dip2px(mContext, 78);
		} else if (Integer.parseInt(majorVersion) == 4) {
			if (Integer.parseInt(minorVersion) >= 4) {
				setState(true);
				ViewGroup.LayoutParams lp = title_state.getLayoutParams();
				lp.height = ZiTi.dip2px(mContext, 78);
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

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_fit_time:
			// The matching grid is shown before the toggle, even on a tap that closes the panel;
			// only framelayout's visibility decides what is seen.
			grid_time.setVisibility(View.VISIBLE);
			grid_address.setVisibility(View.GONE);
			grid_type.setVisibility(View.GONE);
			

			// Tag "0" means this tab is closed. Opening it marks this tab "1" and the other two
			// "0", so tapping a different tab while one is open switches panels in one tap instead
			// of closing first.
			if ("0".equals(time.getTag())) {
				

				framelayout.setVisibility(View.VISIBLE);
				time.setTag("1");
				type.setTag("0");
				address.setTag("0");
				allParams_time.clear();
				address.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				type.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				time.setBackgroundColor(mContext.getResources().getColor(
						R.color.f5f5f5));
				// Options are fetched only while no adapter exists, that is on the first opening
				// or after a city change.
				if (adapter_grid_time == null) {
					netWorkTime();
				}
			} else {
				time.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				framelayout.setVisibility(View.GONE);
				time.setTag("0");
				
			}
			// Records the last tab touched, which the main_fit_ce case uses to reset that tab's
			// tag.
			framelayout.setTag("时间");
			break;
		case R.id.main_fit_address:
			grid_address.setVisibility(View.VISIBLE);
			grid_time.setVisibility(View.GONE);
			grid_type.setVisibility(View.GONE);
			

			if ("0".equals(address.getTag())) {
				

				framelayout.setVisibility(View.VISIBLE);
				address.setTag("1");
				type.setTag("0");
				time.setTag("0");
				address.setBackgroundColor(mContext.getResources().getColor(
						R.color.f5f5f5));
				type.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				time.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				allParams_address.clear();
				// Refreshed with the city on every opening, but it only matters when
				// netWorkAddress runs, which is while adapter_grid_address is null.
				allParams_address.put("fcityName",
						T.EncodingCnString(A.cityName));
				if (adapter_grid_address == null) {
					netWorkAddress();
				}
			} else {
				address.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				framelayout.setVisibility(View.GONE);
				address.setTag("0");
			}
			framelayout.setTag("地址");
			break;
		case R.id.main_fit_type:
			grid_type.setVisibility(View.VISIBLE);
			grid_time.setVisibility(View.GONE);
			grid_address.setVisibility(View.GONE);
			

			if ("0".equals(type.getTag())) {
				

				framelayout.setVisibility(View.VISIBLE);
				type.setTag("1");
				time.setTag("0");
				address.setTag("0");
				address.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				type.setBackgroundColor(mContext.getResources().getColor(
						R.color.f5f5f5));
				time.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				if (adapter_grid_type == null) {
					netWorkType();
				}
			} else {
				type.setBackgroundColor(mContext.getResources().getColor(
						R.color.white));
				framelayout.setVisibility(View.GONE);
				type.setTag("0");
			}
			// This tag string is the one the main_fit_ce case compares against for the type tab.
			framelayout.setTag("场景");
			break;
		// Hides the panel and resets only the tag of the tab named in framelayout's tag, so that
		// tab opens again on its next tap.
		case R.id.main_fit_ce:
			framelayout.setVisibility(View.GONE);
			if ("时间".equals(framelayout.getTag())) {
				framelayout.setVisibility(View.GONE);
				time.setTag("0");
			} else if ("地址".equals(framelayout.getTag())) {
				framelayout.setVisibility(View.GONE);
				address.setTag("0");
			} else if ("场景".equals(framelayout.getTag())) {
				framelayout.setVisibility(View.GONE);
				type.setTag("0");
			}

			break;
		case R.id.tv_title_right:
			SetIntent.getIntents(MySaiChengActivity.class, mContext);
			break;
		default:
			break;
		}
	}

	/**
	 * Last chosen type name; it is printed and shown as the tab label.
	 */
	private String selectValueType = "";

	@SuppressWarnings("deprecation")
	@Override
	public void getType(TypeSelect item) {
		// Choosing the item equal to the stored selection removes that filter, clears the selection
		// and restores the default label. Any other item becomes the filter.
		if (A.typeSelect != null) {
			if (A.typeSelect.equals(item)) {
				allParams.remove("ftypeName");
				A.typeSelect = null;
				typeName.setText("场地类型");
			} else {
				selectValueType = item.getFtypeName();
				allParams.put("ftypeName",
						T.EncodingCnString(selectValueType));
				A.typeSelect = item;
				typeName.setText(selectValueType);
			}
		} else {
			selectValueType = item.getFtypeName();
			allParams.put("ftypeName",
					T.EncodingCnString(selectValueType));
			A.typeSelect = item;
			typeName.setText(selectValueType);
		}
		System.out.println(selectValueType);
		// Any choice, whether it sets or clears the filter, ends the same way: back to page 1,
		// panel closed, and the adapter and last result dropped. netWork then takes the no-check
		// branch and builds a new adapter over the cleared list.
		pager = 1;
		type.setTag("0");
		framelayout.setVisibility(View.GONE);
		type.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		adapter = null;
		pempetitionList = null;
		list.clear();
		netWork();
	}

	private String selectValueTime = "";

	@SuppressWarnings("deprecation")
	@Override
	public void getTime(TimeSelect t) {
		// Same toggle as getType, but for the "vals" key and the time label; whether an item
		// counts as equal is up to TimeSelect.equals. Example: choosing slot X sets vals, and
		// choosing X again removes it.
		if (A.timeSelect != null) {
			if (A.timeSelect.equals(t)) {
				allParams.remove("vals");
				A.timeSelect = null;
				timeName.setText("时间");
			} else {
				selectValueTime = t.getTime();
				allParams.put("vals",
						T.EncodingCnString(selectValueTime));
				A.timeSelect = t;
				timeName.setText(selectValueTime);
			}
		} else {
			selectValueTime = t.getTime();
			allParams.put("vals",
					T.EncodingCnString(selectValueTime));
			A.timeSelect = t;
			timeName.setText(selectValueTime);
		}
		System.out.println(selectValueTime);
		// Same reset and reload as in getType.
		time.setTag("0");
		pager = 1;
		framelayout.setVisibility(View.GONE);
		time.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		adapter = null;
		pempetitionList = null;
		list.clear();
		netWork();
	}

	private String selectValueAddress = "";

	@SuppressWarnings("deprecation")
	@Override
	public void getAddress(AddressSelect item) {
		// Same toggle for the "fareaName" key and the address label, with equality decided by
		// AddressSelect.equals.
		if (A.addressSelect != null) {
			if (A.addressSelect.equals(item)) {
				allParams.remove("fareaName");
				A.addressSelect = null;
				addressName.setText("地址");
			} else {
				selectValueAddress = item.getFareaName();
				allParams.put("fareaName",
						T.EncodingCnString(selectValueAddress));
				A.addressSelect = item;
				addressName.setText(selectValueAddress);
			}
		} else {
			selectValueAddress = item.getFareaName();
			allParams.put("fareaName",
					T.EncodingCnString(selectValueAddress));
			A.addressSelect = item;
			addressName.setText(selectValueAddress);
		}
		System.out.println(selectValueAddress);
		// Same reset and reload as in getType.
		address.setTag("0");
		pager = 1;
		framelayout.setVisibility(View.GONE);
		address.setBackgroundColor(mContext.getResources().getColor(
				R.color.white));
		adapter = null;
		pempetitionList = null;
		list.clear();
		netWork();
	}
}
