/*
 * Robolectric tests of the settings screen that the Career tab's title bar opens: it shows the
 * version and the signed-in phone, sends the rate button to the app's market page, logs out after
 * a confirm dialog, changes the password and sends feedback. Each test starts from setup(), which
 * signs in user 1 and clicks through the Career tab. setup() keeps the MainActivity in main so the
 * logout test can return to it. Results are checked against toasts, the Stub tables and the
 * "login" flag in the preferences file named by A.config.
 */
package com.zxy.footballcirlle.main.career;

import static com.zxy.football.fragment.Fragment_Main_CareerTest.view;
import static com.zxy.footballcirlle.main.career.PersonDataOtherActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.zxy.StandIn;
import com.zxy.football.base.A;
import com.zxy.football.fragment.Fragment_Main_CareerTest;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class SetupActivityTest extends StandIn {
	/**
	 * Set by setup(), so a test can go back to the Career tab after the settings screen finishes;
	 * null until setup() has run.
	 */
	MainActivity main;

	@Test
	public void settingsShowVersionAndPhoneRateTheAppAndLogOutAfterTheConfirm() throws Exception {
		SetupActivity setup = setup();
		assertEquals("1.0", text(setup, R.id.setup_version_tv));
		// The phone shown is the one setup() signed in with, so the screen reads the signed-in
		// account.
		assertEquals("13800000001", text(setup, R.id.setup_phone));
		setup.findViewById(R.id.setup_good).performClick();
		// The intent is read from the shadow's queue of started activities without running it, so
		// only its data URI, the app's own package on the market, is checked.
		assertEquals("market://details?id=com.zxy.footballcirlle", shadowOf(setup).getNextStartedActivity().getDataString());
		setup.findViewById(R.id.exit).performClick();
		// Logout waits for a confirm dialog; the test presses its commit button, and settle() lets
		// the posted work run before the finish and the flag are checked.
		ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
		settle();
		assertTrue(setup.isFinishing());
		// The default is true, so this passes only if logout actually wrote false, not merely
		// because the key is missing.
		assertFalse(prefs().getBoolean("login", true));
		// Back on the Career tab after logout, the page offers the login dialog, which its phone
		// field proves.
		Fragment_Main_CareerTest.back(main);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phone));
	}

	@Test
	public void aChangedPasswordNeedsTheOldOneAndLogsOut() throws Exception {
		SetupActivity setup = setup();
		setup.findViewById(R.id.setup_updata_password).performClick();
		Updata_PasswordActivity change = next(setup);
		// A wrong old password is refused with a toast and changes nothing; the right one is the
		// password setup() signed in with.
		passwords(change, "654321", "abcdef", "abcdef");
		assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
		passwords(change, "123456", "abcdef", "abcdef");
		// The new password is stored in user 1's record, and the change also signs the user out.
		assertEquals("abcdef", Stub.find("users", "id", 1).get("password"));
		assertFalse(prefs().getBoolean("login", true));
	}

	@Test
	public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
		SetupActivity setup = setup();
		setup.findViewById(R.id.setup_yijian).performClick();
		YiJianLiuYanActivity feedback = next(setup);
		View send = feedback.findViewById(R.id.liujuhua_tijiao);
		// With no text, sending is refused by a toast and the screen stays open.
		send.performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.liujuhua_content)).setText("希望多开夜场");
		send.performClick();
		settle();
		assertTrue(feedback.isFinishing());
		// The text is stored in the feedback table under userId 1, in the field named "context".
		assertEquals("希望多开夜场", Stub.find("feedback", "userId", 1).get("context"));
	}

	/** 张伟's settings, opened from the Career tab. */
	SetupActivity setup() throws Exception {
		// Signs in, opens the Career tab, then taps its right title icon; next(main) returns the
		// activity that tap started.
		signIn("13800000001", "123456");
		main = Fragment_Main_CareerTest.careerTab();
		view(main, R.id.iv_title_right).performClick();
		return next(main);
	}

	/**
	 * Fills the three password fields and submits; settle() applies the reply before the caller
	 * checks toasts or the Stub.
	 */
	static void passwords(Updata_PasswordActivity change, String old, String password, String confirm) {
		((EditText) change.findViewById(R.id.updata_password_Oldpassword)).setText(old);
		((EditText) change.findViewById(R.id.updata_password_password1)).setText(password);
		((EditText) change.findViewById(R.id.updata_password_password2)).setText(confirm);
		change.findViewById(R.id.updata_password_submit).performClick();
		settle();
	}

	static SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE; this is the same file the app writes its "login" flag
		// to, as the assertions on it show.
		return RuntimeEnvironment.getApplication().getSharedPreferences(A.config, 0);
	}
}
