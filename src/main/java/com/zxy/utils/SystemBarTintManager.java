/*
 * Subclass of the SystemBarTint library's manager that only passes the activity to the library
 * constructor.
 */
package com.zxy.utils;

import android.app.Activity;

/**
 * 沉浸式状态栏，沿用 SystemBarTint 库的实现
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

	public SystemBarTintManager(Activity activity) {
		super(activity);
	}
}
