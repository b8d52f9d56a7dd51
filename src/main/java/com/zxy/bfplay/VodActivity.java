/*
 * Plays the video at the address passed in the "obj" string extra, with a MediaController attached
 * for play, pause and seek; playback starts as soon as the activity is created.
 */
package com.zxy.bfplay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zxy.footballcirlle.R;

/**
 * 播放"obj"里的视频地址
 */
public class VodActivity extends Activity {
	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vod);
		videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("obj")));
		videoView.start();
	}
}
