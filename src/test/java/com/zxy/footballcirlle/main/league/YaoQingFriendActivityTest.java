/*
 * Robolectric tests of inviting friends into a FIT game and of the two pickers behind it. The
 * first test picks one friend from a letter group and one from a tag's screen, confirms both, then
 * submits and checks the toast, game 1's stored members and the member grid. The second checks
 * paging of the friend list, and the third checks a tag row and a friend's mark. tap and userIds
 * are shared helpers.
 */
package com.zxy.footballcirlle.main.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.zxy.FitSteps;
import com.zxy.football.base.A;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.fit.Fit_ItemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class YaoQingFriendActivityTest extends FitSteps {

	@Test
	public void friendsPickedByNameAndByTagAreInvitedIntoTheGame() throws Exception {
		signIn("13800000001", "123456");
		ActivityController<Fit_ItemActivity> c = open(0);
		c.get().findViewById(R.id.fit_item_yaoqing).performClick();
		ActivityController<YaoQingFriendActivity> y = go(c.get());
		y.get().findViewById(R.id.yaoqing_yaoqing).performClick();
		Activity pick = go(y.get()).get();
		View group = row((ListView) pick.findViewById(R.id.selectfriend_lv), 0);
		assertEquals("L", text(group, R.id.select_friend1_title));
		tap(group, R.id.selectfriend_lv1, 0, R.id.adapter_select2_ll);
		GridView chips = (GridView) pick.findViewById(R.id.selectfrined_gamePictrue_gv);
		// Chip 0 opens the tag screen reached on the next line; the view passed is built fresh
		// with getView, since only the click listener sees it.
		chips.performItemClick(chips.getAdapter().getView(0, null, chips), 0, 0);
		Activity tags = go(pick).get();
		View tag = row((ListView) tags.findViewById(R.id.allLaber_lv), 0);
		assertEquals("周末球友(2)", text(tag, R.id.adapter_laber_friend_tv));
		// The tag's label counts two friends, so inner row 1 is the second of them; tapping it
		// adds that friend to the selection.
		tap(tag, R.id.yaoqingfriend_lv, 1, R.id.adapter_alllaber_friend1_ll);
		tags.findViewById(R.id.tv_title_right).performClick();
		pick.findViewById(R.id.tv_title_right).performClick();
		assertTrue(tags.isFinishing() && pick.isFinishing());

		YaoQingFriendActivity yq = back(y);
		assertEquals("2/6", text(yq.findViewById(android.R.id.content), R.id.yaoqingfriend_number));
		assertEquals("王磊", text(row((ListView) yq.findViewById(R.id.yaoqingfriend_lv), 1), R.id.adapter_yaoqing_name));
		yq.findViewById(R.id.yaoqing_tijiao).performClick();
		settle();
		assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
		assertTrue(yq.isFinishing());
		// FitApi's friends_Occp appends invited friends after the members already in game 1 and
		// refuses a caller who is not a member, so the signed-in user's id 1 comes before the two
		// invited ids.
		assertEquals("[1,5,2,3]", userIds());
		GridView members = (GridView) back(c).findViewById(R.id.fit_item_grid);
		assertEquals(4, members.getAdapter().getCount());
	}

	@Test
	public void friendsPageOnAndTheLastPageEndsTheLoading() throws Exception {
		signIn("13800000001", "123456");
		// the tags come cut short; then the friends come in two pages, each of twelve letters
		answering(CUT, () -> {
			Robolectric.buildActivity(SelectFriendActivity.class).setup();
			settle();
		});
		// repeat gives twelve copies of ",{...}" and substring(1) drops the leading comma, leaving
		// a valid array of twelve L groups; totalPages 2 lets the list ask for exactly one more
		// page.
		String page = "{\"succ\":true,\"totalPages\":2,\"array\":["
				+ ",{\"py\":\"L\",\"array\":[{\"userId\":\"2\",\"realName\":\"李强\"}]}".repeat(12).substring(1) + "]}";
		String sent = answering(page, () -> {
			Activity pick = Robolectric.buildActivity(SelectFriendActivity.class).setup().get();
			settle();
			ListView lv = (ListView) pick.findViewById(R.id.selectfriend_lv);
			scrollEnd(lv);
			// back from a tag's page: page 1 again, not the last page added once more
			new Instrumentation().callActivityOnResume(pick);
			settle();
			// The adapter counts two rows beyond the groups, hence the minus 2; after resuming it
			// still holds page 1's twelve groups, not 24.
			assertEquals(12, lv.getAdapter().getCount() - 2);
			lv.setSelection(0);
			settle();
			// Back at the top, scrolling to the end loads page 2 for 24 groups, and with
			// totalPages reached the progress bar is hidden.
			scrollEnd(lv);
			scrollEnd(lv);
			assertEquals(24, lv.getAdapter().getCount() - 2);
			assertEquals(View.GONE, pick.findViewById(R.id.load_more_progressBar).getVisibility());
		});
		assertTrue(sent, sent.contains("pager=2"));
	}

	@Test
	public void aTagStaysAsTheUserLeftItAndAFriendsMarkFollowsTheSelection() throws Exception {
		signIn("13800000001", "123456");
		Activity tags = Robolectric.buildActivity(AllLaber_LeagueActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AllLaber_LeagueActivity.class).putExtra("obj", 0)).setup().get();
		settle();
		ListView lv = (ListView) tags.findViewById(R.id.allLaber_lv);
		View tag = row(lv, 0);
		ListView friends = (ListView) tag.findViewById(R.id.yaoqingfriend_lv);
		View friend = friends.getAdapter().getView(0, null, friends);
		friend.findViewById(R.id.adapter_alllaber_friend1_ll).performClick();
		A.list_friend.clear(); // the last one deselected
		// Binding position 1 into the clicked row's view must reset the mark: tag "0" shows the
		// friend as not selected, not the state the earlier click left.
		friend = friends.getAdapter().getView(1, friend, friends);
		assertEquals("0", friend.findViewById(R.id.adapter_alllaber_friend1_iv).getTag());
		// the user closes the tag that opened first; it stays closed when bound again
		tag.findViewById(R.id.adapter_laber_friend_tv).performClick();
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.yaoqingfriend_lv).getVisibility());
	}

	/** Taps the i-th row of the list inside a row. */
	static void tap(View outer, int list, int i, int target) {
		ListView lv = (ListView) outer.findViewById(list);
		// Builds a new row view with getView(i, null, lv) and clicks its target, so the adapter's
		// listener runs without the row being on screen.
		lv.getAdapter().getView(i, null, lv).findViewById(target).performClick();
	}

	/**
	 * Joins the userId of every member of game 1, in stored order, with commas inside brackets; a
	 * game with no members gives "[]".
	 */
	static String userIds() {
		String s = "";
		for (Object m : Stub.find("games", "id", 1).getJSONArray("members")) {
			s += (s.isEmpty() ? "" : ",") + ((com.alibaba.fastjson.JSONObject) m).get("userId");
		}
		return "[" + s + "]";
	}
}
