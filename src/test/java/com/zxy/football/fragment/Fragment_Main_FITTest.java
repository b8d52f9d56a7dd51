/*
 * Robolectric tests of the FIT tab, the list of games: paging, pull-to-refresh, the time, area and
 * type filter panels, and choosing another city. Each test starts from main() and reads rows
 * through the list adapter. places() gives the comma-joined place names of the game rows, which
 * the tests compare with the games the Stub server holds. Filters are set with pick(); tapping the
 * chosen item again clears that filter.
 */
package com.zxy.football.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zxy.FitSteps;
import com.zxy.football.base.A;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.MainActivity;
import com.zxy.footballcirlle.main.fit.CityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class Fragment_Main_FITTest extends FitSteps {

	@Test
	public void theTabListsTheCitysGamesPageByPage() throws Exception {
		MainActivity m = main();
		ListView lv = (ListView) m.findViewById(R.id.main_FIT_lv);
		assertEquals("黄龙体育中心,西溪足球公园,滨江体育馆,运河球场,黄龙体育中心", places(lv));
		// Row 0 is a game with two members. Its tag is hidden, the second avatar shows, the third
		// keeps its space but is invisible, and the overlay frame is hidden.
		View r = row(lv, 0);
		assertEquals("06-15 周六 19:00-21:00 室外场 杭州市西湖区黄龙路1号 目前2人 5v5", text(r, R.id.adapter_main_fit_timeName) + " "
				+ text(r, R.id.adapter_main_fit_time) + " " + text(r, R.id.adapter_main_fit_address) + " "
				+ text(r, R.id.adapter_main_fit_detaiAddress) + " " + text(r, R.id.adapter_main_fit_number) + " "
				+ text(r, R.id.adapter_main_fit_fight));
		assertEquals(View.GONE, r.findViewById(R.id.adapter_main_fit_tab).getVisibility());
		assertEquals(View.VISIBLE, r.findViewById(R.id.touxiang2).getVisibility());
		assertEquals(View.INVISIBLE, r.findViewById(R.id.touxiang3).getVisibility());
		assertEquals(View.GONE, r.findViewById(R.id.adapter_main_fit_framelayout).getVisibility());
		// Rows 1 to 3 show the other states: a tag, a full game and a game that has not come
		// together. The last two show the overlay.
		assertEquals("新场地", text(row(lv, 1), R.id.adapter_main_fit_tab));
		assertEquals("人数已满", text(row(lv, 2), R.id.adapter_main_fit_framelayout_tv));
		assertEquals(View.VISIBLE, row(lv, 2).findViewById(R.id.adapter_main_fit_framelayout).getVisibility());
		assertEquals("未成局", text(row(lv, 3), R.id.adapter_main_fit_framelayout_tv));
		// a full game is not opened: its name is shown
		lv.performItemClick(row(lv, 2), 3, 3);
		assertEquals("滨江周二局", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());

		// Scrolling to the end loads page 2, which adds one game for six in all. That game's row
		// hides the member count.
		scrollEnd(lv);
		assertEquals(6, items(lv));
		assertEquals(View.GONE, row(lv, 5).findViewById(R.id.adapter_main_fit_renshu_ll).getVisibility());

		// someone joins the first game; pulling the list down shows page 1 afresh
		Stub.find("games", "id", 1).getJSONArray("members").add(Stub.json("userId", 2, "confirmState", 1));
		// After the refresh the list holds only page 1 again, five games, and row 0 counts the
		// member just added in Stub.
		pullDown(lv);
		assertEquals(5, items(lv));
		assertEquals("目前3人", text(row(lv, 0), R.id.adapter_main_fit_number));
	}

	@Test
	public void loadMoreStopsAfterTheLastPage() throws Exception {
		ListView lv = (ListView) main().findViewById(R.id.main_FIT_lv);
		// The first scroll loads page 2. The second finds no further page, shows 暂无 and leaves the
		// six games as they are.
		scrollEnd(lv);
		scrollEnd(lv);
		assertEquals("暂无", ShadowToast.getTextOfLatestToast());
		assertEquals(6, items(lv));
	}

	@Test
	public void filtersNarrowTheListAndTappingTheChosenItemAgainRemovesIt() throws Exception {
		MainActivity m = main();
		ListView lv = (ListView) m.findViewById(R.id.main_FIT_lv);
		// Time item 5 labels the tab 周六, closes the panel and keeps two games. Area item 0 then
		// leaves both, and type item 1 keeps one.
		pick(m, R.id.main_fit_time, R.id.more_shoping_grid_time, 5);
		assertEquals("周六", text(m.findViewById(android.R.id.content), R.id.fragment_main_fit_timeName));
		assertEquals(View.GONE, m.findViewById(R.id.main_fit_framelayout).getVisibility());
		assertEquals("黄龙体育中心,西溪足球公园", places(lv));
		pick(m, R.id.main_fit_address, R.id.more_shoping_grid_address, 0);
		assertEquals("黄龙体育中心,西溪足球公园", places(lv));
		pick(m, R.id.main_fit_type, R.id.more_shoping_grid_type, 1);
		assertEquals("西溪足球公园", places(lv));
		assertEquals("室内场", text(m.findViewById(android.R.id.content), R.id.fragment_main_fit_typeName));
		// Time item 5 again clears the time filter. The label goes back to 时间, and with type still
		// set both games at 西溪足球公园 show, the first on 06-16 周日.
		pick(m, R.id.main_fit_time, R.id.more_shoping_grid_time, 5);
		assertEquals("时间", text(m.findViewById(android.R.id.content), R.id.fragment_main_fit_timeName));
		assertEquals("西溪足球公园,西溪足球公园", places(lv));
		assertEquals("06-16 周日", text(row(lv, 0), R.id.adapter_main_fit_timeName));
		pick(m, R.id.main_fit_time, R.id.more_shoping_grid_time, 5);
		assertEquals("周六", text(m.findViewById(android.R.id.content), R.id.fragment_main_fit_timeName));
		assertEquals("西溪足球公园", places(lv));
		// so are the type and the area
		pick(m, R.id.main_fit_type, R.id.more_shoping_grid_type, 1);
		pick(m, R.id.main_fit_address, R.id.more_shoping_grid_address, 0);
		assertEquals("黄龙体育中心,西溪足球公园", places(lv));
		pick(m, R.id.main_fit_type, R.id.more_shoping_grid_type, 1);
		pick(m, R.id.main_fit_address, R.id.more_shoping_grid_address, 0);
		assertEquals("室内场 西湖区", text(m.findViewById(android.R.id.content), R.id.fragment_main_fit_typeName) + " "
				+ text(m.findViewById(android.R.id.content), R.id.fragment_main_fit_addressName));
		assertEquals("西溪足球公园", places(lv));
	}

	@Test
	public void aFilterLabelShownAgainForAnotherItemShowsWhetherThatItemIsChosen() throws Exception {
		MainActivity m = main();
		int[][] filters = { { R.id.main_fit_time, R.id.more_shoping_grid_time, 5 },
				{ R.id.main_fit_address, R.id.more_shoping_grid_address, 0 },
				{ R.id.main_fit_type, R.id.more_shoping_grid_type, 0 } };
		int plain = m.getResources().getColor(R.color.c333333), golden = m.getResources().getColor(R.color.golden1);
		for (int[] f : filters) {
			m.findViewById(f[0]).performClick();
			settle();
			GridView g = (GridView) m.findViewById(f[1]);
			// The item's view v is reused as convertView, first for the next item and then for the
			// chosen one. The label's colour must therefore follow the choice on each getView
			// call: plain for the next item, golden for the chosen one.
			View v = g.getAdapter().getView(f[2], null, g);
			TextView label = (TextView) v.findViewById(R.id.adapter_main_fit_grid_name);
			label.performClick();
			settle();
			g.getAdapter().getView(f[2] + 1, v, g);
			assertEquals(plain, label.getCurrentTextColor());
			g.getAdapter().getView(f[2], v, g);
			assertEquals(golden, label.getCurrentTextColor());
		}
	}

	@Test
	public void aCityChosenInCityActivityShowsThatCitysGames() throws Exception {
		MainActivity m = main();
		// A type filter is set first, so the test can check that a new city clears it.
		pick(m, R.id.main_fit_type, R.id.more_shoping_grid_type, 1);
		m.findViewById(R.id.ll_title_left2).performClick();
		IntentForResult req = shadowOf(m).getNextStartedActivityForResult();
		// CityActivity is built from the intent MainActivity started for a result. Its list fills
		// only after its request finishes, so settle runs until the adapter is set, at most 100
		// times.
		Activity city = Robolectric.buildActivity(CityActivity.class, req.intent).setup().get();
		ListView cities = (ListView) city.findViewById(R.id.fit_city_lv);
		for (int i = 0; i < 100 && cities.getAdapter() == null; i++) {
			settle();
		}
		assertEquals("当前城市(杭州)", text(city.findViewById(android.R.id.content), R.id.city_city));
		assertEquals("上海", text(row(cities, 1), R.id.adapter_fit_city_cityName));
		cities.performItemClick(row(cities, 1), 1, 1);
		// The city screen's result code and intent are handed back as the system would on its
		// finish. The tab then shows 上海, resets the type label to 场地类型 and lists only 源深体育中心.
		shadowOf(m).receiveResult(req.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		settle();
		assertEquals("上海", A.cityName);
		assertEquals("上海", text(m.findViewById(android.R.id.content), R.id.tv_title_left1));
		assertEquals("场地类型", text(m.findViewById(android.R.id.content), R.id.fragment_main_fit_typeName));
		assertEquals("源深体育中心", places((ListView) m.findViewById(R.id.main_FIT_lv)));
		// backing out of the picker keeps the city
		m.findViewById(R.id.ll_title_left2).performClick();
		shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("上海", text(m.findViewById(android.R.id.content), R.id.tv_title_left1));
	}

	/** Opens a filter panel by its tab and taps the grid's i-th item. */
	static void pick(MainActivity m, int tab, int grid, int i) {
		m.findViewById(tab).performClick();
		settle();
		GridView g = (GridView) m.findViewById(grid);
		// The item's view is made with no convertView and clicked without being laid out in the
		// grid, so the choice goes through the label's own click listener. settle lets the
		// filtered reload finish.
		g.getAdapter().getView(i, null, g).findViewById(R.id.adapter_main_fit_grid_name).performClick();
		settle();
	}

	static int items(ListView lv) {
		// Counts game rows only. For example, one header and one footer with a getCount of 7 give
		// 5.
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	static String places(ListView lv) {
		// An empty list gives an empty string.
		String s = "";
		for (int i = 0; i < items(lv); i++) {
			s += (i > 0 ? "," : "") + text(row(lv, i), R.id.adapter_main_fit_addressName);
		}
		return s;
	}
}
