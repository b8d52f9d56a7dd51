/*
 * Tests of the messages screen: system notices and the Career tab's unread dot, agreeing to or
 * refusing a friend request, deleting the new friend from their profile, and tab switching after a
 * rotation. applications() seeds a pending request from user 1 to user 5 and opens user 5's
 * applications tab. friends() scans the Stub "friends" table for that pair in either order. row()
 * picks the first data row of a ListView. Each action is followed by settle() before views and
 * Stub records are compared.
 */
package com.zxy.footballcirlle.main.career;

import static com.zxy.football.fragment.Fragment_Main_CareerTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zxy.StandIn;
import com.zxy.football.fragment.Fragment_Career_ApplyMessage;
import com.zxy.football.fragment.Fragment_Main_CareerTest;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.Stub;

public class SystemMessageActivityTest extends StandIn {

	@Test
	public void noticesAreListedAndTheCareerTabsDotClearsOnceTheyAreRead() throws Exception {
		signIn("13800000001", "123456");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		ImageView bell = (ImageView) view(main, R.id.iv_title_left);
		// The bell is checked by the drawable resource it was made from: xiaoxi_tixing while a
		// notice is unread, xiaoxi once it is read.
		assertEquals(R.drawable.xiaoxi_tixing, shadowOf(bell.getDrawable()).getCreatedFromResId());
		bell.performClick();
		SystemMessageActivity messages = next(main);
		// The system tab's indicator is visible while a notice is unread; clicking that tab hides
		// it.
		assertEquals(View.VISIBLE, messages.findViewById(R.id.systemmessage_system_iv).getVisibility());
		assertEquals("夏季联赛开始报名", text(row(messages, R.id.career_message_lv), R.id.adapter_systemmessage_content));
		messages.findViewById(R.id.systemmessage_system_ll).performClick();
		assertEquals(View.GONE, messages.findViewById(R.id.systemmessage_system_iv).getVisibility());
		// Back on the Career tab, the bell has switched to the plain icon, so the read state
		// reaches the main screen.
		Fragment_Main_CareerTest.back(main);
		assertEquals(R.drawable.xiaoxi, shadowOf(bell.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void anAgreedFriendRequestMakesFriendsWhomTheCareerPageCanDelete() throws Exception {
		SystemMessageActivity messages = applications();
		// state1 is the agree button; after the reply the row's state text reads "agreed" and the
		// pair appears in the friends table.
		row(messages, R.id.career_applymessage_lv).findViewById(R.id.adapter_applymessage_state1).performClick();
		settle();
		assertEquals("已同意", text(row(messages, R.id.career_applymessage_lv), R.id.adapter_applymessage_state3));
		assertTrue(friends());
		// Tapping the applicant's avatar opens their profile, whose button now offers to delete
		// the friend; confirming finishes that page and removes the pair.
		row(messages, R.id.career_applymessage_lv).findViewById(R.id.adapter_applymessage_touxiang).performClick();
		PersonDataOtherActivity other = next(messages);
		assertEquals("删除好友", PersonDataOtherActivityTest.text(other, R.id.person_other_add_friend_tv));
		other.findViewById(R.id.person_other_add_friend).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
		settle();
		assertTrue(other.isFinishing());
		assertFalse(friends());
	}

	@Test
	public void aRefusedFriendRequestLeavesThemStrangers() {
		SystemMessageActivity messages = applications();
		// state2 is the refuse button; the row then reads "refused".
		row(messages, R.id.career_applymessage_lv).findViewById(R.id.adapter_applymessage_state2).performClick();
		settle();
		assertEquals("已拒绝", text(row(messages, R.id.career_applymessage_lv), R.id.adapter_applymessage_state3));
		// Signing in again as user 1 and opening user 5's profile shows the add-friend button, so
		// refusing created no friendship.
		signIn("13800000001", "123456");
		assertEquals("加好友", PersonDataOtherActivityTest.text(PersonDataOtherActivityTest.open("5"),
				R.id.person_other_add_friend_tv));
	}

	@Test
	public void afterARotationTheTabsStillShowOneListAtATime() {
		signIn("13800000001", "123456");
		// Built directly, without MainActivity, so recreate() acts on this screen alone.
		ActivityController<SystemMessageActivity> c = Robolectric.buildActivity(SystemMessageActivity.class).setup();
		settle();
		// recreate() stands for a rotation; the fragment manager afterwards holds the fragments it
		// restored.
		c.recreate();
		settle();
		c.get().findViewById(R.id.systemmessage_apply_ll).performClick();
		settle();
		for (Fragment f : c.get().getFragmentManager().getFragments()) {
			// Pairs type with visibility, so both a visible non-application fragment and a hidden
			// application fragment fail the test.
			assertEquals(f instanceof Fragment_Career_ApplyMessage, f.isVisible());
		}
	}

	/** 陈杰's applications tab, holding 张伟's friend request. */
	static SystemMessageActivity applications() {
		// Seeded before user 5 signs in, so the list loads it when the screen opens.
		Stub.add("applies", Stub.json("kind", "friend", "fromId", 1, "toId", 5, "context", "一起踢球吧", "state", 0));
		signIn("13800000005", "123456");
		SystemMessageActivity messages = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
		settle();
		messages.findViewById(R.id.systemmessage_apply_ll).performClick();
		settle();
		// Checked before returning, so callers always start from a row that holds the seeded
		// request.
		assertEquals("一起踢球吧", text(row(messages, R.id.career_applymessage_lv), R.id.adapter_applymessage_content));
		return messages;
	}

	/** Whether 张伟 and 陈杰 are friends. */
	static boolean friends() {
		for (Object f : Stub.list("friends")) {
			// Joins fields a and b as "a-b"; both orders are tested because either user may be
			// stored first.
			String pair = ((JSONObject) f).get("a") + "-" + ((JSONObject) f).get("b");
			if (pair.equals("1-5") || pair.equals("5-1")) {
				return true;
			}
		}
		return false;
	}

	/** The first row of a list (after its header). */
	static View row(Activity a, int list) {
		ListView lv = (ListView) a.findViewById(list);
		// getChildAt counts laid-out children, not adapter positions: the first data row sits at
		// position headerCount, minus the first visible position. With one header and no scroll
		// that is child 1; scrolled by one it is child 0. The result is null if that row is not on
		// screen.
		return lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
	}
}
