/*
 * Tests of the game detail screen and the screens around it: the game-code search, the bookings
 * list, the message board, and joining, quitting and confirming a place. The helpers read text
 * under an activity's content root, fetch a game's members array from the Stub "games" table,
 * inflate a grid cell from the adapter, read a star's drawable resource, and wait for a row's
 * picture to arrive. Tests act through clicks, call settle() so replies are applied, then compare
 * views with the Stub records the app changed. Most of them sign in user 1 first.
 */
package com.zxy.footballcirlle.main.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.zxy.FitSteps;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;
import com.zxy.footballcirlle.main.career.PersonDataOtherActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class Fit_ItemActivityTest extends FitSteps {

	/**
	 * Looks up from android.R.id.content, the frame that holds the activity's layout, so FitSteps'
	 * view-based text helper can be reused for activities.
	 */
	static String see(Activity a, int id) {
		return text(a.findViewById(android.R.id.content), id);
	}

	/**
	 * Tests add to this array before the screen opens, to seed who is in a game, and read its size
	 * and entries after joining or quitting.
	 */
	static JSONArray members(int game) {
		return Stub.find("games", "id", game).getJSONArray("members");
	}

	static View cell(Activity a, int i) {
		GridView g = (GridView) a.findViewById(R.id.fit_item_grid);
		// A null convertView makes the adapter build a new cell for position i, so the check does
		// not depend on the grid having been laid out.
		return g.getAdapter().getView(i, null, g);
	}

	static int star(Activity a, int id) {
		// Stars are compared by the resource their drawable came from, so a filled star and a grey
		// one can be told apart.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The resource a row's picture was made from, once the picture set when the row was shown has arrived. */
	static int picture(View row, int id) throws Exception {
		ImageView img = (ImageView) row.findViewById(id);
		// At most 50 rounds, each sleeping 20 ms of real time for the loading thread and advancing
		// the main looper 300 ms, so the wait is bounded at about one second.
		for (int n = 0; n < 50 && shadowOf(img.getDrawable()).getCreatedFromResId() != -1; n++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		}
		// If the picture never arrives, the placeholder's id is returned and the caller's check
		// for -1 fails.
		return shadowOf(img.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theDetailShowsTheGameItsBoardAndMembers() throws Exception {
		signIn("13800000001", "123456");
		Fit_ItemActivity d = open(0).get();
		assertEquals("黄龙周六夜场", see(d, R.id.title));
		assertEquals("2030-06-15    周六    19:00", see(d, R.id.fit_item_time));
		assertEquals("黄龙体育中心 杭州市西湖区黄龙路1号 5v5 免费 HL0615 室外场 2张", see(d, R.id.fit_item_addressDetil) + " "
				+ see(d, R.id.fit_item_address) + " " + see(d, R.id.fit_item_number) + " " + see(d, R.id.fit_item_money)
				+ " " + see(d, R.id.fit_item_ballNumber) + " " + see(d, R.id.fit_item_ballType) + " "
				+ see(d, R.id.fit_item_img_number));
		// Pingfen2 is a filled star and pingfen3 a grey one.
		assertEquals(R.drawable.star_juse, star(d, R.id.fit_item_pingfen2));
		assertEquals(R.drawable.star_huise, star(d, R.id.fit_item_pingfen3));
		assertEquals("陈杰:周六见", see(d, R.id.fit_item_name1) + ":" + see(d, R.id.fit_item_content1));
		// With one board message, the second message slot is hidden.
		assertEquals(View.GONE, d.findViewById(R.id.fit_item_liuyan2).getVisibility());
		// User 1 is already a member of this game, so the button offers to quit it.
		assertEquals("退出此局", see(d, R.id.fit_item_caijia_tv));
		assertEquals(View.VISIBLE, cell(d, 0).findViewById(R.id.adapter_fit_item_touxiang2).getVisibility());
		View other = cell(d, 1);
		assertEquals("陈杰", text(other, R.id.adapter_fit_item_name));
		// Only the first cell shows the touxiang2 overlay; the other member's cell hides it.
		assertEquals(View.GONE, other.findViewById(R.id.adapter_fit_item_touxiang2).getVisibility());

		other.findViewById(R.id.adapter_fit_item_touxiang).performClick();
		// Tapping a member's avatar starts the profile screen with the user id passed as the
		// string extra "obj".
		Intent i = shadowOf(d).getNextStartedActivity();
		assertEquals(PersonDataOtherActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("5", i.getStringExtra("obj"));
		d.findViewById(R.id.fit_item_imgBig).performClick();
		// The big image opens the picture viewer at the first of two pictures.
		assertEquals("1/2", see(go(d).get(), R.id.indicator));
	}

	@Test
	public void aGameCodeOpensTheGameAndAnUnknownOneShakes() throws Exception {
		signIn("13800000001", "123456");
		MainActivity m = main();
		m.findViewById(R.id.et_title).performClick();
		Activity s = go(m).get();
		EditText et = (EditText) s.findViewById(R.id.et);
		et.setText("zz9999");
		s.findViewById(R.id.tv_title_right).performClick();
		settle();
		// An unknown code shows the error text and starts exactly one animation on the shake view.
		assertEquals(View.VISIBLE, s.findViewById(R.id.fit_search_error).getVisibility());
		assertEquals(1, shadowOf((View) s.findViewById(R.id.fit_search_shake)).getAnimations().size());
		// The code is typed in lower case but shown upper case, one character per box, and it
		// still finds the game.
		et.setText("hl0615");
		assertEquals("HL0615", see(s, R.id.tv1) + see(s, R.id.tv2) + see(s, R.id.tv3) + see(s, R.id.tv4)
				+ see(s, R.id.tv5) + see(s, R.id.tv6));
		s.findViewById(R.id.tv_title_right).performClick();
		settle();
		assertEquals("黄龙周六夜场", see(go(s).get(), R.id.title));
	}

	@Test
	public void myBookingsListMyGamesAndARowOpensIt() throws Exception {
		signIn("13800000001", "123456");
		// Clears user 2's picture, so one booking row has a member without a picture.
		Stub.find("users", "id", 2).put("headImg", "");
		MainActivity m = main();
		m.findViewById(R.id.tv_title_right).performClick();
		Activity b = go(m).get();
		ListView lv = (ListView) b.findViewById(R.id.mysaicheng_lv);
		// User 1 has four bookings in the list.
		assertEquals(4, lv.getCount());
		assertEquals("黄龙体育中心 人数不够", text(row(lv, 0), R.id.adapter_main_fit_addressName) + " "
				+ text(row(lv, 0), R.id.adapter_main_fit_framelayout_tv));
		assertEquals("2030-06-12 待确认", text(row(lv, 1), R.id.adapter_main_fit_timeName) + " "
				+ text(row(lv, 1), R.id.adapter_main_fit_framelayout_tv));
		// its second member has no picture: the third is shown all the same
		assertEquals(View.VISIBLE, row(lv, 1).findViewById(R.id.touxiang3).getVisibility());
		lv.performItemClick(row(lv, 1), 2, 2);
		Activity d = go(b).get();
		assertEquals("黄龙周三局", see(d, R.id.title));
		// Opened from the bookings list, the detail hides the title-bar button that leads to the
		// bookings.
		assertEquals(View.GONE, d.findViewById(R.id.tv_title_right).getVisibility());
	}

	@Test
	public void aBookingRowShownAgainForAnotherGameShowsThatGamesTagAndPicture() throws Exception {
		signIn("13800000001", "123456");
		// Adds user 1 as a confirmed member of two more games, so the bookings list has rows for
		// games with and without a picture and tag.
		members(2).add(Stub.json("userId", 1, "confirmState", 1));
		members(4).add(Stub.json("userId", 1, "confirmState", 1));
		MainActivity m = main();
		m.findViewById(R.id.tv_title_right).performClick();
		ListView lv = (ListView) go(m).get().findViewById(R.id.mysaicheng_lv);
		View r = row(lv, 0);
		// -1 means row 0's picture is a loaded image, no longer the placeholder.
		assertEquals(-1, picture(r, R.id.adapter_main_fit_img));
		// the row of 黄龙体育中心 (no tag) shows 运河球场, which has no picture, then 西溪足球公园, tagged
		lv.getAdapter().getView(3, r, lv);
		assertEquals("运河球场", text(r, R.id.adapter_main_fit_addressName));
		// Rebinding the recycled row to a game without a picture must set the placeholder, not
		// leave the previous game's picture in place.
		assertEquals(R.drawable.defalutimg, shadowOf(((ImageView) r.findViewById(R.id.adapter_main_fit_img)).getDrawable())
				.getCreatedFromResId());
		lv.getAdapter().getView(2, r, lv);
		// Bound again to a tagged game, the same view shows the tag view with that game's text.
		assertEquals(View.VISIBLE, r.findViewById(R.id.adapter_main_fit_tab).getVisibility());
		assertEquals("新场地", text(r, R.id.adapter_main_fit_tab));
	}

	@Test
	public void joiningAndQuittingChangeTheButtonTheMembersAndTheState() throws Exception {
		signIn("13800000001", "123456");
		// The controller is kept so back(c) can return to this detail after the bookings screen.
		ActivityController<Fit_ItemActivity> c = open(1);
		Fit_ItemActivity d = c.get();
		assertEquals("参加此局", see(d, R.id.fit_item_caijia_tv));
		// The invite button stays invisible until the user has joined.
		assertEquals(View.INVISIBLE, d.findViewById(R.id.fit_item_yaoqing).getVisibility());
		d.findViewById(R.id.fit_item_canjia).performClick();
		settle();
		assertEquals("退出此局", see(d, R.id.fit_item_caijia_tv));
		assertEquals(View.VISIBLE, d.findViewById(R.id.fit_item_yaoqing).getVisibility());
		// Joining appends user 1 as the fourth member, and the new fourth cell shows the touxiang2
		// overlay.
		assertEquals(4, members(2).size());
		assertEquals(View.VISIBLE, cell(d, 3).findViewById(R.id.adapter_fit_item_touxiang2).getVisibility());
		// with four the game is on: my bookings, opened from the game, say so
		d.findViewById(R.id.tv_title_right).performClick();
		ListView lv = (ListView) go(d).get().findViewById(R.id.mysaicheng_lv);
		assertEquals("西溪足球公园 已可踢", text(row(lv, 1), R.id.adapter_main_fit_addressName) + " "
				+ text(row(lv, 1), R.id.adapter_main_fit_framelayout_tv));

		// Quitting asks for confirmation; after commit and settle the button offers to join again
		// and the members are back to three.
		d = back(c);
		d.findViewById(R.id.fit_item_canjia).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
		settle();
		assertEquals("参加此局", see(d, R.id.fit_item_caijia_tv));
		assertEquals(3, members(2).size());
	}

	@Test
	public void stillWantToPlayConfirmsMyPlace() throws Exception {
		signIn("13800000001", "123456");
		Fit_ItemActivity d = open(4).get();
		// In this game user 1's place is unconfirmed, so the button offers to play after all and
		// the waiting panel is shown.
		assertEquals("还是想踢", see(d, R.id.fit_item_caijia_tv));
		assertEquals(View.VISIBLE, d.findViewById(R.id.fit_item_wearch_ll).getVisibility());
		assertEquals(View.VISIBLE, cell(d, 0).findViewById(R.id.adapter_fit_item_touxiang1).getVisibility());
		d.findViewById(R.id.fit_item_canjia).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
		settle();
		// Confirming sets the first member's confirmState to 1, then hides the button and that
		// cell's touxiang1 marker.
		assertEquals(1, members(5).getJSONObject(0).getIntValue("confirmState"));
		assertEquals(View.INVISIBLE, d.findViewById(R.id.fit_item_canjia).getVisibility());
		assertEquals(View.GONE, cell(d, 0).findViewById(R.id.adapter_fit_item_touxiang1).getVisibility());
	}

	@Test
	public void aBoardMessageShowsFirstOnTheGameAndInAllMessages() throws Exception {
		signIn("13800000001", "123456");
		ActivityController<Fit_ItemActivity> c = open(0);
		c.get().findViewById(R.id.fit_item_liuyan).performClick();
		Activity l = go(c.get()).get();
		l.findViewById(R.id.liujuhua_tijiao).performClick();
		// An empty message is refused by a toast before anything is sent.
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) l.findViewById(R.id.liujuhua_content)).setText("我带球");
		l.findViewById(R.id.liujuhua_tijiao).performClick();
		settle();
		assertTrue(l.isFinishing());
		Fit_ItemActivity d = back(c);
		// Back on the detail, the new message is in the first slot and the older one moves to the
		// second.
		assertEquals("张伟:我带球 陈杰:周六见", see(d, R.id.fit_item_name1) + ":" + see(d, R.id.fit_item_content1) + " "
				+ see(d, R.id.fit_item_name2) + ":" + see(d, R.id.fit_item_content2));
		d.findViewById(R.id.fit_item_allComment).performClick();
		ListView lv = (ListView) go(d).get().findViewById(R.id.fit_comment_lv);
		assertEquals("张伟:我带球", text(row(lv, 0), R.id.adapter_comment_name) + ":"
				+ text(row(lv, 0), R.id.adapter_comment_content));
		// The full list starts with the new message.
		assertEquals(4, lv.getCount());
	}

	@Test
	public void aMessageRowShownAgainForAWriterWithoutPictureShowsThePlaceholder() throws Exception {
		// No one is signed in here; user 2's picture is cleared so one message writer has none.
		Stub.find("users", "id", 2).put("headImg", "");
		Fit_ItemActivity d = open(4).get();
		d.findViewById(R.id.fit_item_allComment).performClick();
		ListView lv = (ListView) go(d).get().findViewById(R.id.fit_comment_lv);
		View r = row(lv, 0);
		// Row 0's picture has loaded, so the row now holds a non-resource drawable that must not
		// survive rebinding.
		assertEquals(-1, picture(r, R.id.adapter_comment_touxiang));
		lv.getAdapter().getView(2, r, lv);
		assertEquals("李强", text(r, R.id.adapter_comment_name));
		// Rebound to a writer without a picture, the row shows the default avatar resource instead
		// of row 0's picture.
		assertEquals(R.drawable.touxiang, shadowOf(((ImageView) r.findViewById(R.id.adapter_comment_touxiang)).getDrawable())
				.getCreatedFromResId());
	}

	@Test
	@Config(qualifiers = "w411dp-h891dp") // a phone's screen, where five of its rows leave room to spare
	public void allMessagesOfALongBoardComeNewestFirstOnceTheListIsDraggedToItsEnd() throws Exception {
		signIn("13800000001", "123456");
		// Clears the board so only the twelve messages seeded next exist for game 1, numbered in
		// the order they were added.
		Stub.list("boards").clear();
		for (int n = 1; n <= 12; n++) {
			Stub.add("boards", Stub.json("gameId", 1, "userId", 5, "content", "第" + n + "条"));
		}
		Fit_ItemActivity d = open(0).get();
		// The detail shows the two newest, last added first.
		assertEquals("第12条 第11条", see(d, R.id.fit_item_content1) + " " + see(d, R.id.fit_item_content2));
		d.findViewById(R.id.fit_item_allComment).performClick();
		ListView lv = (ListView) go(d).get().findViewById(R.id.fit_comment_lv);
		// The list can still scroll down, so the twelve rows do not all fit and reaching the last
		// ones depends on dragging to the end.
		assertTrue(lv.canScrollVertically(1));
		scrollEnd(lv);
		StringBuilder all = new StringBuilder();
		// The list holds two items besides the messages, so the loop stops two short of getCount.
		for (int i = 0; i < lv.getCount() - 2; i++) {
			all.append(text(row(lv, i), R.id.adapter_comment_content)).append(' ');
		}
		assertEquals("第12条 第11条 第10条 第9条 第8条 第7条 第6条 第5条 第4条 第3条 第2条 第1条 ", all.toString());
	}

	@Test
	public void withoutLoginJoiningAsksToLogInThenJoins() throws Exception {
		Fit_ItemActivity d = open(1).get();
		// Joining while signed out shows the login dialog instead of joining.
		d.findViewById(R.id.fit_item_canjia).performClick();
		settle();
		Dialog login = ShadowDialog.getLatestDialog();
		assertTrue(login.isShowing());
		((EditText) login.findViewById(R.id.dialog_login_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.dialog_login_password)).setText("123456");
		login.findViewById(R.id.dialog_login).performClick();
		settle();
		assertEquals("退出此局", see(d, R.id.fit_item_caijia_tv));
		// After logging in the join goes through: user 1 is appended as the fourth member, index
		// 3.
		assertEquals(1, members(2).getJSONObject(3).getIntValue("userId"));
	}
}
