/*
 * Shows comments as list rows, one BoardArray per row, each with a round avatar, the commenter's
 * name and the comment text. Fields are filled in separate try blocks, so a failure in one leaves
 * the others set.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.BoardArray;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RoundImageView;

import java.util.List;

public class Adapter_Fit_Comment extends BaseAdapter {
	private Context mContext;
	private List<BoardArray> obj;

	public List<BoardArray> getObj() {
		return obj;
	}

	public void setObj(List<BoardArray> obj) {
		this.obj = obj;
	}

	public Adapter_Fit_Comment(Context mContext, List<BoardArray> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {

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
		BoardArray comment = obj.get(position);
		ViewHolder holder = null;
		View v = convertView;

		if (convertView == null) {
			v = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_comment, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}

		holder.touxiang = (RoundImageView) v
				.findViewById(R.id.adapter_comment_touxiang);
		holder.name = (TextView) v.findViewById(R.id.adapter_comment_name);
		holder.content = (TextView) v.findViewById(R.id.adapter_comment_content);

		// 获取头像
		holder.touxiang.setImageResource(R.drawable.touxiang);
		// The default drawable is set just before this, so if the load throws, a recycled row
		// shows the default avatar and not the previous commenter's picture.
		try {
			Picasso.with(mContext)
					.load(comment.getHeadImg())
					.placeholder(R.drawable.touxiang)
					.into(holder.touxiang);
		} catch (Exception e) {
		}

		try {
			// An empty name gets a fixed fallback label; a null name is not equal to "" and goes
			// to setText, where a TextView shows it as blank.
			if ("".equals(comment.getRealName())) {
				holder.name.setText("未命名");
			} else {
				holder.name.setText(comment.getRealName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// A null content shows as blank text, since TextView treats null as empty.
			holder.content.setText(comment.getContent());
		} catch (Exception e) {
		}

		return v;
	}

	class ViewHolder {
		RoundImageView touxiang;// 头像
		TextView name, content;// 昵称、内容
	}
}
