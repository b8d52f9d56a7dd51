/*
 * Builds a two-level friend picker. Each row shows a group heading taken from a FriendList's
 * getPy() and an inner MyListView bound to a new Adapter_Select_Friend2 over that group's
 * getArray(). The selectF callback given here is handed down unchanged to every inner adapter.
 * Which friends are checked is kept by those inner adapters in the shared A.list_friend.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.FriendList;
import com.zxy.footballcirlle.R;
import com.zxy.utils.MyListView;

import java.util.List;

public class Adapter_Select_Friend1 extends BaseAdapter{
	private Context mContext;
	private List<FriendList> obj;
	private Adapter_Select_Friend2.selectF f;
	public List<FriendList> getObj() {
		return obj;
	}
	public void setObj(List<FriendList> obj) {
		this.obj = obj;
	}
	public Adapter_Select_Friend1(Context mContext, List<FriendList> obj,Adapter_Select_Friend2.selectF f) {
		super();
		this.mContext = mContext;
		this.obj = obj;
		this.f=f;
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
	/**
	 * Overwritten on each getView, so it refers only to the inner adapter of the row bound last.
	 */
	private Adapter_Select_Friend2 adapter;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v=null;
		ViewHolder holder=null;
		FriendList pem=null;
		try {
			pem=obj.get(position);
		} catch (Exception e) {
		}
		if(convertView==null){
			v=LayoutInflater.from(mContext).inflate(R.layout.adapter_select_friend1, null);
			holder=new ViewHolder();
			v.setTag(holder);
		}else{
			v=convertView;
			holder=(ViewHolder) v.getTag();
		}
			holder.lv=(MyListView)v.findViewById(R.id.selectfriend_lv1);
			holder.title=(TextView)v.findViewById(R.id.select_friend1_title);
			try {
				holder.title.setText(pem.getPy());
			} catch (Exception e) {
			}
			
			// A new inner adapter on each bind makes a recycled row show the new group's friends
			// rather than the previous group's.
			adapter=new Adapter_Select_Friend2(mContext, pem.getArray(), f);
			
			holder.lv.setAdapter(adapter);
		return v;
	}
	class ViewHolder{
		TextView title;
		MyListView lv;
	}
}
