/*
 * Tests for another player's career page, opened with a user id in "obj" as a list row would open
 * it. The test checks the title, ball name, game count and the score page loaded into the WebView.
 * It then sends a friend request: the button changes to a pending label and stops taking clicks,
 * and the message is stored as an apply to that user.
 */
package com.zxy.footballcirlle.main.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.zxy.StandIn;
import com.zxy.footballcirlle.R;
import com.zxy.utils.HttpUtilsNetWork;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.Stub;

public class PersonDataOtherActivityTest extends StandIn {

	@Test
	public void anotherPlayersCareerShowsAndAFriendRequestWaitsForAnAnswer() {
		signIn("13800000001", "123456");
		PersonDataOtherActivity other = open("5");
		assertEquals("陈杰的生涯", text(other, R.id.title));
		assertEquals("钱江", text(other, R.id.fragment_main_career_ballName));
		assertEquals("散客球局6场", text(other, R.id.fragment_main_career_FIT_order));
		// The WebView's page is fetched again through HttpUtilsNetWork, so its text can be checked
		// for the scores.
		String page = shadowOf((WebView) other.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(HttpUtilsNetWork.getContent(page, other).contains("进攻 65 防守 50 速度 80"));
		assertEquals("加好友", text(other, R.id.person_other_add_friend_tv));
		other.findViewById(R.id.person_other_add_friend).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.dialog_content)).setText("一起踢球吧");
		// bt_commit sends the request with the message typed into dialog_content.
		ask.findViewById(R.id.bt_commit).performClick();
		settle();
		assertEquals("申请中", text(other, R.id.person_other_add_friend_tv));
		assertFalse(other.findViewById(R.id.person_other_add_friend).isClickable());
		assertEquals("一起踢球吧", Stub.find("applies", "toId", 5).get("context"));
	}

	/** The career page of the user with the given id, as a row of another screen opens it. */
	static PersonDataOtherActivity open(String userId) {
		// The id travels as a string extra under "obj", the same key that list rows use elsewhere.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonDataOtherActivity.class).putExtra("obj", userId);
		PersonDataOtherActivity a = Robolectric.buildActivity(PersonDataOtherActivity.class, i).setup().get();
		// settle lets the page's requests finish before the test reads the page.
		settle();
		return a;
	}
}
