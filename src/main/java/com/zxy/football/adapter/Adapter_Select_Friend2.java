/*
 * Shows one group of friends as tappable rows with a name, the recd number, the rank as "Lv" plus
 * ranks, an avatar loaded through Picasso and a check image. Checked state lives in the static
 * A.list_friend, matched by userId, so it outlives view recycling and is shared by every instance
 * of this adapter. A tap on the row layout toggles the friend. If the image's tag is not "0" the
 * friend is removed by userId; otherwise it is added, unless six are already held, in which case a
 * short toast is shown instead. The image tag "1" or "0" mirrors which drawable is shown.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.A;
import com.zxy.football.base.Friend;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.T;

import java.util.List;

public class Adapter_Select_Friend2 extends BaseAdapter {
	private Adapter_League_FullRecord_Content adapter;
	private Context mContext;
	private List<Friend> obj;
	private selectF f;
	public List<Friend> getObj() {
		return obj;
	}
	public void setObj(List<Friend> obj) {
		this.obj = obj;
	}
	public Adapter_Select_Friend2(Context mContext, List<Friend> obj,selectF f) {
		super();
		this.mContext = mContext;
		this.obj = obj;
		this.f=f;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return obj!=null?obj.size():0;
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
		View v=null;
		ViewHolder holder=null;
		final Friend friend=obj.get(position);
		if(convertView==null){
			v=LayoutInflater.from(mContext).inflate(R.layout.adapter_select_friend2, null);
			holder=new ViewHolder();
			v.setTag(holder);
		}else{
			v=convertView;
			holder=(ViewHolder) v.getTag();
		}
			holder.name=(TextView)v.findViewById(R.id.adapter_select2_name);
			holder.number=(TextView)v.findViewById(R.id.adapter_select2_number);
			holder.address=(TextView)v.findViewById(R.id.adapter_select2_address);
			holder.rank=(TextView)v.findViewById(R.id.adapter_select2_rank);
			holder.img=(ImageView)v.findViewById(R.id.adapter_select2_img);
			holder.touxiang=(RoundImageView)v.findViewById(R.id.adapter_select2_touxiang);
			holder.ll=(LinearLayout)v.findViewById(R.id.adapter_select2_ll);
			// i lives outside the loop so the check after it can tell a match, where break leaves
			// i below size, from no match. For example, with three entries and no match i ends at
			// 3 and the row is drawn unchecked. An empty list gives 0 == 0, with the same result.
			int i=0;
			if(A.list_friend!=null){
				for(;i<A.list_friend.size();i++){
					if(friend.getUserId().equals(A.list_friend.get(i).getUserId())){
						holder.img.setTag("1");
						holder.img.setImageResource(R.drawable.renyuan_xuanze);
						break;
					}
					holder.img.setTag("0");
					holder.img.setImageResource(R.drawable.renyuan_weixuanze);
				}
			}
			if(i==A.list_friend.size()){
				holder.img.setTag("0");
				holder.img.setImageResource(R.drawable.renyuan_weixuanze);
			}
			try {
				holder.name.setText(friend.getRealName());
			} catch (Exception e) {
			}
			try {
				holder.number.setText(friend.getRecd()+"");
			} catch (Exception e) {
			}
			try {
				holder.rank.setText("Lv"+friend.getRanks());
			} catch (Exception e) {
			}
			try {
				Picasso.with(mContext).load(friend.getHeadImg()).config(Bitmap.Config.RGB_565).placeholder(R.drawable.touxiang).resize(256, 256).into(holder.touxiang);
			} catch (Exception e) {
			}
			final ViewHolder holder1=holder;
			holder.ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The direction of the toggle comes from the tag set during binding, not from
					// re-scanning A.list_friend.
					if(!holder1.img.getTag().equals("0")){
						holder1.img.setTag("0");
						holder1.img.setImageResource(R.drawable.renyuan_weixuanze);
						for(int i=0;i<A.list_friend.size();i++){
							if(friend.getUserId().equals(A.list_friend.get(i).getUserId())){
								A.list_friend.remove(i);
								break;
							}
						}
						return;
					}
					// Caps the selection at six: with six held, the tap only shows the toast and
					// the tag stays "0".
					if(A.list_friend.size() != 6){
						holder1.img.setTag("1");
						holder1.img.setImageResource(R.drawable.renyuan_xuanze);
						A.list_friend.add(friend);
					}else{
						T.showShort(mContext, "最多添加6个");
					}
				}
			});
		return v;
	}
	 class ViewHolder{
		TextView name;
		TextView number;
		TextView address;
		TextView rank;
		ImageView img;
		RoundImageView touxiang;
		LinearLayout ll;
	}
	 public interface selectF
	{
		public void getObj(Friend friend);
	}
}
