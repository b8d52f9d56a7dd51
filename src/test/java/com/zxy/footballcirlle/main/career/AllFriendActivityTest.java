/*
 * Tests for a signed-in user's friends screen and the tag screens reached from it. friends and
 * tags drive the navigation from the Career tab. The tests check letter grouping, search, deleting
 * a friend from their profile, creating, editing and deleting tags, and paging and failed
 * refreshes on two friend lists: AllFriendActivity's own and the picker that a new tag starts.
 * manyFriends seeds the store with enough friends for two pages, and letters reads the group
 * letters a list shows.
 */
package com.zxy.footballcirlle.main.career;

import static com.zxy.football.fragment.Fragment_Main_CareerTest.view;
import static com.zxy.footballcirlle.main.career.SystemMessageActivityTest.row;
import static com.zxy.footballcirlle.main.career.SystemMessageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zxy.FitSteps;
import com.zxy.StandIn;
import com.zxy.football.fragment.Fragment_Main_CareerTest;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class AllFriendActivityTest extends StandIn {

	@Test
	public void friendsAreGroupedByLetterAndTheSearchFindsAPlayerToOpen() throws Exception {
		AllFriendActivity friends = friends();
		// The first data row carries its letter group's title as well as the friend's name.
		assertEquals("L", text(row(friends, R.id.allfriend_lv), R.id.select_friend1_title));
		assertEquals("李强", text(row(friends, R.id.allfriend_lv), R.id.adapter_select2_name));
		friends.findViewById(R.id.iv_title_right).performClick();
		SearchFriendActivity search = next(friends);
		((EditText) search.findViewById(R.id.et_title)).setText("陈");
		// tv_title_right runs the search on the text typed in et_title.
		search.findViewById(R.id.tv_title_right).performClick();
		settle();
		assertEquals("找到1位球友", text(search.getWindow().getDecorView(), R.id.header_search_friend_number));
		ListView lv = (ListView) search.findViewById(R.id.recommendFriend_lv);
		// Only position 2 opens a player, passing the id "5" as "obj"; a click at position 1
		// starts nothing.
		lv.performItemClick(null, 1, 0);
		assertNull(shadowOf(search).getNextStartedActivity());
		lv.performItemClick(null, 2, 0);
		assertEquals("5", shadowOf(search).getNextStartedActivity().getStringExtra("obj"));
	}

	@Test
	public void aFriendDeletedOnHisPageIsGoneOnReturnAndTheOnePageListLoadsNoMore() throws Exception {
		signIn("13800000001", "123456");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		view(main, R.id.fragment_main_career_allfriend).performClick();
		ActivityController<AllFriendActivity> c = FitSteps.go(main);
		AllFriendActivity friends = c.get();
		// With one page of friends, no load-more indicator is shown.
		assertEquals(View.GONE, friends.findViewById(R.id.load_more_progressBar).getVisibility());
		row(friends, R.id.allfriend_lv).findViewById(R.id.adapter_select2_touxiang).performClick();
		PersonDataOtherActivity li = next(friends);
		// On a friend's profile this button leads to a confirm dialog, and its commit removes the
		// friend and finishes the profile.
		li.findViewById(R.id.person_other_add_friend).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
		settle();
		assertTrue(li.isFinishing());
		FitSteps.back(c);
		// Returning reloads the list, so the friend who was deleted is gone from the first row.
		assertEquals("王磊", text(row(friends, R.id.allfriend_lv), R.id.adapter_select2_name));
	}

	@Test
	public void aNewTagIsSavedWithTheFriendsPicked() throws Exception {
		AllLaber_CareerActivity tags = tags();
		tags.findViewById(R.id.tv_title_right).performClick();
		UpdataLaberActivity edit = next(tags);
		((EditText) edit.findViewById(R.id.updata_laber_name)).setText("后卫");
		((AdapterView<?>) edit.findViewById(R.id.updata_laber_gv)).performItemClick(null, 0, 0);
		SelectFriend_CareerActivity pick = next(edit);
		// Selecting the first friend's row and confirming hands the pick back to the tag screen
		// before it saves.
		row(pick, R.id.allfriend_lv).findViewById(R.id.adapter_select2_ll).performClick();
		pick.findViewById(R.id.tv_title_right).performClick();
		edit.findViewById(R.id.tv_title_right).performClick();
		settle();
		JSONObject tag = Stub.find("tags", "tName", "后卫");
		assertEquals("[2]", tag.getJSONArray("members").toString());
		// The new tag holds the picked friend's id 2 and belongs to the signed-in user, id 1.
		assertEquals(1, tag.get("userId"));
	}

	@Test
	public void aTagIsEditedAndDeletedAfterTheConfirm() throws Exception {
		AllLaber_CareerActivity tags = tags();
		// The row label is the tag name followed by its member count in brackets.
		assertEquals("周末球友（2）", text(row(tags, R.id.allLaber_lv), R.id.adapter_laber_friend_tv));
		((ListView) tags.findViewById(R.id.allLaber_lv)).performItemClick(null, 0, 0);
		UpdataLaberActivity edit = next(tags);
		((AdapterView<?>) edit.findViewById(R.id.updata_laber_gv)).performItemClick(null, 0, 0);
		edit.findViewById(R.id.tv_title_right).performClick();
		settle();
		// After the tap at grid position 0 and a save, tag 1 holds only member 3.
		assertEquals("[3]", Stub.find("tags", "id", 1).getJSONArray("members").toString());
		((ListView) tags.findViewById(R.id.allLaber_lv)).performItemClick(null, 0, 0);
		edit = next(tags);
		edit.findViewById(R.id.updata_laber_deleteLaber).performClick();
		// The delete only happens after the dialog's commit, and then tag 1 is gone from the
		// store.
		ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
		settle();
		assertNull(Stub.find("tags", "id", 1));
	}

	@Test
	public void bothFriendListsLoadTheirSecondPageOnceAndReloadPageOneOnReturn() throws Exception {
		manyFriends();
		signIn("13800000001", "123456");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		view(main, R.id.fragment_main_career_allfriend).performClick();
		ActivityController<AllFriendActivity> c = FitSteps.go(main);
		pages(c);
		// The same paging rules are checked on the friend picker started from a new tag.
		pages(FitSteps.go(newTag(c.get())));
	}

	/** Pages through the screen's friend list: page 2 is added once, a return shows page 1 alone, the end stops loading. */
	static void pages(ActivityController<?> c) {
		ListView lv = (ListView) c.get().findViewById(R.id.allfriend_lv);
		// Page one shows the first ten groups, A to J.
		assertEquals("ABCDEFGHIJ", letters(lv));
		FitSteps.scrollEnd(lv);
		// Page two adds K, L and the two friends who were there before, W and Z, giving fourteen
		// groups.
		assertEquals("ABCDEFGHIJKLWZ", letters(lv));
		FitSteps.back(c);
		// Returning reloads page one alone, with no duplicate groups.
		assertEquals("ABCDEFGHIJ", letters(lv));
		// Going back to the top lets the next scrollEnd load page two again; the second scrollEnd
		// then hits the end of the last page and adds nothing.
		lv.setSelection(0);
		FitSteps.scrollEnd(lv);
		FitSteps.scrollEnd(lv);
		assertEquals("ABCDEFGHIJKLWZ", letters(lv));
		assertEquals(View.GONE, c.get().findViewById(R.id.load_more_progressBar).getVisibility());
	}

	@Test
	public void aFailedRefreshStopsTheIndicatorAndSaysWhy() throws Exception {
		AllFriendActivity friends = friends();
		refreshFails(friends);
		refreshFails(next(newTag(friends)));
	}

	/** A pull-down on the screen's friend list, which the server answers with an error. */
	static void refreshFails(Activity a) throws Exception {
		// Clearing old toasts stops an earlier one from passing the assertion below.
		ShadowToast.reset();
		// The error answer is in place only while the pull-down's request runs.
		answering("{\"succ\":false,\"code\":-1,\"msg\":\"服务器繁忙\"}",
				() -> FitSteps.pullDown((ListView) a.findViewById(R.id.allfriend_lv)));
		assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
		// The failed refresh must still hide the pull-to-refresh spinner.
		assertEquals(View.GONE, a.findViewById(R.id.pull_to_refresh_progress).getVisibility());
	}

	/** A new tag's screen, from the friends' tags, with its add cell tapped (the friend picker started). */
	static UpdataLaberActivity newTag(AllFriendActivity friends) throws Exception {
		// iv_title_right1 opens the tags screen, and tv_title_right there opens an empty tag.
		friends.findViewById(R.id.iv_title_right1).performClick();
		AllLaber_CareerActivity tags = next(friends);
		tags.findViewById(R.id.tv_title_right).performClick();
		UpdataLaberActivity edit = next(tags);
		((AdapterView<?>) edit.findViewById(R.id.updata_laber_gv)).performItemClick(null, 0, 0);
		return edit;
	}

	/** Gives 张伟 a friend for each letter A to L: with 王磊 and 赵勇, fourteen letter groups, two pages. */
	static void manyFriends() {
		// Twelve users, A to L, each get a "py" letter and a friend link from user 1 to their new
		// id.
		for (char l = 'A'; l <= 'L'; l++) {
			JSONObject u = Stub.add("users", Stub.json("realName", "球友" + l, "py", String.valueOf(l)));
			Stub.add("friends", Stub.json("a", 1, "b", u.get("id")));
		}
	}

	/** The letters of the groups a friend list shows. */
	static String letters(ListView lv) {
		StringBuilder b = new StringBuilder();
		Adapter a = lv.getAdapter();
		// The loop skips header and footer views, and getView builds each data row afresh to read
		// its group title.
		for (int i = lv.getHeaderViewsCount(); i < a.getCount() - lv.getFooterViewsCount(); i++) {
			b.append(text(a.getView(i, null, lv), R.id.select_friend1_title));
		}
		return b.toString();
	}

	/** 张伟's friends, opened from the Career tab. */
	static AllFriendActivity friends() throws Exception {
		signIn("13800000001", "123456");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		view(main, R.id.fragment_main_career_allfriend).performClick();
		return next(main);
	}

	/**
	 * The tags screen, opened from the friends screen's iv_title_right1.
	 */
	static AllLaber_CareerActivity tags() throws Exception {
		AllFriendActivity friends = friends();
		friends.findViewById(R.id.iv_title_right1).performClick();
		return next(friends);
	}
}
