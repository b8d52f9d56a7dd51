/*
 * Robolectric tests of MainActivity's League tab. They cover what a team member, a user without a
 * team and a signed-out user see, quitting and removing members, the rules dialog and screen, the
 * ranking tables, and replies that are cut short or do not parse. tab() signs in, builds
 * MainActivity and clicks the tab. click() and confirm() settle after each tap, so the requests
 * they start and their handlers finish before the next assertion. Member changes are checked both
 * on screen and in the Stub server's teams record.
 */
package com.zxy.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zxy.StandIn;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;
import com.zxy.utils.MCPopDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stub.Stub;

public class Fragment_Main_LeagueTest extends StandIn {

	/** MainActivity with the League tab clicked, signed in as the phone's user first (null: signed out). */
	public static Activity tab(String phone) {
		if (phone != null) {
			// Phones ending in 2 sign in with 654321, and all others with 123456. For example,
			// 13800000002 uses 654321 and 13800000001 uses 123456.
			signIn(phone, phone.endsWith("2") ? "654321" : "123456");
		}
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		click(main, R.id.main_League_ll);
		return main;
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	public static int shown(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	/** The screen comes to the front again (its onResume runs). */
	public static void back(Activity a) {
		new Instrumentation().callActivityOnResume(a);
		settle();
	}

	/** Confirms the MCPopDialog on screen. */
	public static void confirm() {
		// Taps the commit button of the latest dialog, so a dialog holding that id must be
		// showing.
		ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
		settle();
	}

	@Test
	public void aMemberSeesTheTeamCard() {
		Activity main = tab("13800000001");
		assertEquals(View.VISIBLE, shown(main, R.id.fragment_main_league_view2));
		assertEquals("雄鹰", text(main, R.id.recommend_item_name));
		assertEquals("Lv3", text(main, R.id.recommend_item_grade));
		assertEquals("2/1/1/0", text(main, R.id.recommend_item_successNumber));
		assertEquals("5/3/2", text(main, R.id.recommend_item_failNumber));
		assertEquals("4", text(main, R.id.recommend_item_integarl));
		assertEquals("王磊", text(main, R.id.fit_item_name1));
		assertEquals(3, ((GridView) main.findViewById(R.id.recommend_item_grid)).getCount());
		// the captain cannot quit
		assertEquals(View.INVISIBLE, shown(main, R.id.fit_item_canjia));
	}

	@Test
	public void signedOutTheIntroShowsAndApplyAsksToLogIn() {
		Activity main = tab(null);
		assertEquals("酷鸟足球超级联赛", text(main, R.id.fragment_mai_league_intro));
		assertTrue(text(main, R.id.fragment_main_league_content).startsWith("业余球队的常年联赛"));
		click(main, R.id.main_league_apply);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phone));
		// Clearing the dialogs makes the next check see only the dialog that the recommend tap
		// opened.
		ShadowDialog.reset();
		click(main, R.id.main_league_recommend);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_login_phone));
	}

	@Test
	public void stateAndRulesRepliesCutShortLeaveTheTabAsItWas() throws Exception {
		signIn("13800000001", "123456");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		// While every reply is cut short, the team card stays hidden and the rules dialog has no
		// title view. Once answering ends the Stub server answers again, so leaving the tab and
		// clicking it again loads the team.
		answering(CUT, () -> click(main, R.id.main_League_ll));
		assertEquals(View.GONE, shown(main, R.id.fragment_main_league_view2));
		answering(CUT, () -> click(main, R.id.fragment_main_league_xieyi));
		assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_xieyi_title));
		click(main, R.id.main_FIT_ll);
		click(main, R.id.main_League_ll);
		assertEquals("雄鹰", text(main, R.id.recommend_item_name));
	}

	@Test
	public void withoutATeamApplyAndRecommendShow() {
		Activity main = tab("13800000006");
		// User 13800000006 is in no team, so the apply state shows and the team card stays hidden.
		assertEquals(View.VISIBLE, shown(main, R.id.main_league_apply_state1));
		assertEquals(View.GONE, shown(main, R.id.main_league_apply_state2));
		assertEquals(View.GONE, shown(main, R.id.fragment_main_league_view2));
	}

	@Test
	public void theRulesShowInTheDialogAndTheRecommendationRulesOnTheirScreen() throws Exception {
		Activity main = tab(null);
		click(main, R.id.fragment_main_league_xieyi);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("赛事规则", ((TextView) d.findViewById(R.id.dialog_xieyi_title)).getText().toString());
		click(main, R.id.main_league_guize);
		Activity rules = next(main);
		assertEquals("推荐规则", text(rules, R.id.hezuo_xieyi_title));
	}

	@Test
	public void aRecommendationRulesReplyThatDoesNotParseLeavesTheScreenEmpty() throws Exception {
		Activity main = tab(null);
		// A one-slot array carries the activity out of the lambda, which cannot assign a local
		// variable.
		Activity[] rules = new Activity[1];
		answering("<html>502 Bad Gateway</html>", () -> {
			click(main, R.id.main_league_guize);
			rules[0] = next(main);
		});
		assertEquals("", text(rules[0], R.id.hezuo_xieyi_title));
	}

	@Test
	public void aMemberQuitsAfterTheConfirm() {
		Activity main = tab("13800000002");
		GridView grid = (GridView) main.findViewById(R.id.recommend_item_grid);
		// a member's long press on a teammate removes no one
		grid.getChildAt(2).findViewById(R.id.adapter_fit_item_touxiang).performLongClick();
		// The latest dialog must not be an MCPopDialog, so the long press opened no confirmation.
		assertFalse(ShadowDialog.getLatestDialog() instanceof MCPopDialog);
		click(main, R.id.fit_item_canjia);
		confirm();
		assertEquals(View.VISIBLE, shown(main, R.id.main_league_apply_state1));
		// After the quit, team 1 in the Stub data holds [1,3].
		assertEquals("[1,3]", Stub.find("teams", "id", 1).getString("members"));
	}

	@Test
	public void theCaptainRemovesAMemberByLongPress() {
		Activity main = tab("13800000001");
		GridView grid = (GridView) main.findViewById(R.id.recommend_item_grid);
		// Grid child 1 is a teammate. After the confirm the grid shrinks from three to two and the
		// Stub team holds [1,3].
		grid.getChildAt(1).findViewById(R.id.adapter_fit_item_touxiang).performLongClick();
		confirm();
		assertEquals(2, grid.getCount());
		assertEquals("[1,3]", Stub.find("teams", "id", 1).getString("members"));
	}

	@Test
	public void theTablesRankTeamsAndPlayersWithTheOwnRowsMarked() throws Exception {
		Activity main = tab("13800000001");
		click(main, R.id.recommend_item_totalRecord);
		Activity tables = next(main);
		// Golden text marks the signed-in user's team in the team table and the user's own row in
		// the players' table.
		int golden = tables.getResources().getColor(R.color.golden1);
		View first = row(tables, R.id.zongbang_lv1, 0);
		assertEquals("雄鹰", text(first, R.id.adapter_league_qiudui_name));
		assertEquals("4/Lv3", text(first, R.id.adapter_league_qiudui_grade));
		assertEquals(golden, ((TextView) first.findViewById(R.id.adapter_league_qiudui_name)).getCurrentTextColor());
		// Switching to the players' list makes zongbang_lv2 visible. Its row 0 must be 张伟 in
		// golden and row 1 王磊.
		click(tables, R.id.zongbang_geren);
		assertEquals(View.VISIBLE, shown(tables, R.id.zongbang_lv2));
		TextView me = (TextView) row(tables, R.id.zongbang_lv2, 0).findViewById(R.id.adapter_league_geren_name);
		assertEquals("张伟", me.getText().toString());
		assertEquals(golden, me.getCurrentTextColor());
		assertEquals("王磊", text(row(tables, R.id.zongbang_lv2, 1), R.id.adapter_league_geren_name));
	}

	/** Row i of the list (the pull lists count their header as row 0). */
	public static View row(Activity a, int list, int i) {
		ListView lv = (ListView) a.findViewById(list);
		// The row is built through the adapter with no convertView, whether or not the list has
		// laid it out.
		return lv.getAdapter().getView(i, null, lv);
	}
}
