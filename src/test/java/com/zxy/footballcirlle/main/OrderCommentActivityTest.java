/*
 * Tests for rating the players of an owed game. players opens the player list through the first
 * order's comment link, player reads a row's name and button label, and rate taps that button to
 * start OrderCommentActivity. Submitting a rating appends to the store's "ratings" list, and
 * returning to the list and then to the orders shows the new state.
 */
package com.zxy.footballcirlle.main;

import static com.zxy.footballcirlle.main.OrderActivityTest.order;
import static com.zxy.footballcirlle.main.OrderActivityTest.owed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zxy.FitSteps;
import com.zxy.footballcirlle.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class OrderCommentActivityTest extends FitSteps {

	/** The order's players to rate, opened by the order's comment link. */
	static ActivityController<OrderCommentListActivity> players(ActivityController<OrderActivity> o) throws Exception {
		order(o.get()).findViewById(R.id.adapter_order_comment_list).performClick();
		// The controller is kept so that back(l) can later reload the list after a rating.
		return go(o.get());
	}

	/** The i-th player's name and button. */
	static String player(Activity l, int i) {
		ListView lv = (ListView) l.findViewById(R.id.order_comment_list_lv);
		// Each result is a name and a button label joined by a space, such as "name 点评" before
		// rating and "name 已点评" after it.
		return text(row(lv, i), R.id.adapter_record_ballfriend_name) + " " + text(row(lv, i), R.id.adapter_record_ballfriend_state);
	}

	/** Taps the i-th player's "点评". */
	static void rate(Activity l, int i) {
		row((ListView) l.findViewById(R.id.order_comment_list_lv), i).findViewById(R.id.adapter_record_ballfriend_state).performClick();
	}

	@Test
	public void aRatingIsStoredThePlayerShowsRatedAndTheOrderItsAfterRatingPrice() throws Exception {
		ActivityController<OrderActivity> o = owed();
		ActivityController<OrderCommentListActivity> l = players(o);
		// None of the three players has been rated yet.
		assertEquals("李强 点评,王磊 点评,赵勇 点评", player(l.get(), 0) + "," + player(l.get(), 1) + "," + player(l.get(), 2));
		rate(l.get(), 0);
		OrderCommentActivity c = next(l.get());
		assertEquals("我眼中的李强", text(c.findViewById(android.R.id.content), R.id.title));
		((SeekBar) c.findViewById(R.id.mySeekBar)).setProgress(80);
		((SeekBar) c.findViewById(R.id.mySeekBar6)).setProgress(65);
		GridView tags = (GridView) c.findViewById(R.id.league_comment_laber_grid);
		// The grid's own adapter builds the view for the cell at position 1, and tapping its name
		// view selects that tag.
		tags.getAdapter().getView(1, null, tags).findViewById(R.id.adapter_main_fit_grid_name).performClick();
		c.findViewById(R.id.comment_img).performClick();
		// Bar mySeekBar at 80 and mySeekBar6 at 65 show up as attack 80 and combat 65 in the
		// stored rating; defense stays 0 because its bar is never moved.
		c.findViewById(R.id.comment_tijiao).performClick();
		settle();
		assertTrue(c.isFinishing());
		JSONArray ratings = Stub.list("ratings");
		// The rating just submitted is the last element of the list.
		JSONObject rating = ratings.getJSONObject(ratings.size() - 1);
		assertEquals("8 7 2 80 0 65 2 1", rating.get("gameId") + " " + rating.get("fromId") + " " + rating.get("toId") + " " + rating.get("attack")
				+ " " + rating.get("defense") + " " + rating.get("combat") + " " + rating.get("tagIds") + " " + rating.get("isAnony"));
		// After back(l) the list is reloaded: the first player is rated and the second is not.
		assertEquals("李强 已点评,王磊 点评", player(back(l), 0) + "," + player(l.get(), 1));
		// Once a rating exists, the order shows the rated label and its total drops from ¥60 to
		// the after-rating ¥54.
		assertEquals("（已点评）¥54", text(order(back(o)), R.id.adapter_order_comment) + text(order(o.get()), R.id.adapter_order_totalOldMoney));
	}

	@Test
	public void aSecondRatingOfTheSamePlayerIsRefusedAsTheListSays() throws Exception {
		ActivityController<OrderCommentListActivity> l = players(owed());
		rate(l.get(), 1);
		rate(l.get(), 1);
		// Two rating screens for the same player are open before either one submits, so the list's
		// state cannot stop the second.
		OrderCommentActivity first = next(l.get()), second = next(l.get());
		first.findViewById(R.id.comment_tijiao).performClick();
		settle();
		second.findViewById(R.id.comment_tijiao).performClick();
		settle();
		// The second submit is refused with a toast and its screen stays open.
		assertEquals("你已经点评过这位球友", ShadowToast.getTextOfLatestToast());
		assertFalse(second.isFinishing());
		// Only the first submit was stored, leaving 4 ratings in the store.
		assertEquals(4, Stub.list("ratings").size());
		assertEquals("王磊 已点评", player(back(l), 1));
		rate(l.get(), 1);
		// A rated player's button now only shows a toast and opens no screen.
		assertEquals("已点评", ShadowToast.getTextOfLatestToast());
	}
}
