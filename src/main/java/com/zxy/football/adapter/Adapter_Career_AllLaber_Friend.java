/*
 * Lists friend tags, one row per FriendLaber, showing the tag name followed by the number of
 * friends in that tag inside full-width parentheses. For example, a tag whose farray holds 3
 * entries shows "name（3）". The row's icon is hidden on every bind, and row ids are positions.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zxy.football.base.FriendLaber;
import com.zxy.footballcirlle.R;

import java.util.List;

public class Adapter_Career_AllLaber_Friend extends BaseAdapter {
	private Context mContext = null;
	private List<FriendLaber> obj;;
	private Adapter_League_AllLaber_Friend1 adapter = null;;

	public Adapter_Career_AllLaber_Friend(Context mContext,
			List<FriendLaber> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	public List<FriendLaber> getObj() {
		return obj;
	}

	public void setObj(List<FriendLaber> obj) {
		this.obj = obj;
	}

	@Override
	public int getCount() {
		// Requires a non-null list; a null one throws here.
		return obj.size();
	}

	@Override
	public Object getItem(int position) {
		return obj.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final FriendLaber friend = obj.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_laber_friend, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name = (TextView) convertView
				.findViewById(R.id.adapter_laber_friend_tv);
		holder.iv = (ImageView) convertView
				.findViewById(R.id.adapter_laber_friend_iv);
		try {
			// If the tag's array is null, the exception is swallowed and the text keeps its
			// previous value from the recycled row or the layout.
			holder.name.setText(friend.getTagName() + "（"
					+ friend.getFarray().size() + "）");
		} catch (Exception e) {

		}
		// Hiding the icon on every bind keeps it hidden even on reused rows.
		holder.iv.setVisibility(View.GONE);
		return convertView;
	}

	class ViewHolder {
		TextView name;
		ImageView iv;
	}
}
