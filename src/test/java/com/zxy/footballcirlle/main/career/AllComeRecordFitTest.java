/*
 * Tests for the FIT tab of the all-records screen, opened from the Career tab of a signed-in user.
 * The first test checks a played game's row and that its link opens the rating list of that game's
 * players. The second checks that loading more stops after the last page. Each test finds the FIT
 * fragment's list among the attached fragments.
 */
package com.zxy.footballcirlle.main.career;

import static com.zxy.football.fragment.Fragment_Main_CareerTest.view;
import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.zxy.FitSteps;
import com.zxy.football.fragment.Fragment_Career_AllComeRecord_FIT;
import com.zxy.football.fragment.Fragment_Main_CareerTest;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;
import com.zxy.footballcirlle.main.OrderCommentListActivity;

import org.junit.Test;

import stub.Stub;

public class AllComeRecordFitTest extends FitSteps {

	@Test
	public void theFitTabListsMyPlayedGamesAndARowOpensThatGamesPlayersToRate() throws Exception {
		signIn("13800000002", "654321");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		view(main, R.id.fragment_main_carer_allcomerecord).performClick();
		AllComeRecordActivity records = next(main);
		ListView lv = null;
		// The last FIT fragment found supplies the list; lv stays null if none is attached.
		for (Fragment f : records.getFragmentManager().getFragments()) {
			lv = f instanceof Fragment_Career_AllComeRecord_FIT ? (ListView) f.getView().findViewById(R.id.all_come_record_lv) : lv;
		}
		View r = row(lv, 0);
		// The fields are joined with single spaces, in this order: date, week, ball name, number,
		// address, money.
		assertEquals("2016-06-05 周日 10:00-12:00 朝阳公园球场 5v5 北京 ¥60", text(r, R.id.adapter_career_allrecord_date) + " "
				+ text(r, R.id.adapter_career_allrecord_week) + " " + text(r, R.id.adapter_career_allrecord_ballName) + " "
				+ text(r, R.id.adapter_career_allrecord_number) + " " + text(r, R.id.adapter_career_allrecord_address) + " "
				+ text(r, R.id.adapter_career_allrecord_money));
		r.findViewById(R.id.adapter_career_allrecord_into).performClick();
		// The row link opens OrderCommentListActivity for that game, with one row per player to
		// rate.
		OrderCommentListActivity players = next(records);
		ListView pl = (ListView) players.findViewById(R.id.order_comment_list_lv);
		assertEquals(3, pl.getCount());
		assertEquals("王磊 赵勇 孙涛", text(row(pl, 0), R.id.adapter_record_ballfriend_name) + " "
				+ text(row(pl, 1), R.id.adapter_record_ballfriend_name) + " " + text(row(pl, 2), R.id.adapter_record_ballfriend_name));
	}

	@Test
	public void loadingMoreAfterTheLastPageStopsTheIndicator() throws Exception {
		for (int n = 0; n < 6; n++) {
			// Six more paid orders for user 2 and game 8 bring the list to 7 records, as asserted
			// below, which is more than one page.
			Stub.add("orders", Stub.json("userId", 2, "gameId", 8, "paid", true));
		}
		signIn("13800000002", "654321");
		MainActivity main = Fragment_Main_CareerTest.careerTab();
		view(main, R.id.fragment_main_carer_allcomerecord).performClick();
		ListView lv = null;
		for (Fragment f : ((AllComeRecordActivity) next(main)).getFragmentManager().getFragments()) {
			lv = f instanceof Fragment_Career_AllComeRecord_FIT ? (ListView) f.getView().findViewById(R.id.all_come_record_lv) : lv;
		}
		scrollEnd(lv);
		// The second scrollEnd comes after the last page, so the count stays at 7 data rows and
		// the indicator is hidden.
		scrollEnd(lv);
		assertEquals(7 + lv.getHeaderViewsCount() + lv.getFooterViewsCount(), lv.getCount());
		assertEquals(View.GONE, lv.findViewById(R.id.load_more_progressBar).getVisibility());
	}
}
