/*
 * Binds a list of QiuDuiBang standings rows to a list view. getCount and getItem read straight
 * from the shared list. getView inflates or reuses a row, fills five text fields from the record
 * at that position, then colours the whole row. The list can be swapped through setObj, but
 * nothing here calls notifyDataSetChanged, so the caller must do that for the view to refresh.
 * Each field is set in its own try block, so a failing getter leaves the other fields filled.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.QiuDuiBang;
import com.zxy.footballcirlle.R;

import java.util.List;

public class Adapter_League_QiuDuiBang extends BaseAdapter{
	private Context mContext;
	private List<QiuDuiBang> obj;
	
	public List<QiuDuiBang> getObj() {
		return obj;
	}

	public void setObj(List<QiuDuiBang> obj) {
		this.obj = obj;
	}

	public Adapter_League_QiuDuiBang(Context mContext ,List<QiuDuiBang> obj) {
		this.mContext = mContext;
		this.obj = obj;
	}
	
	@Override
	public int getCount() {
		// A null list, passed to the constructor or to setObj, makes this throw a
		// NullPointerException; an empty list gives zero rows.
		return obj.size();
	}

	@Override
	public Object getItem(int position) {
		return obj.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids follow list order rather than the records
		// themselves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QiuDuiBang qiuduibang = null;
		try {
			// If the lookup fails, qiuduibang stays null and every later getter call throws inside
			// its own try, so a recycled row keeps the text it showed before.
			qiuduibang = obj.get(position);
		} catch (Exception e) {
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_league_zongbang, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Views are looked up again on every bind, whether the row is new or recycled, so the
		// holder always points into this row's layout.
		holder.name = (TextView) convertView.findViewById(R.id.adapter_league_qiudui_name);
		holder.rank = (TextView) convertView.findViewById(R.id.adapter_league_qiudui_rank);
		holder.changci = (TextView) convertView.findViewById(R.id.adapter_league_qiudui_changci);
		holder.jin = (TextView) convertView.findViewById(R.id.adapter_league_qiudui_jin);
		holder.grade = (TextView) convertView.findViewById(R.id.adapter_league_qiudui_grade);

		try {
			// Appending an empty string turns the value into text; a null value becomes the text
			// null rather than throwing.
			holder.rank.setText(qiuduibang.getSeqn()+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			holder.name.setText(qiuduibang.getNameAbbre()+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Joins getScreenings, getWin, getFlat and getBetray with slashes, for example 10, 6,
			// 2 and 2 show as 10/6/2/2.
			holder.changci.setText(qiuduibang.getScreenings()+"/"+qiuduibang.getWin()+"/"+qiuduibang.getFlat()+"/"+qiuduibang.getBetray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Same slash format for getWent, getLost and getNet, for example 20, 8 and 12 give
			// 20/8/12.
			holder.jin.setText(qiuduibang.getWent()+"/"+qiuduibang.getLost() +"/"+qiuduibang.getNet());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Rewards followed by the level, for example 15 and 3 give 15/Lv3.
			holder.grade.setText(qiuduibang.getRewards()+"/Lv"+qiuduibang.getRank());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Only the string 1 colours the row golden1; any other value, null included, gives
			// c666666. Both branches set all five fields, so a recycled row never keeps the
			// previous row's colour. A null qiuduibang throws here and the colours stay unchanged.
			if("1".equals(qiuduibang.getOwn())){
				holder.rank.setTextColor(mContext.getResources().getColor(R.color.golden1));
				holder.name.setTextColor(mContext.getResources().getColor(R.color.golden1));
				holder.changci.setTextColor(mContext.getResources().getColor(R.color.golden1));
				holder.jin.setTextColor(mContext.getResources().getColor(R.color.golden1));
				holder.grade.setTextColor(mContext.getResources().getColor(R.color.golden1));
			}else{
				holder.rank.setTextColor(mContext.getResources().getColor(R.color.c666666));
				holder.name.setTextColor(mContext.getResources().getColor(R.color.c666666));
				holder.changci.setTextColor(mContext.getResources().getColor(R.color.c666666));
				holder.jin.setTextColor(mContext.getResources().getColor(R.color.c666666));
				holder.grade.setTextColor(mContext.getResources().getColor(R.color.c666666));
			}
		} catch (Exception e) {
		}
		return convertView;
	}
	

	/**
	 * Stored as the row's tag, so a recycled row hands back the same holder through getTag.
	 */
	class ViewHolder {
		//排名
		TextView rank;
		//名字
		TextView name;
		//场次
		TextView changci;
		//进
		TextView jin;
		//奖惩
		TextView grade;
		
	}
}
