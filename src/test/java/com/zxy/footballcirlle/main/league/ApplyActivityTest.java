/*
 * Tests of the team form reached from the League tab: user 6 registers a new team, with a colour
 * and a picture, which then waits for review; the captain edits an existing team, and the tab's
 * card shows the change. tab(), click(), text(), shown() and back() come from
 * Fragment_Main_LeagueTest: they open the tab for a phone's account, click, read text, report
 * visibility and return to the tab. type() fills a form field.
 */
package com.zxy.footballcirlle.main.league;

import static com.zxy.football.fragment.Fragment_Main_LeagueTest.back;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.click;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.shown;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.tab;
import static com.zxy.football.fragment.Fragment_Main_LeagueTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zxy.StandIn;
import com.zxy.footballcirlle.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class ApplyActivityTest extends StandIn {

	/**
	 * Sets the text directly, with no key events, which is all the form reads on submit.
	 */
	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	@Test
	public void aRegisteredTeamWithItsImageWaitsForReview() throws Exception {
		Activity main = tab("13800000006");
		click(main, R.id.main_league_apply);
		Activity apply = next(main);
		type(apply, R.id.apply_name, "滨江猎豹足球队");
		type(apply, R.id.apply_nameAbbre, "猎豹");
		type(apply, R.id.apply_address, "滨江区");
		type(apply, R.id.apply_teamPlace, "滨江体育馆");
		type(apply, R.id.apply_phone, "13800000006");
		click(apply, R.id.apply_color_ll);
		Dialog colors = ShadowDialog.getLatestDialog();
		// The second colour in the dialog, once confirmed, shows as orange on the form and is
		// stored as "2".
		colors.findViewById(R.id.dialog_select_color2).performClick();
		colors.findViewById(R.id.dialog_select_color_confim).performClick();
		assertEquals("橙色", text(apply, R.id.apply_tv1));
		// the picture the photo screen leaves in /sdcard/haha/
		click(apply, R.id.apply_touxiang);
		// Writes a three-byte file where the form looks for the photo, removed when the JVM exits.
		File f = new File("/sdcard/haha/team6.jpg");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[] { 1, 2, 3 });
		f.deleteOnExit();
		// Feeds the photo screen's result back to the form: RESULT_OK with the file's name under
		// "imageName".
		shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("imageName", "team6.jpg"));
		click(apply, R.id.apply_tijiao);
		// Submitting shows the success toast and finishes the form with no settle() call.
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(apply.isFinishing());
		// The new team is stored with user 6 as captain.
		JSONObject t = Stub.find("teams", "captainId", 6);
		assertEquals("滨江猎豹足球队", t.get("name"));
		assertEquals("2", t.get("color"));
		// the area goes where the form asks for it, as the team list shows it
		assertEquals("所在地区", ((EditText) apply.findViewById(R.id.apply_address)).getHint().toString());
		assertEquals("滨江区", t.get("teamLocation"));
		// The uploaded picture's stored path contains /img/up/.
		assertTrue(t.getString("leaImg").contains("/img/up/"));
		back(main);
		// Back on the tab, apply_state2 is visible for user 6, whose team now waits for review.
		assertEquals(View.VISIBLE, shown(main, R.id.main_league_apply_state2));
	}

	@Test
	public void theCaptainEditsTheTeamAndTheCardShowsIt() throws Exception {
		// User 1 captains an existing team, so the tab's card offers the edit button.
		Activity main = tab("13800000001");
		click(main, R.id.recommend_item_xiugai);
		Activity edit = next(main);
		// The edit form opens filled with the team's saved name and colour.
		assertEquals("杭州雄鹰足球俱乐部", text(edit, R.id.apply_name));
		assertEquals("白色", text(edit, R.id.apply_tv2));
		type(edit, R.id.apply_nameAbbre, "飞鹰");
		click(edit, R.id.apply_tijiao);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		back(main);
		// The new short name shows on the tab's card after returning.
		assertEquals("飞鹰", text(main, R.id.recommend_item_name));
	}
}
