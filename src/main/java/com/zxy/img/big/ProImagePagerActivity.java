/*
 * Full-screen pager for an array of image URLs. The adapter creates one ImageView per page, loads
 * it with Picasso and removes it when the pager drops the page. The indicator shows the 1-based
 * position out of the array length and is updated on every page change.
 */
package com.zxy.img.big;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zxy.footballcirlle.R;

/**
 * 全屏查看图片，左右滑动切换，"img"为图片地址数组，"position"为先显示的一张（默认第一张）
 */
public class ProImagePagerActivity extends Activity {
	private ViewPager pager;
	private TextView indicator;
	private String[] imgs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pro_imageshow);
		imgs = getIntent().getStringArrayExtra("img");
		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		pager.setAdapter(new ImagePagerAdapter());
		// The position is 0-based and the indicator adds 1, so position 2 of 5 images shows "3/5".
		int position = getIntent().getIntExtra("position", 0);
		pager.setCurrentItem(position);
		indicator.setText((position + 1) + "/" + imgs.length);
		// The listener is attached after setCurrentItem, which is why the first indicator text is
		// written directly above.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				indicator.setText((position + 1) + "/" + imgs.length);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imgs.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is the ImageView itself, as returned by instantiateItem.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView iv = new ImageView(ProImagePagerActivity.this);
			Picasso.with(ProImagePagerActivity.this).load(imgs[position])
					.placeholder(R.drawable.defalutimg).into(iv);
			// Added to the container before it is returned, and destroyItem later removes the same
			// view.
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
