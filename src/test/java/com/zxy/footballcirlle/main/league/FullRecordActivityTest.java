/*
 * Tests of a team's full record and a match's detail: playing the match video, rating a teammate
 * with tags, unlocking the match tabs after two ratings, and the detail surviving a cut-short load
 * and a rebuild. match(phone) opens the League tab for that phone's account, opens the full record
 * from the card, checks the first row and opens it. The rating tests then look the new rating up
 * in the Stub "ratings" table.
 */
package com.zxy.footballcirlle.main.league;

import static com.zxy.football.fragment.Fragment_Main_LeagueTest.back;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.click;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.row;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.tab;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.zxy.StandIn;
import com.zxy.footballcirlle.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class FullRecordActivityTest extends StandIn {

	/** The latest match of the team's full record, opened from the League tab's card. */
	static Activity match(String phone) throws Exception {
		Activity main = tab(phone);
		click(main, R.id.recommend_item_record);
		Activity list = next(main);
		assertEquals("雄鹰全纪录", text(list, R.id.title));
		// Position 1 is the latest match; it shows a score of 3 and a video marker.
		View row = row(list, R.id.full_record_lv, 1);
		assertEquals("3", text(row, R.id.adapter_league_full_record_score1));
		assertEquals(View.VISIBLE, row.findViewById(R.id.adapter_league_full_record_video).getVisibility());
		((ListView) list.findViewById(R.id.full_record_lv)).performItemClick(null, 1, 0);
		return next(list);
	}

	@Test
	public void aMatchOfTheFullRecordPlaysItsVideo() throws Exception {
		Activity match = match("13800000002");
		assertEquals("钱江", text(match, R.id.full_record_item_name2));
		click(match, R.id.full_record_item_gameVideo);
		((GridView) match.findViewById(R.id.fragment_gameVideo_gv)).performItemClick(null, 0, 0);
		Activity vod = next(match);
		assertEquals("http://server.example/video/match2.mp4",
				shadowOf((VideoView) vod.findViewById(R.id.videoView)).getVideoURIString());
	}

	@Test
	public void aTagCellBoundAgainShowsItsOwnTagsState() throws Exception {
		Activity match = match("13800000001");
		// Opens the rating screen for the first teammate.
		row(match, R.id.fragment_ballfriend_lv, 0).findViewById(R.id.adapter_record_ballfriend_state).performClick();
		Activity rate = next(match);
		GridView tags = (GridView) rate.findViewById(R.id.league_comment_laber_grid);
		// Tapping tag 0 selects it in this cell.
		View cell = tags.getAdapter().getView(0, null, tags);
		cell.findViewById(R.id.adapter_main_fit_grid_name).performClick();
		cell = tags.getAdapter().getView(1, cell, tags); // the cell made over for the next tag
		// A tag of "0" on the rebound cell shows tag 1 starts unselected, so tag 0's selection did
		// not travel with the view.
		assertEquals("0", cell.findViewById(R.id.adapter_main_fit_grid_name).getTag());
		cell.findViewById(R.id.adapter_main_fit_grid_name).performClick();
		click(rate, R.id.comment_tijiao);
		// Both tags are saved, joined by "/", which shows each tag kept its own state.
		assertEquals(2, Stub.find("ratings", "id", 4).getString("tagIds").split("/").length);
	}

	@Test
	public void aMatchOutlivesADetailCutShortAndBeingMadeAgain() throws Exception {
		Intent i = match("13800000002").getIntent();
		// Builds the detail once with answers given as CUT, then again normally, and recreates it;
		// the team name must still show afterwards.
		answering(CUT, () -> {
			Robolectric.buildActivity(FullRecordItemActivity.class, i).setup();
			settle();
		});
		ActivityController<FullRecordItemActivity> c = Robolectric.buildActivity(FullRecordItemActivity.class, i).setup();
		settle();
		c.recreate(); // the screen turned
		settle();
		assertEquals("钱江", text(c.get(), R.id.full_record_item_name2));
	}

	@Test
	public void rateATeammateAndAfterTwoRatingsTheMatchTabsOpen() throws Exception {
		Activity match = match("13800000001");
		click(match, R.id.full_record_item_gamePictrue);
		// Before two teammates are rated, the pictures tab is refused with a toast.
		assertEquals("必须点评至少两位球友", ShadowToast.getTextOfLatestToast());
		View li = row(match, R.id.fragment_ballfriend_lv, 0);
		assertEquals("点评", text(li, R.id.adapter_record_ballfriend_state));
		li.findViewById(R.id.adapter_record_ballfriend_state).performClick();
		Activity rate = next(match);
		assertEquals("我眼中的李强", text(rate, R.id.title));
		((SeekBar) rate.findViewById(R.id.mySeekBar)).setProgress(90);
		GridView tags = (GridView) rate.findViewById(R.id.league_comment_laber_grid);
		tags.getAdapter().getView(1, null, tags).findViewById(R.id.adapter_main_fit_grid_name).performClick();
		// comment_img makes the rating anonymous, stored as isAnony 1.
		click(rate, R.id.comment_img);
		click(rate, R.id.comment_tijiao);
		assertTrue(rate.isFinishing());
		JSONObject g = Stub.find("ratings", "id", 4);
		assertEquals("[2, 90, 2, 1]", "[" + g.get("toId") + ", " + g.get("attack") + ", " + g.get("tagIds") + ", " + g.get("isAnony") + "]");
		back(match);
		// With this rating the count reaches two, so the row reads as rated and the pictures tab
		// now opens.
		assertEquals("已点评", text(row(match, R.id.fragment_ballfriend_lv, 0), R.id.adapter_record_ballfriend_state));
		click(match, R.id.full_record_item_gamePictrue);
		assertEquals(View.VISIBLE, ((View) match.findViewById(R.id.fragment_gamePictrue_gv).getParent()).getVisibility());
		// the tapped picture opens first
		((GridView) match.findViewById(R.id.fragment_gamePictrue_gv)).performItemClick(null, 1, 1);
		assertEquals("2/2", text(next(match), R.id.indicator));
	}
}
