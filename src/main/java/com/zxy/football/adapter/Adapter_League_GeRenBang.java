/*
 * Shows the individual leaderboard, one row per entry, with the values of getSeqn, getRealName,
 * getNameAbbre, getColligate, getSum and getGoalnum. The row whose own value is "1" is drawn in a
 * different colour. Binding reuses the row view and its holder through the view's tag, and every
 * text and colour is rewritten each time, so a recycled row carries nothing over. Each field is
 * set inside its own try block, which prints the stack trace on failure and moves on to the next
 * field.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.GeRenBang;
import com.zxy.footballcirlle.R;

import java.util.List;

/**
 * 个人榜单适配器
 */
public class Adapter_League_GeRenBang extends BaseAdapter {

    private List<GeRenBang> obj;
    private Context mContext;

    public List<GeRenBang> getObj() {
        return obj;
    }

    public void setObj(List<GeRenBang> obj) {
        this.obj = obj;
    }

    public Adapter_League_GeRenBang(Context mContext, List<GeRenBang> obj) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The lookup is wrapped, so a failure leaves geRenBang null. Every field below then lands
        // in its own catch and keeps the view's previous text.
        GeRenBang geRenBang = null;
        try {
            geRenBang = obj.get(position);
        } catch (Exception e) {
        }
        View v;
        ViewHolder holder;
        // With no view to reuse, the layout is inflated and a new holder is attached to it as its
        // tag; otherwise the holder stored on the recycled view is reused.
        if (convertView == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.adapter_league_geren, null);
            holder = new ViewHolder();
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // The views are looked up on every bind, so the holder always matches the current view.
        holder.name = (TextView) v.findViewById(R.id.adapter_league_geren_name);
        holder.rank = (TextView) v.findViewById(R.id.adapter_league_geren_rank);
        holder.apply = (TextView) v.findViewById(R.id.adapter_league_geren_apply);
        holder.jin=(TextView)v.findViewById(R.id.adapter_league_geren_jinqiu);
        holder.qiuduiName=(TextView)v.findViewById(R.id.adapter_league_geren_qiuduiName);
        holder.number=(TextView)v.findViewById(R.id.adapter_league_geren_number);
        try {
            // Appending an empty string makes each numeric value into text, so setText shows it
            // rather than taking it as a resource id. For a null String field, the same
            // concatenation prints "null".
            holder.rank.setText(geRenBang.getSeqn()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.name.setText(geRenBang.getRealName()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // A player with no team abbreviation gets the fixed text 未加入 instead of the word null
            // that the concatenation below would produce.
            if(geRenBang.getNameAbbre()==null){
                holder.qiuduiName.setText("未加入");
            }else{
                holder.qiuduiName.setText(geRenBang.getNameAbbre()+"");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        try {
            holder.apply.setText(geRenBang.getColligate()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.number.setText(geRenBang.getSum()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.jin.setText(geRenBang.getGoalnum()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only an own value of exactly "1" selects golden1 for all six fields; anything else,
            // including null, gets c666666. Both branches set every field, so a recycled row never
            // keeps the other colour.
            if("1".equals(geRenBang.getOwn())){
                holder.rank.setTextColor(mContext.getResources().getColor(R.color.golden1));
                holder.name.setTextColor(mContext.getResources().getColor(R.color.golden1));
                holder.qiuduiName.setTextColor(mContext.getResources().getColor(R.color.golden1));
                holder.apply.setTextColor(mContext.getResources().getColor(R.color.golden1));
                holder.number.setTextColor(mContext.getResources().getColor(R.color.golden1));
                holder.jin.setTextColor(mContext.getResources().getColor(R.color.golden1));
            }else{
                holder.rank.setTextColor(mContext.getResources().getColor(R.color.c666666));
                holder.name.setTextColor(mContext.getResources().getColor(R.color.c666666));
                holder.qiuduiName.setTextColor(mContext.getResources().getColor(R.color.c666666));
                holder.apply.setTextColor(mContext.getResources().getColor(R.color.c666666));
                holder.number.setTextColor(mContext.getResources().getColor(R.color.c666666));
                holder.jin.setTextColor(mContext.getResources().getColor(R.color.c666666));
            }
        } catch (Exception e) {
        }

        return v;
    }

    class ViewHolder {
        TextView rank;
        TextView name;
        TextView qiuduiName;
        TextView apply;
        TextView number;
        TextView jin;
    }
}
