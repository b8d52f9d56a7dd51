/*
 * Shows a six-ability self-rating screen and lets the user change and resubmit it. On create it
 * binds the views, then fetches the user's record, parses the JSON into a Power and fills six
 * labels and twelve seek bars with it. Each editable bar rewrites its label and moves a disabled
 * paired bar, whose thumb image and offset depend on which band the value falls in. The title
 * bar's right-hand button posts the six label values to the update endpoint. On success it returns
 * result code 21 and closes.
 */
package com.zxy.footballcirlle.main.career;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.Power;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.MyScrollView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 * 能力自评
 */
public class PowerActivity extends BaseActivity
{
	/**
	 * Labels showing each ability's number, from attack through combat in order; submit reads the
	 * values from these, not from the bars.
	 */
	private TextView myTextView1,myTextView2,myTextView3,myTextView4,myTextView5,myTextView6;
	/**
	 * In each pair, the single-digit bar is the one the user drags, and the double-digit bar is a
	 * display bar that initData disables and only the listeners move.
	 */
	private SeekBar seek1,seek11;
	private SeekBar seek2,seek22;
	private SeekBar seek3,seek33;
	private SeekBar seek4,seek44;
	private SeekBar seek5,seek55;
	private SeekBar seek6,seek66;
	/**
	 * Stays null until the first fetch parses. initDataView reads all six getters from it, and
	 * submit checks it before sending.
	 */
	private Power power;
	private MyScrollView myscrollview;
	/**
	 * Fetch endpoint; nothing is put into map here, so the request carries no parameters of its
	 * own.
	 */
	private String url = "http://app.example/api/user/get_user_Record";
	private Map<String, String> map = new HashMap<String, String>();
	/**
	 * Update endpoint; map_update is filled with the six ability keys on each submit click.
	 */
	private String url_update = "http://app.example//api/user/check_record";
	private Map<String, String> map_update = new HashMap<String, String>();
	private String TAG = "input";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// The order matters: initView sets up the title bar, initData binds the views, and only
		// then does initNet start the fetch whose callback writes into those views.
		setContentView(R.layout.activity_power);
		super.onCreate(savedInstanceState);
		initView();
		initData();
		initNet(); 
	}
	
	/**
	 * Fetches the stored ratings; the success callback parses them and hands off to initDataView.
	 */
	private void initNet() 
	{
		RequestApi request = new RequestApi();
		request.getData(url, mContext, map, new NetWorkInterface() 
		{	
			@Override
			public void Result(String resultSucc)
			{
				try 
				{
					// initDataView runs only after this assignment, because it reads every value
					// from power.
					power = JSON.parseObject(resultSucc, Power.class);
					initDataView();
				}
				catch (Exception e) 
				{
				}
			}
			// On an error the message is shown. The screen stays as laid out, with no values, and
			// submit sends nothing until a record has been fetched.
			@Override
			public void Error(String requestError)
			{
				T.showShort(mContext, requestError);
			}
		});
	}

	/**
	 * Fills the labels and both bars of each pair with the raw values, reveals the scroll view,
	 * then attaches the listeners. Because the listeners come last, these first setProgress calls
	 * fire none of them. On load each display bar therefore sits at the raw value with its layout
	 * thumb until its editable bar is moved.
	 */
	private void initDataView() 
	{
		myTextView1.setText(power.getAttack()+"");
		myTextView2.setText(power.getDefense()+"");
		myTextView3.setText(power.getSpeed()+"");
		myTextView4.setText(power.getPhysical()+"");
		myTextView5.setText(power.getTechnology()+"");
		myTextView6.setText(power.getCombat()+"");
		seek1.setProgress(power.getAttack());
		seek2.setProgress(power.getDefense());
		seek3.setProgress(power.getSpeed());
		seek4.setProgress(power.getPhysical());
		seek5.setProgress(power.getTechnology());
		seek6.setProgress(power.getCombat());
		seek11.setProgress(power.getAttack());
		seek22.setProgress(power.getDefense());
		seek33.setProgress(power.getSpeed());
		seek44.setProgress(power.getPhysical());
		seek55.setProgress(power.getTechnology());
		seek66.setProgress(power.getCombat());
		// The scroll view is made visible only here, once every value is in place.
		myscrollview.setVisibility(View.VISIBLE);
		// Attack: the label follows the bar, and the display bar gets a band-specific thumb and
		// offset position.
		seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				Log.i(TAG, "onStopTrackingTouch");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				Log.i(TAG, "onStartTrackingTouch");
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{
				myTextView1.setText(progress+"");
				// Bands are 0–30, 31–55, 56–70, 71–80, 81–90 and 91–100. A progress outside 0–100
				// matches no branch, so the display bar keeps its last thumb and position.
				if (progress>=0&&progress<=30)
				{
					seek11.setThumb(getResources().getDrawable(R.drawable.power_a));
					// Worked offsets for attack: 20 gives 28, 45 gives 47, 60 gives 58, 75 gives
					// 71, 85 gives 77 and 95 also gives 77. Only the thumb image tells the top two
					// bands apart at that point.
					seek11.setProgress(progress+8);
				}else if (progress>=31&&progress<=55) {
					seek11.setThumb(getResources().getDrawable(R.drawable.power_b));
					seek11.setProgress(progress+2);
				}else if (progress>=56&&progress<=70) {
					seek11.setThumb(getResources().getDrawable(R.drawable.power_c));
					seek11.setProgress(progress-2);
				}else if (progress>=71&&progress<=80) {
					seek11.setThumb(getResources().getDrawable(R.drawable.power_d));
					seek11.setProgress(progress-4);
				}else if (progress>=81&&progress<=90) {
					seek11.setThumb(getResources().getDrawable(R.drawable.power_e));
					seek11.setProgress(progress-8);
				}else if (progress>=91&&progress<=100) {
					seek11.setThumb(getResources().getDrawable(R.drawable.power_f));
					seek11.setProgress(progress-18);
				}
			}
		}); 
		// Defense uses the same drawables and offsets as attack, applied to its own label and
		// display bar.
		seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				Log.i(TAG, "onStopTrackingTouch");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				Log.i(TAG, "onStartTrackingTouch");
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{
				myTextView2.setText(progress+"");
				if (progress>=0&&progress<=30)
				{
					seek22.setThumb(getResources().getDrawable(R.drawable.power_a));
					seek22.setProgress(progress+8);
				}else if (progress>=31&&progress<=55) {
					seek22.setThumb(getResources().getDrawable(R.drawable.power_b));
					seek22.setProgress(progress+2);
				}else if (progress>=56&&progress<=70) {
					seek22.setThumb(getResources().getDrawable(R.drawable.power_c));
					seek22.setProgress(progress-2);
				}else if (progress>=71&&progress<=80) {
					seek22.setThumb(getResources().getDrawable(R.drawable.power_d));
					seek22.setProgress(progress-4);
				}else if (progress>=81&&progress<=90) {
					seek22.setThumb(getResources().getDrawable(R.drawable.power_e));
					seek22.setProgress(progress-8);
				}else if (progress>=91&&progress<=100) {
					seek22.setThumb(getResources().getDrawable(R.drawable.power_f));
					seek22.setProgress(progress-18);
				}
			}
		}); 
		// Speed keeps attack's offsets but swaps in its own set of six thumb drawables.
		seek3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{	
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				Log.i(TAG, "onStopTrackingTouch");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				Log.i(TAG, "onStartTrackingTouch");
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{
				myTextView3.setText(progress+"");
				if (progress>=0&&progress<=30)
				{
					seek33.setThumb(getResources().getDrawable(R.drawable.poweraaaa));
					seek33.setProgress(progress+8);
				}else if (progress>=31&&progress<=55) {
					seek33.setThumb(getResources().getDrawable(R.drawable.powerbbbb));
					seek33.setProgress(progress+2);
				}else if (progress>=56&&progress<=70) {
					seek33.setThumb(getResources().getDrawable(R.drawable.powercccc));
					seek33.setProgress(progress-2);
				}else if (progress>=71&&progress<=80) {
					seek33.setThumb(getResources().getDrawable(R.drawable.powerdddd));
					seek33.setProgress(progress-4);
				}else if (progress>=81&&progress<=90) {
					seek33.setThumb(getResources().getDrawable(R.drawable.powereeee));
					seek33.setProgress(progress-8);
				}else if (progress>=91&&progress<=100) {
					seek33.setThumb(getResources().getDrawable(R.drawable.powerffff));
					seek33.setProgress(progress-18);
				}
			}
		}); 
		// Physical has its own drawables. Its top band subtracts 16 instead of 18, so 100 places
		// the display bar at 84.
		seek4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				Log.i(TAG, "onStopTrackingTouch");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				Log.i(TAG, "onStartTrackingTouch");
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{
				myTextView4.setText(progress+"");
				if (progress>=0&&progress<=30)
				{
					seek44.setThumb(getResources().getDrawable(R.drawable.poweraa));
					seek44.setProgress(progress+8);
				}else if (progress>=31&&progress<=55) {
					seek44.setThumb(getResources().getDrawable(R.drawable.powerbb));
					seek44.setProgress(progress+2);
				}else if (progress>=56&&progress<=70) {
					seek44.setThumb(getResources().getDrawable(R.drawable.powercc));
					seek44.setProgress(progress-2);
				}else if (progress>=71&&progress<=80) {
					seek44.setThumb(getResources().getDrawable(R.drawable.powerdd));
					seek44.setProgress(progress-4);
				}else if (progress>=81&&progress<=90) {
					seek44.setThumb(getResources().getDrawable(R.drawable.poweree));
					seek44.setProgress(progress-8);
				}else if (progress>=91&&progress<=100) {
					seek44.setThumb(getResources().getDrawable(R.drawable.powerff));
					seek44.setProgress(progress-16);
				}
			}
		}); 
		// Technology reuses attack's drawables, but its lowest band adds 6 (0 gives 6) and its top
		// band subtracts 16 (100 gives 84).
		seek5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				Log.i(TAG, "onStopTrackingTouch");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				Log.i(TAG, "onStartTrackingTouch");
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{
				myTextView5.setText(progress+"");
				if (progress>=0&&progress<=30)
				{
					seek55.setThumb(getResources().getDrawable(R.drawable.power_a));
					seek55.setProgress(progress+6);
				}else if (progress>=31&&progress<=55) {
					seek55.setThumb(getResources().getDrawable(R.drawable.power_b));
					seek55.setProgress(progress+2);
				}else if (progress>=56&&progress<=70) {
					seek55.setThumb(getResources().getDrawable(R.drawable.power_c));
					seek55.setProgress(progress-2);
				}else if (progress>=71&&progress<=80) {
					seek55.setThumb(getResources().getDrawable(R.drawable.power_d));
					seek55.setProgress(progress-4);
				}else if (progress>=81&&progress<=90) {
					seek55.setThumb(getResources().getDrawable(R.drawable.power_e));
					seek55.setProgress(progress-8);
				}else if (progress>=91&&progress<=100) {
					seek55.setThumb(getResources().getDrawable(R.drawable.power_f));
					seek55.setProgress(progress-16);
				}
			}
		}); 
		// Combat has its own drawables. Its lowest band adds 6 and its top band subtracts 10, so
		// 100 gives 90 and 30 gives 36.
		seek6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) 
			{
				Log.i(TAG, "onStopTrackingTouch");
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				Log.i(TAG, "onStartTrackingTouch");
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
			{
				myTextView6.setText(progress+"");
				if (progress>=0&&progress<=30)
				{
					seek66.setThumb(getResources().getDrawable(R.drawable.poweraaa));
					seek66.setProgress(progress+6);
				}else if (progress>=31&&progress<=55) {
					seek66.setThumb(getResources().getDrawable(R.drawable.powerbbb));
					seek66.setProgress(progress+2);
				}else if (progress>=56&&progress<=70) {
					seek66.setThumb(getResources().getDrawable(R.drawable.powerccc));
					seek66.setProgress(progress-2);
				}else if (progress>=71&&progress<=80) {
					seek66.setThumb(getResources().getDrawable(R.drawable.powerddd));
					seek66.setProgress(progress-4);
				}else if (progress>=81&&progress<=90) {
					seek66.setThumb(getResources().getDrawable(R.drawable.powereee));
					seek66.setProgress(progress-8);
				}else if (progress>=91&&progress<=100) {
					seek66.setThumb(getResources().getDrawable(R.drawable.powerfff));
					seek66.setProgress(progress-10);
				}
			}
		}); 
	}

	/**
	 * Binds every label, bar and the scroll view by id. It must run before the fetch result
	 * arrives, since initDataView uses all of these fields.
	 */
	private void initData() 
	{
		myTextView1= (TextView) findViewById(R.id.myTextView1);
		myTextView2= (TextView) findViewById(R.id.myTextView2);
		myTextView3= (TextView) findViewById(R.id.myTextView3);
		myTextView4= (TextView) findViewById(R.id.myTextView4);
		myTextView5= (TextView) findViewById(R.id.myTextView5);
		myTextView6= (TextView) findViewById(R.id.myTextView6);
		seek1 = (SeekBar) findViewById(R.id.mySeekBar);
		seek11 = (SeekBar) findViewById(R.id.mySeekBar1);
		seek2 = (SeekBar) findViewById(R.id.mySeekBar2);
		seek22 = (SeekBar) findViewById(R.id.mySeekBar22);
		seek3 = (SeekBar) findViewById(R.id.mySeekBar3);
		seek33 = (SeekBar) findViewById(R.id.mySeekBar33);
		seek4 = (SeekBar) findViewById(R.id.mySeekBar4);
		seek44 = (SeekBar) findViewById(R.id.mySeekBar44);
		seek5 = (SeekBar) findViewById(R.id.mySeekBar5);
		seek55 = (SeekBar) findViewById(R.id.mySeekBar55);
		seek6 = (SeekBar) findViewById(R.id.mySeekBar6);
		seek66 = (SeekBar) findViewById(R.id.mySeekBar66);
		myscrollview = (MyScrollView) findViewById(R.id.power_myscrollview);
		// Disabling the display bars stops them from taking touches, so only the listeners above
		// change them.
		seek11.setEnabled(false);
		seek22.setEnabled(false);
		seek33.setEnabled(false);
		seek44.setEnabled(false);
		seek55.setEnabled(false);
		seek66.setEnabled(false);
	}
	

	/**
	 * Builds the title bar through the BaseActivity helpers: a back action, the title, and a
	 * right-hand text that acts as the submit button.
	 */
	private void initView()
	{
		Back();
		setTitle("能力自评");
		setTv_right(true);
		setTv_right("确定");
		tv_title_right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// The values come from the text views, which mirror the editable bars. Before the
				// first fetch succeeds they hold placeholders and nothing is sent. map_update is
				// reused, so each click overwrites the same six keys.
				if (power == null) {
					return;
				}
				// The six keys sent to the server match the Power fields the screen was filled
				// from.
				map_update.put("attack", myTextView1.getText().toString().trim());
				map_update.put("defense",myTextView2.getText().toString().trim());
				map_update.put("speed",  myTextView3.getText().toString().trim());
				map_update.put("physical",myTextView4.getText().toString().trim());
				map_update.put("technology", myTextView5.getText().toString().trim());
				map_update.put("combat", myTextView6.getText().toString().trim());
				RequestApi request = new RequestApi();
				// The update goes through the same RequestApi path as the fetch, with the freshly
				// filled map_update.
				request.getData(url_update, mContext, map_update, new NetWorkInterface() 
				{
					
					@Override
					public void Result(String resultSucc)
					{
						// The response body is not read. Any success returns result code 21 with
						// an empty intent to the starting activity and closes this screen.
						Intent i = new Intent();
						setResult(21, i);
						finish();
					}
					
					@Override
					public void Error(String requestError) 
					{
						// On failure the screen stays open with the edited values intact, so the
						// user can press the button again to resend.
						T.showShort(mContext, requestError);
					}
				});
			}
		});
	}

}
