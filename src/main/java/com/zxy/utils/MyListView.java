/*
 * Overrides only height measurement, using AT_MOST with Integer.MAX_VALUE >> 2. That is the
 * largest size a MeasureSpec can carry beside its two mode bits, so the list takes the height of
 * all its items.
 */
package com.zxy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在ScrollView或列表中显示全部内容的ListView
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
