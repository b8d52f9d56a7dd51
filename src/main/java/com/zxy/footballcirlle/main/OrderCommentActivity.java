/*
 * Shows a screen where the user rates another player from an order that arrives in the launching
 * intent as a serializable OrderComment under "obj". Six SeekBars each copy their progress into a
 * TextView and move a disabled companion bar, whose thumb drawable and offset depend on which band
 * the progress falls in. A tag list is fetched from the server into a grid, and the grid's adapter
 * reports each tag toggle back through getValue into selectedTags. The submit button gathers the
 * order ids, the anonymity flag, the chosen tag ids and the six scores into one parameter map,
 * sends it, and closes the screen on success.
 */
package com.zxy.footballcirlle.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zxy.football.adapter.Adapter_League_Laber;
import com.zxy.football.base.LaberList;
import com.zxy.football.base.OrderComment;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 评论
 * @category  前台页
 */
public class OrderCommentActivity extends BaseActivity implements Adapter_League_Laber.LaberInterfaceTime,View.OnClickListener {
	/**
	 * Filled in initView and then used by initData to show the rated user's head image.
	 */
	private RoundImageView touxiang;//个人头像
	private MyGridView grid;
	private ImageView img;
	private TextView tijiao,myTextView1,myTextView2,myTextView3,myTextView4,myTextView5,myTextView6;
	/**
	 * 提交评论的url
	 */
	private String url="http://app.example/api/foot/to_foot_user_comment";//提交评论
	/**
	 * 提交评论的参数
	 */
	private Map<String,String> map=new HashMap<String,String>();
	/**取标签的url
	 */
	private String url_laber="http://app.example/api/tagtest/to_tag_list";//获取标签列表
	/**
	 * 取标签的请求参数
	 */
	private Map<String,String> map_laber=new HashMap<String,String>();
	/**
	 * Parsed tag list; it is null until the tag request in NetWork succeeds and is handed to the
	 * adapter as its data.
	 */
	private LaberList laberlist;
	private Adapter_League_Laber adapter;
	/**
	 * 取出列表被选中的
	 */
	private Map<String,String> selectedTags=new HashMap<String,String>();
	/**
	 * Order and user data read from the intent in initView; the title, head image and every
	 * submitted id come from here.
	 */
	private OrderComment orderComment;
	private String TAG="input";//日志标签
	/**
	 * Each single-digit bar is dragged by the user, and the matching double-digit bar is disabled
	 * and only displays a banded version of that value.
	 */
	private SeekBar seek1,seek2,seek3,seek4,seek5,seek6,seek11,seek22,seek33,seek44,seek55,seek66;
	/**
	 * These fields are not read here; the submitted ids come straight from orderComment.
	 */
	private String orderId="",gameId="",becommId="",rDates="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_comment);
		super.onCreate(savedInstanceState);
		// initView must run before initData: the head image load in initData reads orderComment and
		// touxiang, both set in initView.
		initView();
		initData();
		// Runs after initView, because the request callback writes into grid, which initView looks
		// up.
		NetWork();
	}
	
	
	/**
	 * 网络获取标签数据
	 */
	private void NetWork() {
			RequestApi request=new RequestApi();
			request.getData(url_laber, mContext, map_laber, new NetWorkInterface() {
				
				@Override
				public void Result(String resultSucc) {
					try{
						// fastjson maps the raw response text straight onto LaberList.
						laberlist=JSON.parseObject(resultSucc, LaberList.class);
					}catch(Exception e){
						System.out.println("解析失败");
						e.printStackTrace();
					}
					
					// This activity is passed as the LaberInterfaceTime listener, so tag taps in
					// the grid arrive in getValue.
					adapter=new Adapter_League_Laber(mContext, laberlist, OrderCommentActivity.this);
					grid.setAdapter(adapter);
					// The height is set only after the adapter is attached, because the measuring
					// method returns early when the grid has no adapter.
					setListViewHeightBasedOnChildren(grid);
				}
				
				@Override
				public void Error(String requestError) {
					System.out.println(requestError);
				}
			});
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		/**
		 * 6个进度条
		 */
		myTextView1=(TextView) findViewById(R.id.myTextView1);
		myTextView2=(TextView) findViewById(R.id.myTextView2);
        myTextView3=(TextView) findViewById(R.id.myTextView3);
        myTextView4=(TextView) findViewById(R.id.myTextView4);
        myTextView5=(TextView) findViewById(R.id.myTextView5);
        myTextView6=(TextView) findViewById(R.id.myTextView6);
        seek1=(SeekBar) findViewById(R.id.mySeekBar);
        seek11=(SeekBar) findViewById(R.id.mySeekBar1);
        seek2=(SeekBar) findViewById(R.id.mySeekBar2);
        seek22=(SeekBar) findViewById(R.id.mySeekBar22);
        seek3=(SeekBar) findViewById(R.id.mySeekBar3);
        seek33=(SeekBar) findViewById(R.id.mySeekBar33);
        seek4=(SeekBar) findViewById(R.id.mySeekBar4);
        seek44=(SeekBar) findViewById(R.id.mySeekBar44);
        seek5=(SeekBar) findViewById(R.id.mySeekBar5);
        seek55=(SeekBar) findViewById(R.id.mySeekBar55);
        seek6=(SeekBar) findViewById(R.id.mySeekBar6);
        seek66=(SeekBar) findViewById(R.id.mySeekBar66);
        //**********************************************************************************************
        //图片获取
        try {
			// Loads the head image URL from orderComment into the round view, with a local
			// placeholder while loading; any exception is swallowed, so a failed load does not
			// stop the rest of the setup.
			Glide.with(mContext)
			.load(orderComment.getHeadImg())
			.placeholder(R.drawable.touxiang)
			.into(touxiang);
		} catch (Exception e) {}
        
        //******************************************************************************************      
        
        seek11.setEnabled(false);
        // seek11 is disabled above so only this listener moves it; moving seek1 sets the "attack"
        // text and repositions seek11.
        seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  
            
            @Override  
            public void onStopTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStopTrackingTouch");  
            }  
              
            @Override  
            public void onStartTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStartTrackingTouch");  
            }  
              
            @Override  
            public void onProgressChanged(SeekBar seekBar, int progress,  
                    boolean fromUser) {  
            	// The TextView holds the score as text, and onClick later reads it back for
            	// submission.
            	myTextView1.setText(progress+"");
            	// Six bands pick the thumb and an offset. For example, progress 20 shows power_a
            	// with seek11 at 28, progress 60 shows power_c at 58, and progress 95 shows
            	// power_f at 77; a progress above 100 matches no band and leaves seek11 unchanged.
            	if(0<=progress && progress<=30){
            		seek11.setThumb(getResources().getDrawable(R.drawable.power_a));
            		seek11.setProgress(progress+8);
            	}else if(31<=progress && progress<=55){
            		seek11.setThumb(getResources().getDrawable(R.drawable.power_b));
            		seek11.setProgress(progress+2);
            	}else if(56<=progress && progress<=70){
            		seek11.setThumb(getResources().getDrawable(R.drawable.power_c));
            		seek11.setProgress(progress-2);
            	}else if(71<=progress && progress<=80){
            		seek11.setThumb(getResources().getDrawable(R.drawable.power_d));
            		seek11.setProgress(progress-4);
            	}else if(81<=progress && progress<=90){
            		seek11.setThumb(getResources().getDrawable(R.drawable.power_e));
            		seek11.setProgress(progress-8);
            	}else if(91<=progress && progress<=100){
            		seek11.setThumb(getResources().getDrawable(R.drawable.power_f));
            		seek11.setProgress(progress-18);
            	}
            } 
        }); 
        
        seek22.setEnabled(false);
        // Same bands and offsets as seek1, using the same power_ drawables; the value is submitted
        // as "defense".
        seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  
            
            @Override  
            public void onStopTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStopTrackingTouch");  
            }  
              
            @Override  
            public void onStartTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStartTrackingTouch");  
            }  
              
            @Override  
            public void onProgressChanged(SeekBar seekBar, int progress,  
                    boolean fromUser) {  
            	myTextView2.setText(progress+"");  
            	if(0<=progress && progress<=30){
            		seek22.setThumb(getResources().getDrawable(R.drawable.power_a));
            		seek22.setProgress(progress+8);
            	}else if(31<=progress && progress<=55){
            		seek22.setThumb(getResources().getDrawable(R.drawable.power_b));
            		seek22.setProgress(progress+2);
            	}else if(56<=progress && progress<=70){
            		seek22.setThumb(getResources().getDrawable(R.drawable.power_c));
            		seek22.setProgress(progress-2);
            	}else if(71<=progress && progress<=80){
            		seek22.setThumb(getResources().getDrawable(R.drawable.power_d));
            		seek22.setProgress(progress-4);
            	}else if(81<=progress && progress<=90){
            		seek22.setThumb(getResources().getDrawable(R.drawable.power_e));
            		seek22.setProgress(progress-8);
            	}else if(91<=progress && progress<=100){
            		seek22.setThumb(getResources().getDrawable(R.drawable.power_f));
            		seek22.setProgress(progress-18);
            	}
            	
            } 
        });
        
        
        seek33.setEnabled(false);
        // Same offsets as seek1 but with the poweraaaa-style drawables; the value is submitted as
        // "speed".
        seek3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  
            
            @Override  
            public void onStopTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStopTrackingTouch");  
            }  
              
            @Override  
            public void onStartTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStartTrackingTouch");  
            }  
              
            @Override  
            public void onProgressChanged(SeekBar seekBar, int progress,  
                    boolean fromUser) {  
            	myTextView3.setText(progress+"");  
            	if(0<=progress && progress<=30){
            		seek33.setThumb(getResources().getDrawable(R.drawable.poweraaaa));
            		seek33.setProgress(progress+8);
            	}else if(31<=progress && progress<=55){
            		seek33.setThumb(getResources().getDrawable(R.drawable.powerbbbb));
            		seek33.setProgress(progress+2);
            	}else if(56<=progress && progress<=70){
            		seek33.setThumb(getResources().getDrawable(R.drawable.powercccc));
            		seek33.setProgress(progress-2);
            	}else if(71<=progress && progress<=80){
            		seek33.setThumb(getResources().getDrawable(R.drawable.powerdddd));
            		seek33.setProgress(progress-4);
            	}else if(81<=progress && progress<=90){
            		seek33.setThumb(getResources().getDrawable(R.drawable.powereeee));
            		seek33.setProgress(progress-8);
            	}else if(91<=progress && progress<=100){
            		seek33.setThumb(getResources().getDrawable(R.drawable.powerffff));
            		seek33.setProgress(progress-18);
            	}
            } 
        });
        
        
        seek44.setEnabled(false);
        // Uses the poweraa-style drawables, and the top band subtracts 16 instead of 18, so
        // progress 100 puts seek44 at 84; the value is submitted as "physical".
        seek4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  
            
            @Override  
            public void onStopTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStopTrackingTouch");  
            }  
              
            @Override  
            public void onStartTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStartTrackingTouch");  
            }  
              
            @Override  
            public void onProgressChanged(SeekBar seekBar, int progress,  
                    boolean fromUser) {  
            	myTextView4.setText(progress+"");  
            	if(0<=progress && progress<=30){
            		seek44.setThumb(getResources().getDrawable(R.drawable.poweraa));
            		seek44.setProgress(progress+8);
            	}else if(31<=progress && progress<=55){
            		seek44.setThumb(getResources().getDrawable(R.drawable.powerbb));
            		seek44.setProgress(progress+2);
            	}else if(56<=progress && progress<=70){
            		seek44.setThumb(getResources().getDrawable(R.drawable.powercc));
            		seek44.setProgress(progress-2);
            	}else if(71<=progress && progress<=80){
            		seek44.setThumb(getResources().getDrawable(R.drawable.powerdd));
            		seek44.setProgress(progress-4);
            	}else if(81<=progress && progress<=90){
            		seek44.setThumb(getResources().getDrawable(R.drawable.poweree));
            		seek44.setProgress(progress-8);
            	}else if(91<=progress && progress<=100){
            		seek44.setThumb(getResources().getDrawable(R.drawable.powerff));
            		seek44.setProgress(progress-16);
            	}
            } 
        });
        
        
        seek55.setEnabled(false);
        // Uses the power_ drawables, but the lowest band adds 6 (progress 10 gives 16) and the top
        // band subtracts 16; the value is submitted as "technology".
        seek5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  
            
            @Override  
            public void onStopTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStopTrackingTouch");  
            }  
              
            @Override  
            public void onStartTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStartTrackingTouch");  
            }  
              
            @Override  
            public void onProgressChanged(SeekBar seekBar, int progress,  
                    boolean fromUser) {  
            	myTextView5.setText(progress+"");  
            	if(0<=progress && progress<=30){
            		seek55.setThumb(getResources().getDrawable(R.drawable.power_a));
            		seek55.setProgress(progress+6);
            	}else if(31<=progress && progress<=55){
            		seek55.setThumb(getResources().getDrawable(R.drawable.power_b));
            		seek55.setProgress(progress+2);
            	}else if(56<=progress && progress<=70){
            		seek55.setThumb(getResources().getDrawable(R.drawable.power_c));
            		seek55.setProgress(progress-2);
            	}else if(71<=progress && progress<=80){
            		seek55.setThumb(getResources().getDrawable(R.drawable.power_d));
            		seek55.setProgress(progress-4);
            	}else if(81<=progress && progress<=90){
            		seek55.setThumb(getResources().getDrawable(R.drawable.power_e));
            		seek55.setProgress(progress-8);
            	}else if(91<=progress && progress<=100){
            		seek55.setThumb(getResources().getDrawable(R.drawable.power_f));
            		seek55.setProgress(progress-16);
            	}
            } 
        });
        seek66.setEnabled(false);
        // Uses the poweraaa-style drawables; the lowest band adds 6 and the top band subtracts
        // only 10, so progress 100 gives 90; the value is submitted as "combat".
        seek6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {  
            
            @Override  
            public void onStopTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStopTrackingTouch");  
            }  
              
            @Override  
            public void onStartTrackingTouch(SeekBar seekBar) {  
                Log.i(TAG, "onStartTrackingTouch");  
            }  
              
            @Override  
            public void onProgressChanged(SeekBar seekBar, int progress,  
                    boolean fromUser) {  
            	myTextView6.setText(progress+"");  
            	if(0<=progress && progress<=30){
            		seek66.setThumb(getResources().getDrawable(R.drawable.poweraaa));
            		seek66.setProgress(progress+6);
            	}else if(31<=progress && progress<=55){
            		seek66.setThumb(getResources().getDrawable(R.drawable.powerbbb));
            		seek66.setProgress(progress+2);
            	}else if(56<=progress && progress<=70){
            		seek66.setThumb(getResources().getDrawable(R.drawable.powerccc));
            		seek66.setProgress(progress-2);
            	}else if(71<=progress && progress<=80){
            		seek66.setThumb(getResources().getDrawable(R.drawable.powerddd));
            		seek66.setProgress(progress-4);
            	}else if(81<=progress && progress<=90){
            		seek66.setThumb(getResources().getDrawable(R.drawable.powereee));
            		seek66.setProgress(progress-8);
            	}else if(91<=progress && progress<=100){
            		seek66.setThumb(getResources().getDrawable(R.drawable.powerfff));
            		seek66.setProgress(progress-10);
            	}
            } 
        });
        
	}
	/**
	 * 计算grid的高
	 * @param listView  要计算高度的GridView
	 */
	public static void setListViewHeightBasedOnChildren(GridView listView) {
			// 获取ListView对应的Adapter
			ListAdapter listAdapter = listView.getAdapter();
			// With no adapter there is nothing to measure, so the layout is left as it is.
			if (listAdapter == null) {
				return;
			}
			// listAdapter.getCount()返回数据项的数目
			int totalHeight = 0;
			int geshu;
			// Stepping by four measures only the first item of each row, which assumes four
			// columns and that every item in a row is as tall as the first.
			geshu=4;
			// For example, 10 tags measure items 0, 4 and 8, so three row heights are summed.
			for (int i = 0, len = listAdapter.getCount(); i < len; i+=geshu) {
				// listAdapter.getView用来获取每一个View 
				View listItem = listAdapter.getView(i, null, listView);
				// 计算子项View 的宽高
				listItem.measure(0, 0); 
				// 计算所有子项的高度和
				totalHeight += listItem.getMeasuredHeight();
			}
			// params.height设置ListView完全显示需要的高度
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Only the item heights are summed; no spacing between rows is added.
			params.height = totalHeight;
			// The cast requires the grid's parent layout to give it margin-capable layout params,
			// otherwise a ClassCastException is thrown.
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
			mlp.setMargins(10, 10, 10, 10);
			// Setting the params again makes the grid re-layout at the new height.
			listView.setLayoutParams(params);
	}

	
	private void initView() {
		Back();
		// Starts each screen with no tags chosen, so a submit without taps sends an empty tagIds.
		selectedTags.clear();
		// The activity must be launched with an OrderComment under "obj"; it is dereferenced right
		// away for the title and later for the image and the submit parameters.
		orderComment=(OrderComment) getIntent().getSerializableExtra("obj");
		setTitle("我眼中的"+orderComment.getRealName());
		touxiang=(RoundImageView) findViewById(R.id.comment_touxaing);
		grid=(MyGridView) findViewById(R.id.league_comment_laber_grid);
		img=(ImageView) findViewById(R.id.comment_img);
		tijiao=(TextView) findViewById(R.id.comment_tijiao);
		// Both the submit text and the anonymity image go to onClick, which tells them apart by
		// view id.
		tijiao.setOnClickListener(this);
		img.setOnClickListener(this);
	}
	
	@Override
	public void getValue(String name, String id, boolean flag) {
		// Entries are keyed by name, so selecting the same name twice keeps one entry with the latest
		// id, and deselecting removes it by name alone.
		if(flag)// 加入到map中
			selectedTags.put(name, id);
		else // 移除
			selectedTags.remove(name);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.comment_img:
			// The image's tag holds "1" or "0", flips on each tap and is sent as isAnony; the
			// layout must give it an initial tag, because getTag is dereferenced here.
			if(img.getTag().equals("1")){
				img.setImageResource(R.drawable.xuanze_weixuanzhong);
				img.setTag("0");
			}else{
				img.setImageResource(R.drawable.xuanze_xuanzhong);
				img.setTag("1");
			}
			break;
		case R.id.comment_tijiao:
			// Collects the chosen ids as "id/id/…/". HashMap order is not fixed, so {A→3, B→7} may
			// give "3/7/" or "7/3/", and the trailing slash is trimmed below.
			String tagIds="";
			for (String n : selectedTags.keySet()) // 第一个for，取key
			{
				tagIds+=selectedTags.get(n)+"/";
			}
			
			/**
			 * 提交参数赋值
			 */
			map.put("orderId", orderComment.getOrderId());
			map.put("gameId", orderComment.getGameId());
			map.put("becommId", orderComment.getUserId());
			map.put("rDates", orderComment.getrDates());
			map.put("isAnony", img.getTag().toString());
			// 去掉末尾的"/"，未选标签时为空
			map.put("tagIds", tagIds.length()>0 ? tagIds.subSequence(0, tagIds.length()-1).toString() : tagIds);
			// The six scores are the TextView texts written by the bar listeners; a bar that was
			// never moved sends whatever text the layout gave its TextView.
			map.put("attack", myTextView1.getText().toString());
			map.put("defense", myTextView2.getText().toString());
			map.put("speed", myTextView3.getText().toString());
			map.put("physical", myTextView4.getText().toString());
			map.put("technology", myTextView5.getText().toString());
			map.put("combat", myTextView6.getText().toString());
			RequestApi request=new RequestApi();
			// The request goes through RequestApi.getData, which returns through the same
			// NetWorkInterface callbacks as the tag fetch.
			request.getData(url, mContext, map, new NetWorkInterface() {
				
				@Override
				public void Result(String resultSucc) {
					System.out.println("成功");
					// The screen closes only on success, so after an error the user stays on the
					// filled-in form and can submit again.
					finish();
				}
				
				@Override
				public void Error(String requestError) {
					// The error text is handed to T.showShort with this activity's context.
					T.showShort(mContext, requestError);
				}
			});
			
			
			break;
		}
	}
}
