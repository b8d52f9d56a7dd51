/*
 * Tests the version check that runs when the app starts past its start page. A newer version on
 * the server brings a dialog whose confirm downloads the file and starts the installer. With none,
 * no dialog shows and the settings screen's version button says the app is current.
 */
package com.zxy.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zxy.StandIn;
import com.zxy.StartApp;
import com.zxy.football.base.A;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.career.SetupActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Stub;

public class UpdateManagerTest extends StandIn {

	static Activity laterStart() throws Exception {
		// commit writes the flag synchronously, so it is stored before StartApp.launch runs.
		RuntimeEnvironment.getApplication().getSharedPreferences(A.config, 0).edit().putBoolean("startPage", false)
				.commit();
		return StartApp.afterSplash(StartApp.launch());
	}

	@Test
	public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
		// FitApi's t_version offers the highest num in versions, so adding num 2 makes 2 the
		// offered version, and download?num=2 returns its record.
		Stub.list("versions").add(Stub.json("num", 2));
		Activity main = laterStart();
		assertTrue(A.version);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到新版本，立即更新吗", shadowOf(notice).getMessage());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file is that version record, so its text holds "num":2.
		String file = new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8");
		assertTrue(file, file.contains("\"num\":2"));
	}

	@Test
	public void withNoNewerVersionNothingIsOffered() throws Exception {
		laterStart();
		assertFalse(A.version);
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d.isShowing());
		}
		Activity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
		setup.findViewById(R.id.setup_version).performClick();
		settle();
		assertEquals("已更新到最新版本", ShadowToast.getTextOfLatestToast());
	}
}
