package com.zxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.StartPageMain;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the host's part. With the stand-in running it starts StartPageMain as the launcher
 * does, for a first start (the guide, swiped past its last page) and a later start (the splash), follows the
 * activities it starts into MainActivity and its three tabs, and saves a PNG of each screen under target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandIn {
	static final File DIR = new File("target/start");

	@Test
	public void start() throws Exception {
		DIR.mkdirs();
		Activity guide = launch();
		shot(guide, "1-guide");
		swipePastGuide(guide);
		shot(next(guide), "2-main-after-guide");
		Activity splash = launch();
		shot(splash, "3-splash");
		Activity main = afterSplash(splash);
		shot(main, "4-tab-fit");
		int[] tabs = { R.id.main_League_ll, R.id.main_Career_ll };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			settle();
			shot(main, (5 + i) + (i == 0 ? "-tab-league" : "-tab-career"));
		}
	}

	/** Starts the launcher activity, StartPageMain. */
	public static Activity launch() {
		Activity a = Robolectric.buildActivity(StartPageMain.class).setup().get();
		settle();
		return a;
	}

	/** Drags the guide from its last page on past it, as a user's finger does. */
	public static void swipePastGuide(Activity guide) {
		View pager = guide.findViewById(R.id.switchLayoutID);
		lastPage(pager);
		long t = SystemClock.uptimeMillis();
		int w = pager.getWidth();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, w / 2 - 10, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 10, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 10, 100, 0));
		settle();
	}

	static void lastPage(View pager) {
		ViewGroup dots = (ViewGroup) ((View) pager.getParent()).findViewById(R.id.linerLayoutID);
		dots.getChildAt(dots.getChildCount() - 1).performClick();
		pager.scrollTo(pager.getWidth() * (dots.getChildCount() - 1), 0);
	}

	/** Lets the splash's fade run out; returns the MainActivity it opens. */
	public static Activity afterSplash(Activity splash) throws Exception {
		for (int i = 0; i < 30 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
			splash.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return next(splash);
	}

	static void shot(Activity a, String name) throws Exception {
		View v = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(new File(DIR, name + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
