/*
 * Lists the friends of one tag, each row with a name, an avatar and a selection mark, and lets the
 * user pick friends into A.list_friend. On every bind a row's mark is set by searching
 * A.list_friend for the same user id. A click on the row adds or removes that friend there, and
 * the mark is kept in the image view's tag as "1" or "0". The selectX interface is the callback
 * type that the parent adapter implements and passes in.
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

public class Adapter_League_AllLaber_Friend1 extends BaseAdapter {
    private Adapter_League_FullRecord_Content adapter;
    private List<Friend> obj;
    private Context mContext;
    /**
     * Stored at construction; the parent adapter passes itself here.
     */
    private selectX listener;
    public List<Friend> getObj() {
		return obj;
	}

	public void setObj(List<Friend> obj) {
		this.obj = obj;
	}

	public Adapter_League_AllLaber_Friend1(Context mContext, List<Friend> obj,selectX listener) {
        this.mContext = mContext;
        this.obj = obj;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, which is how a closed group in the parent adapter shows
        // nothing.
        return obj==null?0:obj.size();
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
        final Friend friend = obj.get(position);
        final ViewHolder holder;
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.adapter_alllaber_friend1, null);
            holder = new ViewHolder();
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
            holder.name = (TextView) v.findViewById(R.id.adapter_alllaber_friend1_name);
            holder.touxiang = (RoundImageView) v.findViewById(R.id.adapter_alllaber_friend1_touxiang);
            holder.iv = (ImageView) v.findViewById(R.id.adapter_alllaber_friend1_iv);
            holder.ll=(LinearLayout) v.findViewById(R.id.adapter_alllaber_friend1_ll);
         // The mark is reset before the search. With an empty A.list_friend the loop does not run,
         // so the row shows as unselected.
         holder.iv.setTag("0");
         holder.iv.setImageResource(R.drawable.renyuan_weixuanze);
         for(int i=0;i<A.list_friend.size();i++){
             if(friend.getUserId().equals(A.list_friend.get(i).getUserId())){
                 holder.iv.setTag("1");
                 holder.iv.setImageResource(R.drawable.renyuan_xuanze);
                 break;
             }else{
                 holder.iv.setTag("0");
                 holder.iv.setImageResource(R.drawable.renyuan_weixuanze);
             }
         }
        try {
            holder.name.setText(friend.getRealName());
        } catch (Exception e) {
        }
        try {
            // The avatar is scaled to 256 by 256 in RGB_565, and the placeholder shows until it
            // loads. Any error while starting the load is swallowed, so the row still binds.
            Picasso.with(mContext).load(friend.getHeadImg()).config(Bitmap.Config.RGB_565)
                    .resize(256, 256).placeholder(R.drawable.touxiang).into(holder.touxiang);
        } catch (Exception e) {
        }
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.iv.getTag().equals("0")) {
                    // Adding is blocked once A.list_friend holds 6 entries. With 5 selected, a
                    // click adds the sixth; with 6, the limit message is shown and the mark stays
                    // unselected.
                    if(A.list_friend.size()!=6){
                    holder.iv.setTag("1");
                    holder.iv.setImageResource(R.drawable.renyuan_xuanze);
                        A.list_friend.add(friend);
                    }else{
                        T.showShort(mContext,"最多添加6个");
                    }
                }else{
                    holder.iv.setTag("0");
                    holder.iv.setImageResource(R.drawable.renyuan_weixuanze);
                    // Only the first entry with a matching user id is removed, and the return ends
                    // the handler there.
                    for(int i=0;i<A.list_friend.size();i++){
                        if(friend.getUserId().equals(A.list_friend.get(i).getUserId())){
                            A.list_friend.remove(i);
                            return;
                        }
                    }

                }
            }
        });
        return v;
    }

    class ViewHolder {
        TextView name;
        RoundImageView touxiang;
        ImageView iv;
        LinearLayout ll;
    }
    public interface  selectX{
        void  getObj(Friend friend);
    }
}
