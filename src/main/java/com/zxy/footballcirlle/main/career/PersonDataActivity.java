/*
 * Shows and edits the signed-in player's profile: it fetches the user record, fills the name,
 * birth year, height, weight, region, rating and avatar views, and lets each row open a picker
 * screen whose result is written back into its view. Picker screens are started with request codes
 * 17 to 21 and TAKE_PHOTO, and onActivityResult routes each result by that code. A new avatar is
 * decoded from the shared picture directory and uploaded on a worker thread, which hands the
 * parsed reply to the main-thread handler through the shared succ field. The confirm button checks
 * that every field is filled and then saves only a changed real name before closing.
 */
package com.zxy.footballcirlle.main.career;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.zxy.citylist.SelectPhoneActivity;
import com.zxy.football.base.Succ;
import com.zxy.football.base.User;
import com.zxy.football.dialog_picture.DialogPhotoActivity;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.utils.HttpUtils;
import com.zxy.utils.MyScrollView;
import com.zxy.utils.NetWork;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.T;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonDataActivity extends BaseActivity implements OnClickListener {
	private String url_user = "http://server.example/api/user/get_user_detail";
	/**
	 * Sent empty as the parameters of the profile request.
	 */
	private Map<String, String> map_user = new HashMap<String, String>();
	private String URL_IMG = "http://server.example//api/user/change_head_img";
	private Map<String, File> map_img = new HashMap<String, File>();
	private Map<String, String> map_post = new HashMap<String, String>();
	private ArrayList<String> mSelectPath = new ArrayList<String>();
	private Bitmap cutBitMap;
	private Intent intent;
	private ImageView iv_photo;
	private RoundImageView touxiang;
	private User user;
	private TextView shengao_tv, year_tv, weight_tv, address_tv, name,average;
	private LinearLayout shengao_ll, year_ll, weight_ll, address_ll, touxiang_ll,power;
	private static final int TAKE_PHOTO = 1;
	private static final int REQUEST_IMAGE = 2;
	private File file;
	private IDataThread iThread;
	private Bitmap pictureBitmap;
	private Succ succ;
	private MyScrollView gone;
	/**
	 * Name typed before opening the power screen; initData shows it instead of the server name
	 * once it is non-empty.
	 */
	private String nameRecord="";
	private String url_name="http://server.example//api/user/change_real_name";
	private Map<String, String> map_name = new HashMap<String, String>();
	/**
	 * Launch mode from the "obj" extra, default 0; 0 allows going back, and other values hide the
	 * back icon and block the back key.
	 */
	private int index=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or the window feature request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_persondata);
		super.onCreate(savedInstanceState);
		initView();
		initWork();
		initFile();
	}
	@SuppressLint("SdCardPath")
	private void initFile() {
		// The avatar picker's image is read back from this directory in onActivityResult, so it
		// must exist first.
		File file = new File("/sdcard/haha/");
		if (!file.exists()) {
			file.mkdirs();
		}
	}
	private void initWork() {
		//个人资料获取
		RequestApi request_user = new RequestApi();
		request_user.getData(url_user, mContext, map_user,
				new NetWorkInterface() {

					@Override
					public void Result(String resultSucc) {
						try {
							user = JSON
									.parseObject(resultSucc, User.class);
							// The scroll view is shown only once a profile has parsed, so a failed
							// request leaves it in its layout state.
							gone.setVisibility(View.VISIBLE);
							initData();
						} catch (Exception e) {
							e.printStackTrace();

						}
					}

					@Override
					public void Error(String requestError) {
						T.showShort(mContext, requestError);

					}
				});
	}
	private void initData() {
		try {
			Glide.with(mContext)
			.load(user.getHeadImg())
			.placeholder(R.drawable.touxiang)
				.into(touxiang);
		} catch (Exception e) {}
		try {
			// The first load stores the server name. After a trip to the power screen, onClick has
			// saved the typed name, so a typed "A" is shown rather than the reloaded server name.
			// An empty typed name lets the server name load again.
			if(nameRecord.equals("")){
				nameRecord=user.getRealName();
				name.setText(user.getRealName());
			}else{
				name.setText(nameRecord);
			}
		} catch (Exception e) {
		}
		// Each field has its own try, so a null value (which throws in equals or a getter call)
		// leaves only that view unchanged and the rest still fill in.
		try {
			if(!user.getYear().equals("")){
				// A year such as "1990" is shown with its unit suffix; the confirm check later
				// relies on the text being non-empty.
				year_tv.setText(user.getYear()+"年");
			}else{
				year_tv.setText("");
			}
		} catch (Exception e) {}
		try {
			if(user.getHeight().equals("")){
				shengao_tv.setText("");
			}else{
				shengao_tv.setText(user.getHeight()+"cm");
			}
		} catch (Exception e) {
		}
		try {
			average.setText(user.getColligate()+"");
		} catch (Exception e) {
		}
		try {
			if(user.getWeight().equals("")){
				weight_tv.setText("");
			}else{
				weight_tv.setText(user.getWeight()+"kg");
			}
		} catch (Exception e) {
		}
		try {
			address_tv.setText(user.getCountryName());
		} catch (Exception e) {
		}
	}

	private void initView() {
		index=getIntent().getIntExtra("obj", 0);
		// With index 0, Back() is set up on the visible left icon.
		if(index==0){
			iv_title_left.setVisibility(View.VISIBLE);
			Back();
		}else{
			iv_title_left.setVisibility(View.GONE);
		}
		setTitle("个人资料");
		setTv_right(true);
		setTv_right("确定");
		shengao_ll = (LinearLayout) findViewById(R.id.persondata_shengao);
		year_ll = (LinearLayout) findViewById(R.id.persondata_year);
		weight_ll = (LinearLayout) findViewById(R.id.persondata_weight);
		address_ll = (LinearLayout) findViewById(R.id.persondata_address);
		touxiang_ll = (LinearLayout) findViewById(R.id.persondata_touxiang);
		power=(LinearLayout) findViewById(R.id.persondata_power);
		shengao_tv = (TextView) findViewById(R.id.persondata_shengao_tv);
		year_tv = (TextView) findViewById(R.id.persondata_year_tv);
		weight_tv = (TextView) findViewById(R.id.persondata_weight_tv);
		address_tv = (TextView) findViewById(R.id.persondata_address_tv);
		name = (TextView) findViewById(R.id.persondata_name);
		gone=(MyScrollView) findViewById(R.id.persondata_gone);
		touxiang = (RoundImageView) findViewById(R.id.persondata_touxiang_iv);
		average=(TextView) findViewById(R.id.persondata_average);
		tv_title_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All five text fields must be non-empty after trimming, and any miss shows the
				// same incomplete-information toast.
				if(name.getText().toString().trim().length()>0){
					if(year_tv.getText().toString().trim().length()>0){
						if(shengao_tv.getText().toString().trim().length()>0){
							if(weight_tv.getText().toString().trim().length()>0){
								if(address_tv.getText().toString().trim().length()>0){
									// A head image counts if either a new bitmap was picked or the
									// server holds a non-empty image URL; the null test comes
									// first so equals is never called on a null URL.
									if(user.getHeadImg()==null&&pictureBitmap==null){
										T.showShort(mContext, "请填写完整信息");
									}else if(pictureBitmap==null&&user.getHeadImg().equals("")){
										T.showShort(mContext, "请填写完整信息");
									}else{
										// Only the real name is sent from this screen, and only
										// when it differs from the loaded one; the activity closes
										// after the server accepts it, or at once when nothing
										// changed.
										if(!name.getText().toString().trim().equals(user.getRealName())){
											map_name.put("realName", T.EncodingCnString(name
													.getText().toString().trim()));
											RequestApi request = new RequestApi();
											request.getData(url_name, mContext, map_name,
													new NetWorkInterface() {

														@Override
														public void Result(String resultSucc) {
															finish();
														}

														@Override
														public void Error(String requestError) {
															T.showShort(mContext,
																	requestError);
														}
													});
										}else{
											finish();
										}
									}
								}else{
									T.showShort(mContext, "请填写完整信息");
								}
							}else{
								T.showShort(mContext, "请填写完整信息");
							}
						}else{
							T.showShort(mContext, "请填写完整信息");
						}
					}else{
						T.showShort(mContext, "请填写完整信息");
					}
				}else{
					T.showShort(mContext, "请填写完整信息");
				}
			}
		});
		// The cursor stays hidden until the name field is first tapped.
		name.setCursorVisible(false);
		name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				name.setCursorVisible(true);
			}
		});
		shengao_ll.setOnClickListener(this);
		year_ll.setOnClickListener(this);
		weight_ll.setOnClickListener(this);
		address_ll.setOnClickListener(this);
		touxiang_ll.setOnClickListener(this);
		power.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.persondata_touxiang:
			intent = new Intent();
			intent.setClass(mContext, DialogPhotoActivity.class);
			startActivityForResult(intent, TAKE_PHOTO);
			break;
		case R.id.persondata_year:
			Intent yearIntent=new Intent();
			yearIntent.setClass(mContext, PersonDataYearActivity.class);
			yearIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// Request codes 17 to 21 must match the cases in onActivityResult that format each
			// returned "obj" value.
			startActivityForResult(yearIntent, 18);
			break;
		case R.id.persondata_shengao:
			Intent shengaoIntent=new Intent();
			shengaoIntent.setClass(mContext, PersonDataShenGaoActivity.class);
			shengaoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(shengaoIntent, 19);
			break;
		case R.id.persondata_weight:
			Intent weightIntent=new Intent();
			weightIntent.setClass(mContext, PersonDataWeigthActivity.class);
			weightIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(weightIntent, 20);
			break;
		case R.id.persondata_address:
			Intent addressIntent=new Intent();
			addressIntent.setClass(mContext, SelectPhoneActivity.class);
			addressIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(addressIntent, 17);
			break;
		case R.id.persondata_power:
			// Saved so the reload triggered by request 21 does not overwrite an unsaved name edit.
			nameRecord=name.getText().toString().trim();
			Intent powerIntent=new Intent();
			powerIntent.setClass(mContext, PowerActivity.class);
			powerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(powerIntent, 21);
			break;
		default:
			break;
		}
	}

	private String imageFilePath = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PHOTO:
			if (resultCode == RESULT_OK) {
				if (data != null) {

					// The photo dialog returns only a file name, which is resolved inside the
					// directory created by initFile.
					String imageName = data.getStringExtra("imageName");
					pictureBitmap = BitmapFactory.decodeFile("/sdcard/haha/"
							+ imageName);
					getImgData();
				}
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
			break;
		case 17:
			// A cancelled picker returns null data, so getStringExtra throws, the exception is
			// swallowed and the old text stays.
			try {
				address_tv.setText(data.getStringExtra("obj"));
			} catch (Exception e) {
			}
			break;
		case 18:
			try {
				year_tv.setText(data.getStringExtra("obj")+"年");
			} catch (Exception e) {
			}
			break;
		case 19:
			try {
				// A returned "175" becomes "175cm".
				shengao_tv.setText(data.getStringExtra("obj")+"cm");
			} catch (Exception e) {
			}
			break;
		case 20:
			try {
				weight_tv.setText(data.getStringExtra("obj")+"kg");
			} catch (Exception e) {
			}
			break;
		case 21:
			// Reloads the whole profile whatever the result code, so values changed on the power
			// screen appear.
			initWork();
			break;
		default:
			break;
		}
	}

	private void getImgData() {
		if (NetWork.isNetworkAvailable(mContext)) {
			iThread = new IDataThread();
			iThread.start();
		} else {
			T.showShort(mContext, "无网路");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(index==1){
				
			}else if(index==0){
				finish();
			}
			break;
		}
		// Every key is consumed; back closes the screen only when index is 0, and with index 1 it
		// does nothing.
		return true;
	}
	/**
	 * 上传头像图片，完成后通知界面更新
	 */
	class IDataThread extends Thread {

		/**
		 * Runs off the main thread, so it only fills succ and leaves all view work to the handler.
		 */
		public void run() {
			super.run();
			try {			
				// The bitmap is written to a file first because the upload posts a file under the
				// "headImgFile" field.
				file = HttpUtils.saveMyBitmap("headImgFile", pictureBitmap);
				String res = HttpUtils.postImage(file, URL_IMG, "headImgFile",
						mContext);
				System.out.println("上传图片res:"+res);
				succ = JSON.parseObject(res, Succ.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Sent even after an exception, so the handler always runs; succ is then null on a
			// first failure, or still holds an earlier reply.
			handler.sendEmptyMessage(1);
		}
	}
	/**
	 * Created on the main thread, so handleMessage may touch views.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 上传失败时没有返回结果
			if(succ==null){
				return;
			}
			if(succ.isSucc()){
				System.out.print("成功");
				// On success the avatar is reloaded from the URL the server returned; on failure
				// the server message is shown.
				Picasso.with(mContext).load(succ.getHeadImg()).placeholder(R.drawable.touxiang).into(touxiang);
			}else{
				T.showShort(mContext, succ.getMsg());
			}
		}
	};

	private Spanned sp;
}
