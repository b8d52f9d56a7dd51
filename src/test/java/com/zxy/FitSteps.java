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

	/** Drags the list up, as a finger does, until its end shows (a pull list then loads more). */
	public static void scrollEnd(ListView lv) {
		for (int n = 0; n < 20 && lv.canScrollVertically(1); n++) {
			int h = lv.getHeight();
			drag(lv, h * 3 / 4, h / 2, h / 4, h / 4);
		}
		settle();
	}

	/** Drags the list down from its top (a pull list then refreshes). */
	public static void pullDown(ListView lv) {
		lv.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		drag(lv, 50, 200, 350, 500, 500);
		settle();
	}

	/** A finger put down at the first y, moved through the others and lifted at the last. */
	static void drag(ListView lv, int... ys) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, 100, ys[i], 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}
}
