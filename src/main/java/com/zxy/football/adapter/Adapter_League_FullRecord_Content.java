/*
 * Binds one match record per row: date, weekday, venue name and address, both team names, scores
 * and logos, plus two icons shown according to the record's video and image status. The row view
 * is inflated once and its holder is cached in the view's tag. Every field is set on each bind, so
 * a recycled row shows the current record. Each setter is wrapped in its own try block, so a
 * missing value skips just that field and leaves the view's earlier content.
 */
package com.zxy.football.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.football.base.Record;
import com.zxy.footballcirlle.R;
import com.zxy.utils.RoundImageView;

import java.util.List;

public class Adapter_League_FullRecord_Content extends BaseAdapter {
    private List<Record> obj;
    private Context mContext;
    
	public List<Record> getObj() {
		return obj;
	}

	public void setObj(List<Record> obj) {
		this.obj = obj;
	}

	public Adapter_League_FullRecord_Content(Context mContext, List<Record> obj) {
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
        // A position outside the list leaves record null here instead of throwing.
        Record record=null;
        try{
           record=obj.get(position);
        }catch(Exception e){

        }
        final Record r=record;
        final ViewHolder holder;
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.adapter_league_full_record_content,null);
            holder = new ViewHolder();
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The views are found again on every bind, not only when inflating, so the holder is
        // refreshed even for a recycled row.
        holder.time = (TextView) v.findViewById(R.id.adapter_league_full_record_time);
        holder.week=(TextView) v.findViewById(R.id.adapter_league_full_record_week);
        holder.address=(TextView) v.findViewById(R.id.adapter_league_full_record_address);
        holder.addressDetil=(TextView) v.findViewById(R.id.adapter_league_full_record_addressDetil);
        holder.name1=(TextView) v.findViewById(R.id.adapter_league_full_record_name1);
        holder.name2=(TextView) v.findViewById(R.id.adapter_league_full_record_name2);
        holder.score1=(TextView) v.findViewById(R.id.adapter_league_full_record_score1);
        holder.score2=(TextView) v.findViewById(R.id.adapter_league_full_record_score2);
        holder.img1=(RoundImageView) v.findViewById(R.id.adapter_league_full_record_img1);
        holder.img2=(RoundImageView) v.findViewById(R.id.adapter_league_full_record_img2);
        holder.video=(ImageView) v.findViewById(R.id.adapter_league_full_record_video);
        holder.img=(ImageView) v.findViewById(R.id.adapter_league_full_record_img);
        try{
            holder.time.setText(r.getDates());
        }catch (Exception e){
        }
        try{
            holder.week.setText(r.getWeek());
        }catch (Exception e){
        }
        try{
            holder.address.setText(r.getPlaceName());
        }catch (Exception e){
        }
        try{
            holder.addressDetil.setText(r.getSpecAddress());
        }catch (Exception e){
        }
        try{
            holder.name1.setText(r.getAname());
        }catch (Exception e){
        }
        try{
            holder.name2.setText(r.getBname());
        }catch (Exception e){
        }
        // Appending an empty string turns the score into text, so setText displays a numeric score
        // rather than reading it as a resource id.
        try{
            holder.score1.setText(r.getaScore()+"");
        }catch (Exception e){
        }
        try{
            holder.score2.setText(r.getbScore()+"");
        }catch (Exception e){
        }
        try{
            // Team logos are scaled to 480 by 480 in RGB_565, with a placeholder shown until they
            // load. Any error while starting the load is swallowed.
            Picasso.with(mContext).load(r.getaImg())
                    .config(Bitmap.Config.RGB_565).resize(480, 480)
                    .placeholder(R.drawable.qiudui_touxiang).into(holder.img1);

        }catch (Exception e){
        }
        try{
            Picasso.with(mContext).load(r.getbImg())
                    .config(Bitmap.Config.RGB_565).resize(480, 480)
                    .placeholder(R.drawable.qiudui_touxiang).into(holder.img2);
        }catch (Exception e){
        }
        // Comparing from the literal means a null status counts as not "1". INVISIBLE rather than
        // GONE keeps the icon's space, so the row layout does not shift between records.
        if("1".equals(r.getVideoSta())){
            holder.video.setVisibility(View.VISIBLE);
        }else{
            holder.video.setVisibility(View.INVISIBLE);
        }
        // The same rule applies to the image icon: only the status "1" shows it.
        if("1".equals(r.getImgSta())){
            holder.img.setVisibility(View.VISIBLE);
        }else{
            holder.img.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    class ViewHolder {
        TextView time;
        TextView week;
        TextView address;
        TextView addressDetil;
        TextView name1;
        TextView name2;
        TextView score1;
        TextView score2;
        RoundImageView img1;
        RoundImageView img2;
        ImageView video;
        ImageView img;
    }
}
