/*
 * One Robolectric test of the recent-fixture screen: signed in from the League tab, it checks both
 * team names, the time, the address and the sign-up count, then signs up and expects the success
 * toast, the count rising from 1 to 2 and the grid holding two players.
 */
package com.zxy.footballcirlle.main.league;

import static com.zxy.football.fragment.Fragment_Main_LeagueTest.click;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.tab;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;

import com.zxy.StandIn;
import com.zxy.footballcirlle.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ZuiJingSaiShiActivityTest extends StandIn {

	@Test
	public void aMemberSeesTheNextFixtureAndSignsUp() throws Exception {
		Activity main = tab("13800000001");
		click(main, R.id.recommend_item_zuijing);
		Activity fixture = next(main);
		assertEquals("雄鹰", text(fixture, R.id.zuijingsaishi_name1));
		assertEquals("钱江", text(fixture, R.id.zuijingsaishi_name2));
		assertEquals("15:00", text(fixture, R.id.zuijingsaishi_time));
		assertEquals("黄龙体育中心3号场", text(fixture, R.id.zuijingsaishi_address));
		assertEquals("已报名1人", text(fixture, R.id.zuijingsaishi_number));
		click(fixture, R.id.zuijinsaishi_tijiao);
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已报名2人", text(fixture, R.id.zuijingsaishi_number));
		assertEquals(2, ((GridView) fixture.findViewById(R.id.zuijinsaishi_grid)).getCount());
	}
}
