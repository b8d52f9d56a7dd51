/*
 * Binds Order entries to rows showing date and time, original and discounted price, place, player
 * count and a total, plus two tap targets. The pay label opens PayActivity with the order id. The
 * comment area opens OrderCommentListActivity with the game id, order id and start date. The num
 * field, read as the text "false" or anything else, picks the comment note, which price is
 * highlighted and which price the total shows.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zxy.football.base.Order;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.OrderCommentListActivity;
import com.zxy.footballcirlle.main.PayActivity;
import com.zxy.utils.SetIntent;

import java.util.List;

public class Adapter_Order extends BaseAdapter {
	private Context mContext;
	private List<Order> obj;

	public List<Order> getObj() {
		return obj;
	}

	/**
	 * Replaces the list without notifying observers; callers call notifyDataSetChanged for the
	 * list to rebind.
	 */
	public void setObj(List<Order> obj) {
		this.obj = obj;
	}

	public Adapter_Order(Context mContext, List<Order> obj) {
		super();
		this.mContext = mContext;
		this.obj = obj;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows rather than throwing.
		return this.obj == null ? 0 : obj.size();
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
		View v;
		ViewHolder holder;
		final Order pem = obj.get(position);
		if (convertView == null) {
			v = LayoutInflater.from(this.mContext).inflate(
					R.layout.adapter_order, null);
			holder = new ViewHolder();
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}
		holder.pay = (TextView) v.findViewById(R.id.adapter_order_pay);
		holder.time = (TextView) v.findViewById(R.id.adapter_order_time);
		holder.oldMoney = (TextView) v
				.findViewById(R.id.adapter_order_oldMoney);
		holder.nowMoney = (TextView) v
				.findViewById(R.id.adapter_order_nowMoney);
		holder.address = (TextView) v.findViewById(R.id.adapter_order_address);
		holder.number = (TextView) v.findViewById(R.id.adapter_order_number);
		holder.totalOldMoney = (TextView) v
				.findViewById(R.id.adapter_order_totalOldMoney);
		holder.goComment = (TextView) v.findViewById(R.id.adapter_order_goComment);
		holder.comment = (TextView) v.findViewById(R.id.adapter_order_comment);
		holder.comment_list = (LinearLayout)v.findViewById(R.id.adapter_order_comment_list);
		
		// The listener captures this row's order and is replaced on each bind, so a reused row
		// pays for the order it now shows.
		holder.pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetIntent.getIntents(PayActivity.class, mContext, pem.getId());
			}
		});

		try {
			// The parts are joined with single spaces; a null part prints as the text null rather
			// than throwing.
			holder.time.setText(pem.getStartDate() +" "+ pem.getWeek()+
					" "+pem.getShowTime());
		} catch (Exception e) {
		}

		try {
			holder.oldMoney.setText("¥" + pem.getMoney());
		} catch (Exception e) {
		}

		try {
			holder.nowMoney.setText("¥" + pem.getDismoney());
		} catch (Exception e) {
		}

		try {
			holder.address.setText(String.valueOf(pem.getPlace()));
		} catch (Exception e) {
		}
		try {
			holder.number.setText(String.valueOf(pem.getPercount()));
		} catch (Exception e) {
		}
		
		holder.comment_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetIntent.getIntents(OrderCommentListActivity.class, mContext, pem.getGameId(), pem.getId(),pem.getStartDate());
			}
		});
		
		try {
			// "false" shows the note （点评后） with the original price golden and the discounted price
			// grey; any other value shows （已点评） with the colours swapped. If getNum() returns
			// null, the equals call throws, the catch swallows it, and a reused row keeps the note
			// and colours it showed last.
			if(pem.getNum().equals("false")){
				holder.comment.setText("（点评后）");
				holder.oldMoney.setTextColor(mContext.getResources().getColor(R.color.golden1));
				holder.nowMoney.setTextColor(mContext.getResources().getColor(R.color.c666666));
			}else{
				holder.comment.setText("（已点评）");
				holder.oldMoney.setTextColor(mContext.getResources().getColor(R.color.c666666));
				holder.nowMoney.setTextColor(mContext.getResources().getColor(R.color.golden1));
			}
		} catch (Exception e) {
		}
		
		
		try {
			// Same test as above, so the total follows the highlighted price: "false" totals the
			// original money and any other value the discounted money.
			if(pem.getNum().equals("false")){
				holder.totalOldMoney.setText("¥"
						+ pem.getMoney());
			}else{
				holder.totalOldMoney.setText("¥"
						+ pem.getDismoney());
			}
			
		} catch (Exception e) {
		}
		return v;
	}

	class ViewHolder {
		TextView pay;
		TextView time;
		TextView oldMoney;
		TextView nowMoney;
		TextView address;
		TextView number;
		TextView goMoney;
		TextView totalOldMoney;
		TextView goComment;
		TextView comment;
		LinearLayout comment_list;
	}
}
