/*
 * Rounds dp times density to the nearest pixel: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
 */
package com.zxy.utils;

import android.content.Context;

public class ZiTi {
	/**
	 * dp转px
	 */
	public static int dip2px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
}
