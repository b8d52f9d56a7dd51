/*
 * Tests for app start-up and the main screen. A launch shows the guide page when the "startPage"
 * flag in the A.config preferences is not false, and the splash image once guideSeen has cleared
 * it; both paths lead to MainActivity. MainActivity's three tab buttons each make exactly one of
 * its three fragments visible.
 */
package com.zxy.footballcirlle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.zxy.StandIn;
import com.zxy.StartApp;
import com.zxy.football.base.A;
import com.zxy.football.fragment.Fragment_Main_Career;
import com.zxy.football.fragment.Fragment_Main_FIT;
import com.zxy.football.fragment.Fragment_Main_League;
import com.zxy.footballcirlle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartPageMainTest extends StandIn {

	@Test
	public void firstStartShowsTheGuideAndPastItsLastPageMain() throws Exception {
		Activity guide = StartApp.launch();
		// On a first start the start_homepage view is visible; swiping past its last page finishes
		// the guide activity.
		assertEquals(View.VISIBLE, guide.findViewById(R.id.start_homepage).getVisibility());
		StartApp.swipePastGuide(guide);
		assertTrue(guide.isFinishing());
		assertTrue(next(guide) instanceof MainActivity);
	}

	@Test
	public void laterStartShowsTheSplashThenMain() throws Exception {
		// The flag must be written before launch, because the launch reads it to choose the
		// splash.
		guideSeen();
		Activity splash = StartApp.launch();
		assertEquals(View.GONE, splash.findViewById(R.id.start_homepage).getVisibility());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_startpager).getVisibility());
		assertTrue(StartApp.afterSplash(splash) instanceof MainActivity);
	}

	@Test
	public void eachTabShowsItsOwnFragment() {
		// MainActivity is built directly, with no launch step, and settle lets its fragments
		// attach.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		shows(main, Fragment_Main_FIT.class);
		// Each tap is followed by settle, because fragment changes are applied asynchronously.
		main.findViewById(R.id.main_League_ll).performClick();
		settle();
		shows(main, Fragment_Main_League.class);
		main.findViewById(R.id.main_Career_ll).performClick();
		settle();
		shows(main, Fragment_Main_Career.class);
		main.findViewById(R.id.main_FIT_ll).performClick();
		settle();
		shows(main, Fragment_Main_FIT.class);
	}

	/**
	 * Every fragment must be visible exactly when its class is the expected one, and there must be
	 * exactly 3 fragments. The class's simple name is the failure message.
	 */
	static void shows(Activity main, Class<?> shown) {
		int fragments = 0;
		for (Fragment f : main.getFragmentManager().getFragments()) {
			assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, f.isVisible());
			fragments++;
		}
		assertEquals(3, fragments);
	}

	static void guideSeen() {
		// commit() writes synchronously, so the flag is stored before the next launch reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences(A.config, Context.MODE_PRIVATE)
				.edit().putBoolean("startPage", false).commit();
	}
}
