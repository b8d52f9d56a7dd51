/*
 * Creates or edits a friend tag, made of a name and a grid of friends held in the shared static
 * list A.list_friend. initView clears that list and refills it from the FriendLaber passed under
 * "obj", then wires the save button and the delete button. onResume calls initData, which binds
 * the list to the grid and resizes the grid; grid taps either open SelectFriend_CareerActivity or
 * remove a friend. Saving posts the name, the slash-joined friend ids and the tag id, and deleting
 * posts the tag id after confirmation; both close the screen on success.
 */
package com.zxy.footballcirlle.main.career;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zxy.football.adapter.Adapter_Career_UpdataLaber;
import com.zxy.football.base.A;
import com.zxy.football.base.FriendLaber;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MCPopDialog;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

public class UpdataLaberActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener {

	private MyGridView grid;
	private EditText name;
	private TextView deleteLaber;

	private FriendLaber friendlaber;
	private Adapter_Career_UpdataLaber adapter;

	// 修改好友标签
	private String url_friend = "http://app.footballcircle.example/api/friend/add_tag";
	/**
	 * Reused for every save attempt; it is cleared first so keys from an earlier attempt, such as
	 * frIdms after all friends were removed, are not sent again.
	 */
	private Map<String, String> map_friend = new HashMap<String, String>();
	
	// 删除好友标签
	private String url_delete = "http://app.footballcircle.example/api/friend/del_tag";
	private Map<String, String> map_delete = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_updata_laber);
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	protected void onResume() {
		// Runs every time the screen comes back to the foreground, so the grid shows whatever
		// A.list_friend holds at that moment.
		initData();
		super.onResume();
	}

	private void initData() {
		// With an empty list, a new adapter with null data is built each time; otherwise the first
		// adapter is kept and only given the list again and refreshed.
		if (A.list_friend.size() == 0) {
			adapter = new Adapter_Career_UpdataLaber(mContext, null);
			grid.setAdapter(adapter);
		} else {
			if (adapter == null) {
				adapter = new Adapter_Career_UpdataLaber(mContext,
						A.list_friend);
				grid.setAdapter(adapter);
			} else {
				adapter.setObj(A.list_friend);
				adapter.notifyDataSetChanged();
			}
		}
		// The grid is resized after every rebind, because its height is fixed from the item count
		// rather than from scrolling.
		setListViewHeightBasedOnChildren(grid);
	}

	private void initView() {
		Back();
		setTitle("编辑标签");
		setTv_right(true);
		setTv_right("保存");
		
		//标签
		friendlaber = (FriendLaber) getIntent().getSerializableExtra("obj");
		
		// Empties the shared list before it is filled from the passed tag, so friends from an
		// earlier tag edit do not carry over.
		A.list_friend.clear();
		
		
		tv_title_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The name is trimmed, so a whitespace-only name counts as empty and nothing is
				// sent.
				if (name.getText().toString().trim().length() != 0) {
					map_friend.clear();
					map_friend.put("tName", T.EncodingCnString(name
							.getText().toString().trim()));
					// Ids are joined with a trailing slash and the last character is cut off. For
					// example, user ids 5 and 9 give "5/9/", which becomes "5/9".
					String frIdms = "";
					String ufl_Ids = "";
					if (A.list_friend.size() != 0) {
						for (int i = 0; i < A.list_friend.size(); i++) {
							frIdms += A.list_friend.get(i).getUserId() + "/";
							ufl_Ids += A.list_friend.get(i).getId() + "/";
						}
						map_friend
								.put("frIdms", frIdms.substring(0, frIdms.length() - 1));
						map_friend.put("ufl_Ids",
								ufl_Ids.substring(0, ufl_Ids.length() - 1));
					}
					// u_Id is sent only for a passed tag that has an id; without a passed tag the
					// request carries no u_Id.
					if (friendlaber != null) {
						if (friendlaber.getId() != null) {
							map_friend.put("u_Id", friendlaber.getId());
						}
					}
					RequestApi request = new RequestApi();
					request.getData(url_friend, mContext, map_friend,
							new NetWorkInterface() {

								@Override
								public void Result(String resultSucc) {
									finish();
								}

								@Override
								public void Error(String requestError) {
									T.showShort(mContext,
											requestError);
								}
							});
				} else {
					T.showShort(mContext, "标签名不能为空");
				}

			}
		});

		name = (EditText) findViewById(R.id.updata_laber_name);
		deleteLaber = (TextView) findViewById(R.id.updata_laber_deleteLaber);
		grid = (MyGridView) findViewById(R.id.updata_laber_gv);
		grid.setOnItemClickListener(this);
		deleteLaber.setOnClickListener(this);

		// The cursor stays hidden until the name field is tapped.
		name.setCursorVisible(false);

		name.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				name.setCursorVisible(true);
			}
		});

		// Copies the passed tag's friends into the shared list one by one, so removing items from
		// the grid does not touch the tag's own array.
		if (friendlaber != null) {
			name.setText(friendlaber.getTagName());
			for (int i = 0; i < friendlaber.getFarray().size(); i++) {
                A.list_friend.add(friendlaber.getFarray().get(i));
			}
		} else {
			name.setText("");
		}

		// The delete button appears only when an existing tag was passed in.
		if (friendlaber == null) {


			deleteLaber.setVisibility(View.GONE);
		} else {

			deleteLaber.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Sums the measured height of the first item in each row of 4 columns. For example, 9 items
	 * give i = 0, 4 and 8, so 3 rows are added. The grid is left unchanged when it has no adapter.
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}
		int col = 4;
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i += col) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		// The cast assumes the parent layout supplies MarginLayoutParams; it then sets margins of
		// 10 on each side.
		MarginLayoutParams mlp = (MarginLayoutParams) params;
		mlp.setMargins(10, 10, 10, 10);
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A tap at a position equal to the list size, one past the last friend, opens friend
		// selection. Any other position removes that friend and rebinds the grid.
		if (position == A.list_friend.size()) {
			SetIntent.getIntents(SelectFriend_CareerActivity.class, mContext);
		} else {
			A.list_friend.remove(position);
			initData();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.updata_laber_deleteLaber:
			// The listener registered with index 1 sends the delete request, and the one
			// registered with index 0 does nothing.
			MCPopDialog dialog = new MCPopDialog(mContext, 1, "你确定要删除吗?");
			dialog.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					map_delete.put("tagId", friendlaber.getId());
					RequestApi request=new RequestApi();
					request.getData(url_delete, mContext, map_delete, new NetWorkInterface() {
						
						@Override
						public void Result(String resultSucc) {
							finish();
						}
						
						@Override
						public void Error(String requestError) {
							T.showShort(mContext, requestError);
						}
					});
				}
			}, 1);
			dialog.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			}, 0);
			dialog.show();
			break;
		}
	}

}
