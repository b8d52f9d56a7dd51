/*
 * Activity that lets the user take a photo or pick one from the gallery, saves it as a JPEG in
 * /sdcard/haha/ and returns the file name. onClick starts the camera or the picker, and
 * onActivityResult decodes the image that comes back, writes it and sets the result. The activity
 * finishes in every case.
 */
package com.zxy.football.dialog_picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.zxy.footballcirlle.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 选头像：拍照或从相册选择，图片存到/sdcard/haha/，文件名放在"imageName"返回
 */
public class DialogPhotoActivity extends Activity implements View.OnClickListener {
	/**
	 * Request codes that onActivityResult uses to tell which source answered.
	 */
	private static final int CAMERA = 1;
	private static final int GALLERY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_phone);
		findViewById(R.id.ll_root).setOnClickListener(this);
		findViewById(R.id.rl_photobycamer).setOnClickListener(this);
		findViewById(R.id.rl_photobygallery).setOnClickListener(this);
		findViewById(R.id.button_cancle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_photobycamer:
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
			break;
		case R.id.rl_photobygallery:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
			break;
		// The root layout, the cancel button and any other click all close the activity without
		// setting a result.
		default:// 取消或点空白处
			finish();
			break;
		}
	}

	@SuppressLint("SdCardPath")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			try {
				Bitmap bitmap;
				if (requestCode == CAMERA) {
					// The capture intent is given no output Uri, so the camera returns only a
					// small bitmap in the "data" extra.
					bitmap = (Bitmap) data.getExtras().get("data");
				} else {
					bitmap = BitmapFactory.decodeStream(getContentResolver()
							.openInputStream(data.getData()));
				}
				// The name is the current time in milliseconds plus ".jpg", for example
				// 1234567890123.jpg.
				String imageName = System.currentTimeMillis() + ".jpg";
				File dir = new File("/sdcard/haha/");
				// mkdirs creates the folder on first use and does nothing if it already exists.
				dir.mkdirs();
				FileOutputStream out = new FileOutputStream(new File(dir, imageName));
				// JPEG quality is 90 on the 0 to 100 scale.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				Intent i = new Intent();
				i.putExtra("imageName", imageName);
				setResult(RESULT_OK, i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This is also reached when the user cancels or no data comes back, so the activity always
		// closes after a result.
		finish();
	}
}
