package com.zxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.Stub;

/**
 * Base of the app's tests: the API stand-in runs (started once), with fresh data for each test.
 * settle() lets the requests the app has sent finish and their Handlers run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {

	@Before
	public void standIn() throws Exception {
		Stub.start();
		Stub.reset();
	}

	/** Idles the main looper until no app thread (com.zxy.*) is alive and the stand-in has been quiet a while (10 s at most). */
	public static void settle() {
		for (int i = 0, quiet = 0; quiet < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = Stub.busy() || appThreads() ? 0 : quiet + 1;
			if (i > 1000) {
				throw new AssertionError("the app's requests did not finish");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts, as the system does, the activity that the given one started last, and lets its requests finish. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		if (i == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
		}
		T a = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
		settle();
		return a;
	}

	static boolean appThreads() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.isAlive() && t.getClass().getName().startsWith("com.zxy.")) {
				return true;
			}
		}
		return false;
	}
}
