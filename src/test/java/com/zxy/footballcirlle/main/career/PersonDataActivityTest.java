/*
 * Tests for editing one's own profile. A user with no avatar is sent from the Career tab to
 * PersonDataActivity, and saving is refused until the fields, the avatar and the name are filled
 * in. The ability-scores screen saves to the store, and the profile's average follows the new
 * scores. pick opens a picker, chooses a row and passes the picker's result back.
 */
package com.zxy.footballcirlle.main.career;

import static com.zxy.footballcirlle.main.AccountTest.result;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.zxy.StandIn;
import com.zxy.football.fragment.Fragment_Main_CareerTest;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class PersonDataActivityTest extends StandIn {

	@Test
	public void anIncompleteProfileIsForcedUntilFilledInWithAvatarAndName() throws Exception {
		signIn("13800000006", "123456");
		// With headImg removed, opening the Career tab starts PersonDataActivity at once.
		Stub.find("users", "id", 6).remove("headImg");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		PersonDataActivity pd = next(main);
		// The back key and then a save both leave the screen open, and the save shows a toast
		// asking for complete information.
		pd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pd.findViewById(R.id.tv_title_right).performClick();
		assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
		assertFalse(pd.isFinishing());
		pick(pd, R.id.persondata_year, R.id.person_data_lv, 30);
		pick(pd, R.id.persondata_shengao, R.id.person_data_lv, 25);
		pick(pd, R.id.persondata_weight, R.id.person_data_lv, 30);
		pick(pd, R.id.persondata_address, R.id.country_lvcountry, 5);
		// The four chosen rows give 1990年, 175cm, 70kg and 中国 on the profile.
		assertEquals("1990年 175cm 70kg 中国", text(pd, R.id.persondata_year_tv) + " " + text(pd, R.id.persondata_shengao_tv)
				+ " " + text(pd, R.id.persondata_weight_tv) + " " + text(pd, R.id.persondata_address_tv));
		pd.findViewById(R.id.persondata_touxiang).performClick();
		Activity photo = next(pd);
		photo.findViewById(R.id.rl_photobycamer).performClick();
		Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
		// The camera result carries an 8x8 bitmap as "data", and result passes the photo screen's
		// result to the profile, which uploads it.
		shadowOf(photo).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		result(pd, photo);
		settle();
		assertTrue(Stub.find("users", "id", 6).getString("headImg").startsWith("http://server.example/img/up/"));
		((EditText) pd.findViewById(R.id.persondata_name)).setText("刘洋洋");
		pd.findViewById(R.id.tv_title_right).performClick();
		settle();
		assertTrue(pd.isFinishing());
		// Returning to the main screen reloads the Career tab, so the new year appears there.
		Fragment_Main_CareerTest.back(main);
		assertEquals("刘洋洋", Stub.find("users", "id", 6).get("realName"));
		assertEquals("1990", Fragment_Main_CareerTest.text(main, R.id.fragment_main_career_year));
	}

	@Test
	public void abilityScoresAreSavedAndTheProfileShowsTheNewOverallScore() throws Exception {
		signIn("13800000001", "123456");
		PersonDataActivity pd = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
		settle();
		// 68 and the later 72 match the mean of the six scores rounded half up: 405/6 = 67.5 gives
		// 68, and after the first score changes from 70 to 94, 429/6 = 71.5 gives 72.
		assertEquals("68", text(pd, R.id.persondata_average));
		pd.findViewById(R.id.persondata_power).performClick();
		PowerActivity power = next(pd);
		assertEquals("70", text(power, R.id.myTextView1));
		((SeekBar) power.findViewById(R.id.mySeekBar)).setProgress(94);
		power.findViewById(R.id.tv_title_right).performClick();
		settle();
		// The ability screen's result has to reach the profile before it recomputes the average.
		result(pd, power);
		settle();
		assertArrayEquals(new Object[] { 94, 60, 75, 65, 80, 55 }, Stub.find("users", "id", 1).getJSONArray("power").toArray());
		assertEquals("72", text(pd, R.id.persondata_average));
	}

	@Test
	public void withoutNetworkTheAbilityScreenLoadsNothingAndItsConfirmSavesNothing() throws Exception {
		signIn("13800000001", "123456");
		PersonDataActivity pd = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
		settle();
		ConnectivityManager cm = (ConnectivityManager) pd.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		// The original network info is saved so it can be restored after the ability screen has
		// opened offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		pd.findViewById(R.id.persondata_power).performClick();
		PowerActivity power = next(pd);
		assertEquals("网路错误", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(net);
		// With the network back, the confirm still saves nothing, because the screen never loaded
		// any scores; the stored scores stay as they were.
		power.findViewById(R.id.tv_title_right).performClick();
		settle();
		assertArrayEquals(new Object[] { 70, 60, 75, 65, 80, 55 }, Stub.find("users", "id", 1).getJSONArray("power").toArray());
	}

	/** Opens a picker from the row, taps the item at position and hands its choice back. */
	static void pick(Activity pd, int row, int list, int position) throws Exception {
		pd.findViewById(row).performClick();
		Activity picker = next(pd);
		((ListView) picker.findViewById(list)).performItemClick(null, position, 0);
		// settle lets the picker finish before its result is handed back.
		settle();
		result(pd, picker);
	}
}
