/*
 * Lays out the tags of a LaberList as toggle buttons and reports every toggle to the caller.
 * Selected tags are kept in list, and each bind sets the button's look from whether its tag is
 * there. A click flips the state, updates list and calls getValue with the tag's name, id and new
 * state. The button's tag string, "1" or "0", mirrors that state for the click handler.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zxy.football.base.Laber;
import com.zxy.football.base.LaberList;
import com.zxy.footballcirlle.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_League_Laber extends BaseAdapter {
    private LaberList obj;
    private Context mContext;
    private LaberInterfaceTime laberInterface;
    // the tags toggled on, so each bind shows its own tag's state
    private List<Laber>list=new ArrayList<Laber>();
    public Adapter_League_Laber(Context mContext, LaberList obj,LaberInterfaceTime laberInterface) {
        this.mContext = mContext;
        this.obj = obj;
        this.laberInterface=laberInterface;
    }

    @Override
    public int getCount() {
        return obj.getArrays().size();
    }
    @Override
    public Object getItem(int position) {
        return obj.getArrays().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is fetched by position and captured for the click handler, so each handler acts
        // on the tag its row was bound with.
        final Laber laber = obj.getArrays().get(position);
        final ViewHolder holder;
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.adapter_main_league_grid_laber, null);
            holder = new ViewHolder();
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.name=(TextView)v.findViewById(R.id.adapter_main_fit_grid_name);
        try{
            holder.name.setText(laber.getName());
        }catch(Exception e){
            e.printStackTrace();
        }
        // A recycled view may carry another tag's state, so the state is set from list.
        boolean on=list.contains(laber);
        // The state is found with list.contains, which compares using Laber's equals. Selected
        // tags get the no_fill_golden border and golden1 text; the others get no_fill_d9d9d9 and
        // c666666.
        holder.name.setTag(on?"1":"0");
        holder.name.setBackground(mContext.getResources().getDrawable(on?R.drawable.no_fill_golden:R.drawable.no_fill_d9d9d9));
        holder.name.setTextColor(mContext.getResources().getColor(on?R.color.golden1:R.color.c666666));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click trusts the view's tag, which the bind just set from list, so the two
                // agree. Deselecting removes only that tag from list and calls getValue with
                // false.
                if(holder.name.getTag().equals("0")){
                    holder.name.setBackground(mContext.getResources().getDrawable(R.drawable.no_fill_golden));
                    holder.name.setTextColor(mContext.getResources().getColor(R.color.golden1));
                    holder.name.setTag("1");
                    list.add(laber);
                    laberInterface.getValue(laber.getName(),laber.getId(),true);
                }else{
                    holder.name.setBackground(mContext.getResources().getDrawable(R.drawable.no_fill_d9d9d9));
                    holder.name.setTextColor(mContext.getResources().getColor(R.color.c666666));
                    holder.name.setTag("0");
                    list.remove(laber);
                    laberInterface.getValue(laber.getName(),laber.getId(),false);
                }
            }
        });
        return v;
    }

    class ViewHolder {
        TextView name;
    }
    //接口
    public  interface  LaberInterfaceTime{
        /**
         * Called on every toggle; selected is true when the tag has just become selected.
         */
        void  getValue(String name,String id,boolean selected);
    }
}
