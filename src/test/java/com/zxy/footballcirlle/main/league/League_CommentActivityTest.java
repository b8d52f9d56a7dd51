/*
 * One test of the team message board on the League tab: an empty message is refused, and a posted
 * one shows first on the tab's card and heads the full list, which then holds three messages.
 */
package com.zxy.footballcirlle.main.league;

import static com.zxy.football.fragment.Fragment_Main_LeagueTest.back;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.click;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.row;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.tab;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.zxy.StandIn;
import com.zxy.footballcirlle.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class League_CommentActivityTest extends StandIn {

	@Test
	public void aMessageLeftOnTheTeamBoardIsListedFirst() throws Exception {
		Activity main = tab("13800000001");
		click(main, R.id.fit_item_liuyan);
		Activity say = next(main);
		click(say, R.id.liujuhua_tijiao);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) say.findViewById(R.id.liujuhua_content)).setText("周日三点集合");
		click(say, R.id.liujuhua_tijiao);
		assertTrue(say.isFinishing());
		back(main);
		assertEquals("周日三点集合", text(main, R.id.fit_item_content1));
		click(main, R.id.fit_item_allComment);
		Activity all = next(main);
		// The adapter holds two items besides the messages, so subtracting two leaves the three
		// messages.
		assertEquals(3, ((ListView) all.findViewById(R.id.fit_comment_lv)).getAdapter().getCount() - 2);
		// Position 1 is the first message row, and it is the one just posted.
		assertEquals("张伟", text(row(all, R.id.fit_comment_lv, 1), R.id.adapter_comment_name));
	}
}
