/*
 * Robolectric tests of MainActivity's Career tab against the Stub server. Signed out, the tab asks
 * for a login through a dialog; signed in, it shows the user's career and opens its screens.
 * careerTab() builds MainActivity and clicks the tab. view() and text() look ids up only inside
 * the Fragment_Main_Career instance, because other tabs reuse the same ids.
 */
package com.zxy.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zxy.StandIn;
import com.zxy.football.base.A;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;
import com.zxy.footballcirlle.main.career.AllComeRecordActivity;
import com.zxy.footballcirlle.main.career.AllFriendActivity;
import com.zxy.footballcirlle.main.career.PersonDataActivity;
import com.zxy.footballcirlle.main.career.SetupActivity;
import com.zxy.footballcirlle.main.career.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class Fragment_Main_CareerTest extends StandIn {

	@Test
	public void loggedOutTheTabAsksForALoginThenStoresItAndLoads() {
		MainActivity main = careerTab();
		// Signed out, opening the tab leaves the login dialog as the latest one. The first attempt
		// uses a wrong password and must be refused with a toast.
		Dialog login = ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(R.id.dialog_login_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.dialog_login_password)).setText("111111");
		login.findViewById(R.id.dialog_login).performClick();
		settle();
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		// a password with characters that a URL query reserves goes as it is typed
		Stub.find("users", "id", 1).put("password", "12&3+4 #");
		((EditText) login.findViewById(R.id.dialog_login_password)).setText("12&3+4 #");
		login.findViewById(R.id.dialog_login).performClick();
		settle();
		// The second attempt succeeds only if the password reaches the Stub intact. Success closes
		// the dialog, stores the login flag and loads the career, whose year is 1990.
		assertFalse(login.isShowing());
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(A.config, 0).getBoolean("login", false));
		assertEquals("1990", text(main, R.id.fragment_main_career_year));
	}

	@Test
	public void aLaterMinusSixLogsInAgainWithTheStoredAccount() throws Exception {
		signIn("13800000001", "123456");
		// Stub.reset() restores fresh server data after signIn, so the app has only the account
		// stored in its preferences. The year must still come up.
		Stub.reset();
		assertEquals("1990", text(careerTab(), R.id.fragment_main_career_year));
	}

	@Test
	public void theTabShowsOwnCareerAndOpensItsScreens() {
		signIn("13800000001", "123456");
		MainActivity main = careerTab();
		assertEquals("Lv3", text(main, R.id.fragment_main_career_rank));
		assertEquals("68", text(main, R.id.fragment_main_career_average));
		assertEquals("雄鹰", text(main, R.id.fragment_main_career_ballName));
		assertEquals("8%", text(main, R.id.fragment_main_career_FIT_uporderRatio));
		assertEquals("进3球", text(main, R.id.fragment_main_career_League_comeInto));
		assertEquals(2, ((AdapterView<?>) view(main, R.id.fragment_career_grid)).getCount());
		assertEquals(3, ((AdapterView<?>) view(main, R.id.fragment_career_lv)).getCount());
		assertEquals("http://server.example/rec/cord?userId=1",
				shadowOf((WebView) view(main, R.id.webview)).getLastLoadedUrl());
		int[] ids = { R.id.iv_title_left, R.id.iv_title_right, R.id.fragment_main_career_touxiang,
				R.id.fragment_main_carer_allcomerecord, R.id.fragment_main_career_allfriend };
		Class<?>[] opens = { SystemMessageActivity.class, SetupActivity.class, PersonDataActivity.class,
				AllComeRecordActivity.class, AllFriendActivity.class };
		// ids and opens are paired by index. getNextStartedActivity removes the intent it returns,
		// so each pass sees only the activity its own click started.
		for (int i = 0; i < ids.length; i++) {
			view(main, ids[i]).performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(opens[i].getName(), started.getComponent().getClassName());
		}
	}

	/** MainActivity with the Career tab clicked. */
	public static MainActivity careerTab() {
		// The first settle lets MainActivity's own requests finish before the tab is clicked; the
		// second does the same for the Career tab's requests. Signed out, the tab's login dialog
		// is left showing.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.main_Career_ll).performClick();
		settle();
		return main;
	}

	/** MainActivity comes to the front again (its onResume runs). */
	public static void back(MainActivity main) {
		// onResume is called directly, with no pause before it; settle then lets the requests it
		// starts finish.
		new Instrumentation().callActivityOnResume(main);
		settle();
	}

	/** A view of the Career tab (the other tabs hold the same title-bar ids). */
	public static View view(Activity main, int id) {
		for (Fragment f : main.getFragmentManager().getFragments()) {
			if (f instanceof Fragment_Main_Career) {
				return f.getView().findViewById(id);
			}
		}
		// Returns null when no Fragment_Main_Career is attached.
		return null;
	}

	/**
	 * Hides StandIn.text(Activity, int) inside this class, so every text call here looks the id up
	 * in the Career fragment.
	 */
	public static String text(Activity main, int id) {
		return ((TextView) view(main, id)).getText().toString();
	}
}
