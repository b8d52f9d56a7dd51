/*
 * Tests for the League tab of the all-records screen, opened from the Career tab of a signed-in
 * user. leagueRecords drives the navigation and returns the league fragment's list. The tests
 * check its order, a row's link to the match, and that loading more stops after the last page.
 */
package com.zxy.footballcirlle.main.career;

import static com.zxy.football.fragment.Fragment_Main_CareerTest.view;
import static com.zxy.footballcirlle.main.career.SystemMessageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zxy.FitSteps;
import com.zxy.StandIn;
import com.zxy.football.fragment.Fragment_Career_AllComeRecord_League;
import com.zxy.football.fragment.Fragment_Main_CareerTest;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;
import com.zxy.footballcirlle.main.league.FullRecordItemActivity;

import org.junit.Test;

import stub.Stub;

public class AllComeRecordActivityTest extends StandIn {

	/** 张伟's 全部参赛记录, opened from the Career tab, on its League tab: the list. */
	static ListView leagueRecords() throws Exception {
		signIn("13800000001", "123456");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		view(main, R.id.fragment_main_carer_allcomerecord).performClick();
		AllComeRecordActivity records = next(main);
		// title2_tv3 switches to the League tab, and settle lets its fragment load.
		records.findViewById(R.id.title2_tv3).performClick();
		settle();
		ListView lv = null;
		// The loop keeps the list of the last league fragment found, and returns null if none is
		// attached.
		for (Fragment f : records.getFragmentManager().getFragments()) {
			lv = f instanceof Fragment_Career_AllComeRecord_League ? (ListView) f.getView().findViewById(R.id.all_come_record_lv) : lv;
		}
		return lv;
	}

	@Test
	public void theLeagueTabListsOwnMatchesNewestFirstAndARowOpensTheMatch() throws Exception {
		ListView lv = leagueRecords();
		Activity records = (Activity) lv.getContext();
		// getCount includes the header and footer views, so 2 data rows add to both counts.
		assertEquals(2 + lv.getHeaderViewsCount() + lv.getFooterViewsCount(), lv.getCount());
		// getChildAt counts from the first visible row, so the header count minus the first
		// visible position gives the first data row, which is the newest record.
		View row = lv.getChildAt(lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
		assertEquals("2016-05-22", text(row, R.id.adapter_career_allrecord_date));
		row.findViewById(R.id.adapter_career_allrecord_into).performClick();
		Intent match = shadowOf(records).getNextStartedActivity();
		assertEquals(FullRecordItemActivity.class.getName(), match.getComponent().getClassName());
		// The match screen receives the record's id as the string extra "obj".
		assertEquals("2", match.getStringExtra("obj"));
	}

	@Test
	public void loadingMoreAfterTheLastPageStopsTheIndicator() throws Exception {
		// Nine copies of record 2 give 11 records in all, as the count below asserts: more than
		// the first page holds.
		for (int n = 0; n < 9; n++) {
			Stub.add("records", (JSONObject) Stub.find("records", "id", 2).clone());
		}
		ListView lv = leagueRecords();
		FitSteps.scrollEnd(lv);
		// The second scroll reaches the end of the last page, so it must add no rows and must hide
		// the load-more indicator.
		FitSteps.scrollEnd(lv);
		assertEquals(11 + lv.getHeaderViewsCount() + lv.getFooterViewsCount(), lv.getCount());
		assertEquals(View.GONE, lv.findViewById(R.id.load_more_progressBar).getVisibility());
	}
}
