/*
 * Tests of the team finder and the team page: taps that come before the team has loaded open
 * nothing. A player finds a team by name and asks to join, the team's captain agrees in the Career
 * tab's messages, and the player's League tab then shows the team. view() returns the view of the
 * first fragment whose class is exactly the one given, or null if none is attached.
 */
package com.zxy.footballcirlle.main.league;

import static com.zxy.football.fragment.Fragment_Main_LeagueTest.back;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.click;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.shown;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.tab;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zxy.StandIn;
import com.zxy.football.fragment.Fragment_Career_ApplyMessage;
import com.zxy.football.fragment.Fragment_Main_Career;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.Stub;

public class ReCommendActivityTest extends StandIn {

	static View view(Activity a, Class<?> fragment) {
		for (Fragment f : a.getFragmentManager().getFragments()) {
			// Exact class equality: a subclass of the given fragment does not match.
			if (f.getClass() == fragment) {
				return f.getView();
			}
		}
		return null;
	}

	@Test
	public void theRecordAndNewsTappedBeforeTheTeamLoadsOpenNothing() {
		signIn("13800000006", "123456");
		Activity team;
		synchronized (Stub.class) { // the stand-in answers only after the taps
			team = Robolectric.buildActivity(ReCommendItemActivity.class, new Intent(RuntimeEnvironment.getApplication(),
					ReCommendItemActivity.class).putExtra("obj", "2")).setup().get();
			team.findViewById(R.id.recommend_item_record).performClick();
			team.findViewById(R.id.recommend_item_zuijing).performClick();
		}
		settle();
		// Nothing was started by the early taps, yet the team's name still appears once the data
		// arrives.
		assertNull(shadowOf(team).getNextStartedActivity());
		assertEquals("钱江", text(team, R.id.recommend_item_name));
	}

	@Test
	public void aPlayerFindsATeamAsksToJoinAndTheCaptainAgrees() throws Exception {
		Activity main = tab("13800000006");
		click(main, R.id.main_league_recommend);
		Activity find = next(main);
		ListView lv = (ListView) find.findViewById(R.id.league_recommend_lv);
		// Two teams are listed; the adapter holds two items besides them.
		assertEquals(2, lv.getAdapter().getCount() - 2);
		// The title's right icon reveals the search field; searching the name leaves one team.
		click(find, R.id.iv_title_right);
		((EditText) find.findViewById(R.id.et_title)).setText("钱江");
		click(find, R.id.tv_title_right);
		assertEquals(1, lv.getAdapter().getCount() - 2);
		lv.performItemClick(null, 1, 0);
		Activity team = next(find);
		assertEquals("钱江", text(team, R.id.recommend_item_name));
		click(team, R.id.fit_item_canjia);
		// Asking to join finishes both the team page and the finder.
		assertTrue(team.isFinishing() && find.isFinishing());
		back(main);
		// The player's tab shows the application as pending.
		assertEquals(View.VISIBLE, shown(main, R.id.main_league_apply_state2));

		// the captain agrees in the Career tab's messages
		signIn("13800000004", "123456");
		// A new main screen is built for the captain's account.
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(home, R.id.main_Career_ll);
		view(home, Fragment_Main_Career.class).findViewById(R.id.iv_title_left).performClick();
		Activity messages = next(home);
		click(messages, R.id.systemmessage_apply_ll);
		ListView apps = (ListView) view(messages, Fragment_Career_ApplyMessage.class).findViewById(R.id.career_applymessage_lv);
		// A row is built from the adapter with no convertView, so it reflects the adapter's
		// current data rather than a laid-out child.
		View row = apps.getAdapter().getView(1, null, apps);
		assertEquals("刘洋", ((TextView) row.findViewById(R.id.adapter_applymessage_name)).getText().toString());
		assertEquals("我要加入", ((TextView) row.findViewById(R.id.adapter_applymessage_content)).getText().toString());
		row.findViewById(R.id.adapter_applymessage_state1).performClick();
		settle();
		// Built again after settle(), so it shows the state after the agree reply.
		row = apps.getAdapter().getView(1, null, apps);
		assertEquals("已同意", ((TextView) row.findViewById(R.id.adapter_applymessage_state3)).getText().toString());
		// The applicant, user 6, is appended to the team's members.
		assertEquals("[4,5,6]", Stub.find("teams", "id", 2).getString("members"));

		// the applicant's tab shows the team
		main = tab("13800000006");
		assertEquals("钱江", text(main, R.id.recommend_item_name));
	}
}
