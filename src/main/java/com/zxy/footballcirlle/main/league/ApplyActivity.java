/*
 * Team sign-up form for a league, covering the image, names, location, venue, kit colours and
 * contacts, all sent to url. The image comes back from DialogPhotoActivity as a file name. Colours
 * come from SystemUtils.getColor, which calls setMap back with number-to-name pairs, and setMap
 * both redraws the four colour slots and builds the color string. submit checks the required
 * fields, then sends a multipart upload when an image was chosen and a plain request otherwise.
 * The url, map, edit fields and colorName are protected so that UpdataApplyActivity can reuse the
 * form for editing.
 */
package com.zxy.footballcirlle.main.league;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxy.football.base.Succ;
import com.zxy.football.dialog_picture.DialogPhotoActivity;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.football.intefaces.SelectColorInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.request.ApiCallBack;
import com.zxy.request.UploadTools;
import com.zxy.utils.RequestApi;
import com.zxy.utils.SystemUtils;
import com.zxy.utils.T;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 球队报名：球队图片、名称、场地、队服颜色（最多4种）、联系方式
 */
public class ApplyActivity extends BaseActivity implements View.OnClickListener, SelectColorInterface {
	/**
	 * Protected and non-final so a subclass can point the same form at another endpoint.
	 */
	protected String url = "http://app.example/api/lea/build_league_Team";
	/**
	 * Filled by submit; any entry put in earlier, such as a subclass's id, is sent along with the
	 * form fields.
	 */
	protected Map<String, String> map = new HashMap<String, String>();
	private static final int TAKE_PHOTO = 1;
	/**
	 * Indexed by colour number minus one, in the same order as colorName.
	 */
	private static final int[] colorImg = { R.drawable.yanse_hongse, R.drawable.yanse_chengse,
			R.drawable.yanse_huangse, R.drawable.yanse_lanse, R.drawable.yanse_lvse,
			R.drawable.yanse_baise, R.drawable.yanse_heise, R.drawable.yanse_qita };
	/**
	 * Colour numbers 1 to 8 map to indexes 0 to 7 here and in colorImg.
	 */
	protected static final String[] colorName = { "红色", "橙色", "黄色", "蓝色", "绿色", "白色", "黑色", "其他" };
	protected ImageView touxiang;
	protected EditText name, nameAbbre, address, teamPlace, phone, weixin, qq;
	private LinearLayout color_ll, color_ll1;
	/**
	 * Four slots for at most four colours; slot i is row ll[i] with icon img[i] and label tv[i].
	 */
	private LinearLayout[] ll = new LinearLayout[4];
	private ImageView[] img = new ImageView[4];
	private TextView[] tv = new TextView[4];
	private TextView color_tv, tijiao;
	/**
	 * Empty means no colour is chosen, and submit then refuses to send.
	 */
	private String color = "";
	/**
	 * Null unless an image was picked, in which case submit uses the plain request with no upload.
	 */
	private File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_apply);
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		Back();
		setTitle("球队报名");
		touxiang = (ImageView) findViewById(R.id.apply_touxiang);
		name = (EditText) findViewById(R.id.apply_name);
		nameAbbre = (EditText) findViewById(R.id.apply_nameAbbre);
		address = (EditText) findViewById(R.id.apply_address);
		teamPlace = (EditText) findViewById(R.id.apply_teamPlace);
		color_ll = (LinearLayout) findViewById(R.id.apply_color_ll);
		color_tv = (TextView) findViewById(R.id.apply_color_tv);
		color_ll1 = (LinearLayout) findViewById(R.id.apply_color_ll1);
		ll[0] = (LinearLayout) findViewById(R.id.apply_ll1);
		ll[1] = (LinearLayout) findViewById(R.id.apply_ll2);
		ll[2] = (LinearLayout) findViewById(R.id.apply_ll3);
		ll[3] = (LinearLayout) findViewById(R.id.apply_ll4);
		img[0] = (ImageView) findViewById(R.id.apply_img1);
		img[1] = (ImageView) findViewById(R.id.apply_img2);
		img[2] = (ImageView) findViewById(R.id.apply_img3);
		img[3] = (ImageView) findViewById(R.id.apply_img4);
		tv[0] = (TextView) findViewById(R.id.apply_tv1);
		tv[1] = (TextView) findViewById(R.id.apply_tv2);
		tv[2] = (TextView) findViewById(R.id.apply_tv3);
		tv[3] = (TextView) findViewById(R.id.apply_tv4);
		phone = (EditText) findViewById(R.id.apply_phone);
		weixin = (EditText) findViewById(R.id.apply_weixin);
		qq = (EditText) findViewById(R.id.apply_qq);
		tijiao = (TextView) findViewById(R.id.apply_tijiao);
		touxiang.setOnClickListener(this);
		color_ll.setOnClickListener(this);
		tijiao.setOnClickListener(this);
	}

	/**
	 * 选中的颜色（序号→名称）显示到4个色块，序号用"/"连起来提交，如"1/4"
	 */
	@Override
	public void setMap(Map<String, String> map) {
		// Rebuilt from scratch on each call, so the map must hold the whole selection and not just
		// an addition.
		color = "";
		int i = 0;
		// TreeMap sorts the keys as strings, which is ascending for single-digit numbers 1 to 8,
		// so {4, 1} gives slots 1 then 4. Keys must parse to 1 to 8, and there can be at most four
		// of them, to stay inside the arrays.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
			color += (i == 0 ? "" : "/") + e.getKey();
			img[i].setImageResource(colorImg[Integer.parseInt(e.getKey()) - 1]);
			tv[i].setText(e.getValue());
			ll[i].setVisibility(View.VISIBLE);
			i++;
		}
		// Hides the unused slots; with two colours, ll[2] and ll[3] become GONE.
		for (; i < 4; i++) {
			ll[i].setVisibility(View.GONE);
		}
		// The placeholder text shows only when nothing is selected, and the slot row shows
		// otherwise.
		color_tv.setVisibility(color.length() == 0 ? View.VISIBLE : View.GONE);
		color_ll1.setVisibility(color.length() == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apply_touxiang:
			Intent intent = new Intent();
			intent.setClass(mContext, DialogPhotoActivity.class);
			// The result comes back in onActivityResult under TAKE_PHOTO.
			startActivityForResult(intent, TAKE_PHOTO);
			break;
		case R.id.apply_color_ll:
			// Passes this as the SelectColorInterface, so the chooser's result arrives through
			// setMap.
			SystemUtils.getColor(mContext, this);
			break;
		case R.id.apply_tijiao:
			submit();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && data != null) {
			// Only the file name comes back, and the image is looked up in a fixed directory on
			// external storage.
			file = new File("/sdcard/haha/" + data.getStringExtra("imageName"));
			// Decoded at full size for the preview; submit later uploads the same file.
			touxiang.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
		} else {
			// Any other result goes to the base class.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void submit() {
		// weixin and qq are optional; every other field, plus at least one colour, is required.
		if (name.getText().toString().trim().length() == 0
				|| nameAbbre.getText().toString().trim().length() == 0
				|| address.getText().toString().trim().length() == 0
				|| teamPlace.getText().toString().trim().length() == 0
				|| phone.getText().toString().trim().length() == 0 || color.length() == 0) {
			T.showShort(mContext, "请填写完整信息");
			return;
		}
		// The free-text fields pass through T.EncodingCnString, while mobile, QQ and color go in
		// unchanged.
		map.put("name", T.EncodingCnString(name.getText().toString().trim()));
		map.put("nameAbbre", T.EncodingCnString(nameAbbre.getText().toString().trim()));
		map.put("teamLocation", T.EncodingCnString(address.getText().toString().trim()));
		map.put("teamPlace", T.EncodingCnString(teamPlace.getText().toString().trim()));
		map.put("color", color);
		map.put("mobile", phone.getText().toString().trim());
		map.put("weixin", T.EncodingCnString(weixin.getText().toString().trim()));
		map.put("QQ", qq.getText().toString().trim());
		if (file != null) {
			// With an image, the whole map goes as a multipart upload with the file under the
			// field "leaImg".
			new UploadTools(mContext).upLoadFiles(map, url, new String[] { "leaImg" },
					new File[] { file }, new ApiCallBack() {
						@Override
						public void completed(String data) {
							Succ succ = null;
							try {
								succ = JSON.parseObject(data, Succ.class);
							} catch (Exception e) {
							}
							// Success requires a parsed Succ with isSucc true; otherwise its
							// message is shown, and if parsing threw, succ stays null and nothing
							// is shown.
							if (succ != null && succ.isSucc()) {
								success();
							} else if (succ != null) {
								T.showShort(mContext, succ.getMsg());
							}
						}

						@Override
						public void failed(int error, String exception) {
						}
					});
		} else {
			RequestApi request = new RequestApi();
			// Without an image the same map goes through RequestApi, whose Result callback counts
			// as success without reading the body.
			request.getData(url, mContext, map, new NetWorkInterface() {
				@Override
				public void Result(String resultSucc) {
					success();
				}

				@Override
				public void Error(String requestError) {
					T.showShort(mContext, requestError);
				}
			});
		}
	}

	/**
	 * Shared by both submit paths: show a toast, then close.
	 */
	private void success() {
		T.showShort(mContext, "提交成功");
		finish();
	}
}
