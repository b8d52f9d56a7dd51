/*
 * Shows friend groups as an expandable list: each row shows a tag name with its friend count and,
 * when open, a nested MyListView bound to a new Adapter_League_AllLaber_Friend1 over that tag's
 * friends. Open rows are tracked by position in open, and a click on the name opens or closes the
 * row. The constructor opens the row at index. The adapter also implements selectX, whose getObj
 * adds or removes a friend in A.list_friend.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zxy.football.base.A;
import com.zxy.football.base.Friend;
import com.zxy.football.base.FriendLaber;
import com.zxy.footballcirlle.R;
import com.zxy.utils.MyListView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Adapter_League_AllLaber_Friend extends BaseAdapter implements Adapter_League_AllLaber_Friend1.selectX {
    private List<FriendLaber> obj;
    private int index;
    private Context mContext;
    /**
     * Holds only the most recently built child adapter, because every bind and every header click
     * replaces it with a new one; it is not tied to any single row.
     */
    private Adapter_League_AllLaber_Friend1 adapter=null;
    // positions of the rows the user has open
    private Set<Integer> open=new HashSet<Integer>();
    public List<FriendLaber> getObj() {
		return obj;
	}

	public void setObj(List<FriendLaber> obj) {
		this.obj = obj;
	}

	/**
	 * The row at index starts open. For example, with index 2, open holds {2} and the third tag's
	 * friends are listed on first display.
	 */
	public Adapter_League_AllLaber_Friend(Context mContext, List<FriendLaber> obj, int index) {
        this.mContext = mContext;
        this.obj = obj;
        this.index=index;
        open.add(index);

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FriendLaber friend = obj.get(position);
        final ViewHolder holder;
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.adapter_laber_friend, null);
            holder = new ViewHolder();
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The views are looked up again on every bind, whether the view is new or recycled, so the
        // holder always points at this row's widgets.
        holder.name=(TextView) v.findViewById(R.id.adapter_laber_friend_tv);
        holder.lv=(MyListView) v.findViewById(R.id.yaoqingfriend_lv);
        holder.iv=(ImageView)v.findViewById(R.id.adapter_laber_friend_iv);
        try{
          // The count is the size of getFarray(). A tag without that list shows a count of 0.
          holder.name.setText(friend.getTagName()+"("+friend.getFarray().size()+")");
        }catch (Exception e){
            holder.name.setText(friend.getTagName()+"(0)");
        }
        // Expanded state is kept in open and shown in the name view's tag: "1" is open and "0" is
        // closed. Other rows are reset to closed, since a recycled view may carry another row's state.
        if(open.contains(position)){
            // Each bind builds a new child adapter over this tag's friends and passes this adapter
            // as its selectX listener. A closed row gets a child adapter with a null list, which
            // counts as zero rows.
            adapter=new Adapter_League_AllLaber_Friend1(mContext,friend.getFarray(),this);
            holder.lv.setVisibility(View.VISIBLE);
            holder.name.setTag("1");
            holder.iv.setImageResource(R.drawable.jiantou);
            holder.lv.setAdapter(adapter);
        }else{
            adapter=new Adapter_League_AllLaber_Friend1(mContext,null,this);
            holder.lv.setVisibility(View.GONE);
            holder.name.setTag("0");
            holder.iv.setImageResource(R.drawable.jiantou_shang);
            holder.lv.setAdapter(adapter);
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the state from the name view's tag rather than from open. It
                // captures this bind's position, so open stays keyed by the row index the view was
                // bound with.
                if(holder.name.getTag().equals("0")){
                    holder.lv.setVisibility(View.VISIBLE);
                    holder.name.setTag("1");
                    open.add(position);
                    holder.iv.setImageResource(R.drawable.jiantou);
                    adapter=new Adapter_League_AllLaber_Friend1(mContext,friend.getFarray(),Adapter_League_AllLaber_Friend.this);
                    holder.lv.setAdapter(adapter);
                }else{
                    holder.iv.setImageResource(R.drawable.jiantou_shang);
                    holder.name.setTag("0");
                    open.remove(position);
                    adapter=new Adapter_League_AllLaber_Friend1(mContext,null,Adapter_League_AllLaber_Friend.this);
                    holder.lv.setVisibility(View.GONE);
                    holder.lv.setAdapter(adapter);
                }

            }
        });
        return v;
    }

    class ViewHolder {
        TextView name;
        MyListView lv;
        ImageView iv;
    }

    @Override
    public void getObj(Friend friend) {
       // Toggles the friend in A.list_friend. The first entry whose getfId equals the friend's
       // user id is removed and the loop stops, so only one entry is removed; if none matches, the
       // friend is appended.
       boolean removed=false;
       for(int i=0;i<A.list_friend.size();i++){
           if(friend.getUserId().equals(A.list_friend.get(i).getfId())){
                A.list_friend.remove(i);
                 removed=true;
                 break;
           }
       }
        if(!removed){
            A.list_friend.add(friend);
        }
    }
}
