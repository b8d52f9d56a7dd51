package com.zxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;
import com.zxy.footballcirlle.main.fit.Fit_ItemActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The user's steps the FIT tests share: open the app's tab, follow a screen it starts, read and move a list. */
public abstract class FitSteps extends StandIn {

	public static MainActivity main() {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		return m;
	}

	/** Opens the game in the FIT list's i-th row. */
	public static ActivityController<Fit_ItemActivity> open(int i) throws Exception {
		MainActivity m = main();
		ListView lv = (ListView) m.findViewById(R.id.main_FIT_lv);
		lv.performItemClick(row(lv, i), i + 1, i + 1);
		return go(m);
	}

	/** Starts the activity the given one started last, keeping its controller (to come back to it later). */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> go(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		ActivityController<T> c = Robolectric
				.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
		settle();
		return c;
	}

	/** Returns to a screen (as after the one it started has finished). */
	public static <T extends Activity> T back(ActivityController<T> c) {
		c.pause().resume();
		settle();
		return c.get();
	}

	/** The view of the list's i-th item (after its header). */
	public static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	/** Scrolls the list to its end (a pull list then loads more). */
	public static void scrollEnd(ListView lv) {
		lv.setSelection(lv.getCount() - 1 - lv.getFooterViewsCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		settle();
	}

	/** Drags the list down from its top (a pull list then refreshes). */
	public static void pullDown(ListView lv) {
		lv.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		long t = SystemClock.uptimeMillis();
		int[] ys = { 50, 200, 350, 500, 500 };
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, 100, ys[i], 0));
		}
		settle();
	}
}
